/*
 * Opens the picker sheet by link and checks that its window's navigation-bar colour and
 * light-button flag follow the colour set through the sheet's window owner.
 */
package org.telegram.ui;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The picker sheet's navigation bar takes the new colour, light buttons only on a dark colour. */
@RunWith(RobolectricTestRunner.class)
public class NavigationBarColorTest {

    @Test
    public void sheetTintsNavigationBar() {
        ScreenTestUtil.start("tg://picker");
        SheetOwner sheet = (SheetOwner) ShadowDialog.getLatestDialog();
        Window window = sheet.getWindow();
        // Both checks poll through waitFor, which idles the main looper between tries so that any
        // change posted to it gets to run. The flag must be set while the bar is white.
        assertTrue(ScreenTestUtil.waitFor(() -> window.getNavigationBarColor() == Color.WHITE
                && (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0));
        sheet.windowOwner.setNavigationBarColor(0xff505050);
        assertTrue(ScreenTestUtil.waitFor(() -> window.getNavigationBarColor() == 0xff505050
                && (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) == 0));
    }
}
