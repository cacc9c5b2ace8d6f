/*
 * Exercises the shared helpers on real input. VpnDetector must judge by interfaces that are up
 * now, and WakeLockHelper must take and give back a wake lock. The AppUtils checks cover scaling
 * with a stored base size, naming, stripping an extension and unzipping, where an entry naming a
 * path above the folder must not be written. TypefaceSpanCompat must put its typeface on a paint.
 * A JUnit TemporaryFolder holds the zip and is removed after the test.
 */
package app.autojoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The shared helpers on real input. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void vpnCheckSeesOnlyInterfacesUpNow() throws Exception {
        // The expected answer comes from the live interfaces: true only if one named tun0 is up at
        // this moment.
        boolean tunUp = false;
        for (NetworkInterface i : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            tunUp |= i.isUp() && i.getName().equals("tun0");
        }
        // a VPN seen by an earlier check that is gone now
        VpnDetector.interfaceNames.add("tun0");
        // Even with a stale tun0 name recorded, the answer must match the current interface state.
        assertEquals(tunUp, VpnDetector.isVpnActive());
    }

    @Test
    public void wakeLockIsHeldThenReleased() {
        WakeLockHelper.acquireWakeLock(RuntimeEnvironment.getApplication());
        // The Robolectric shadow returns the most recently created wake lock, the one the helper
        // took.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        WakeLockHelper.releaseWakeLock();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void appUtilsScaleNameAndUnzip() throws Exception {
        // The base size is committed synchronously so the scaling below reads it. With 112, the
        // helper must double the value: 28 scaled equals dp(56).
        ApplicationLoader.applicationContext.getSharedPreferences("appsettings", Context.MODE_PRIVATE).edit().putInt("baseSize", 112).commit();
        assertEquals(AndroidUtilities.dp(56), AppUtils.dpToPxScaled(28, false));
        assertEquals("Test (7)", AppUtils.getPlanetName(7));
        // A name that is only an extension strips to an empty string.
        assertEquals("", AppUtils.stripExtension(".rc"));

        File dir = folder.newFolder("pack");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "pack.zip")))) {
            // Each entry's content is its own name. The "../x" entry points one level above the
            // target folder.
            for (String name : new String[]{"a.txt", "../x"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(name.getBytes());
                zip.closeEntry();
            }
        }
        // unzip still reports success with the climbing entry present. Only a.txt lands in the
        // folder.
        assertTrue(AppUtils.unzip(dir.getPath() + "/", "pack.zip"));
        assertTrue(new File(dir, "a.txt").exists());
        assertFalse(new File(dir.getParentFile(), "x").exists());
        // The archive itself is removed after extraction.
        assertFalse(new File(dir, "pack.zip").exists());

        TextPaint paint = new TextPaint();
        new TypefaceSpanCompat(Typeface.MONOSPACE).updateDrawState(paint);
        assertSame(Typeface.MONOSPACE, paint.getTypeface());
    }
}
