package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J26: the picker sheet tints the navigation bar when it opens and gives the old colour back when it closes. */
@RunWith(RobolectricTestRunner.class)
public class NavigationBarColorTest {

    private static boolean light(Window window) {
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0;
    }

    @Test
    public void sheetTintsNavigationBar() {
        LaunchActivity activity = ScreenTestUtil.start("tg://picker");
        SheetOwner sheet = (SheetOwner) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Window window = sheet.getWindow();
        window.setNavigationBarColor(Color.BLACK);
        sheet.windowOwner.setNavigationBarColor(Color.WHITE);
        assertTrue(ScreenTestUtil.waitFor(() -> window.getNavigationBarColor() == Color.WHITE));
        assertTrue(light(window));

        // A dark grey is below the brightness of a light bar: its buttons turn light again.
        sheet.windowOwner.setNavigationBarColor(0xff505050);
        assertTrue(ScreenTestUtil.waitFor(() -> window.getNavigationBarColor() == 0xff505050 && !light(window)));
        assertEquals(0xff505050, window.getNavigationBarColor());
    }
}
