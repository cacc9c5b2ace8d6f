/*
 * Robolectric tests of the settings root page on a tall screen. The first test taps each row in
 * turn, checks the fragment and title it opens, and goes back. The second test turns off the
 * system camera feature and checks that the Camera row is gone while the other rows stay.
 */
package org.telvirix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.telegram.ui.ScreenTestUtil.*;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.telegram.ui.LaunchActivity;

import app.chat.ui.PrivacySettingsFragment;
import app.chat.ui.AnsweringMachineFragment;
import settings.CameraFragment;
import settings.CategoryFragment;
import settings.ChatListFragment;
import settings.ContactsFragment;
import settings.DisplayFragment;
import settings.DraftFragment;
import settings.DrawerFragment;
import settings.GeneralFragment;
import settings.SecretChatFragment;

/** The settings root: its rows open their pages and the back arrow closes them; no camera, no camera row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SettingsRootTest {

    @Test
    public void everyRowOpensItsPageAndTheBackArrowCloses() {
        // The camera feature is turned on before start, so the Camera row is listed and can be
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        LaunchActivity activity = Screen.start().get();
        // Pairs of row text and the fragment class that the row must open; the page title must
        // equal the row text.
        Object[][] pages = {
                {"General", GeneralFragment.class}, {"Chat list", ChatListFragment.class},
                {"Display", DisplayFragment.class}, {"Categories", CategoryFragment.class},
                {"Secret conversations", SecretChatFragment.class}, {"Privacy", PrivacySettingsFragment.class},
                {"Camera", CameraFragment.class}, {"Answering Machine", AnsweringMachineFragment.class},
                {"Contacts", ContactsFragment.class}, {"Side menu", DrawerFragment.class}, {"Draft", DraftFragment.class},
        };
        // Each round goes back before the next tap, because tapRow looks for the row text in the
        // top fragment, which must be the root again.
        for (Object[] page : pages) {
            Screen.tapRow(activity, (String) page[0]);
            assertEquals(page[1], top(activity).getClass());
            assertEquals(page[0], top(activity).actionBar.getTitle().toString());
            Screen.tapBack(activity);
            assertTrue(top(activity) instanceof SettingsActivity);
        }
    }

    @Test
    public void noCameraHidesTheCameraRow() {
        // The feature flag is set before the activity starts, so the root page is built without a
        // camera.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        LaunchActivity activity = Screen.start().get();
        assertNull(Screen.findText(activity, "Camera"));
        assertNotNull(Screen.findText(activity, "Answering Machine"));
    }
}
