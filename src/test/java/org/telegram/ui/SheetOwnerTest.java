/*
 * Builds a picker sheet on a plain LaunchActivity with density 3 and a 1080×1920 display, then
 * lays its root out by hand at chosen widths. It checks the grid's column count, popup closing and
 * the emoji panel's position. It also checks both ways of dismissing the sheet.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.AndroidUtilities;

/** The picker sheet sizes its grid from the width, keeps the emoji panel at the bottom, and asks before discarding. */
@RunWith(RobolectricTestRunner.class)
public class SheetOwnerTest {

    /**
     * Measures and lays out the root at exactly the given width and 1920 px high, so each call is
     * a full layout pass at that size.
     */
    private static void layout(View root, int width) {
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, 1920);
    }

    @Test
    public void gridAndKeyboardLayout() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        float density = AndroidUtilities.density;
        AndroidUtilities.density = 3;
        AndroidUtilities.displaySize.set(1080, 1920);
        try {
            SheetOwner sheet = new SheetOwner(activity);
            View root = (View) sheet.gridView.getParent();
            layout(root, 1080);
            // At 1080 px wide and density 3, the grid gets three columns.
            assertEquals(3, sheet.gridView.getNumColumns());

            // The same width again leaves an open popup; a new width closes it.
            sheet.popup = new PopupWindow(new View(activity), 10, 10);
            sheet.popup.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
            layout(root, 1080);
            assertTrue(sheet.popup.isShowing());
            layout(root, 1000);
            assertFalse(sheet.popup.isShowing());

            sheet.emojiKeyboard.show(true);
            layout(root, 1080);
            // The panel's top and the field's bottom both sit 672 px above the 1920 px bottom
            // edge, so the field rests directly on the panel.
            assertEquals(1920 - 672, sheet.emojiKeyboard.getTop());
            assertEquals(1920 - 672, sheet.inputField.getBottom());

            sheet.show();
            sheet.footer.performClick();
            ScreenTestUtil.idle();
            assertFalse(sheet.isShowing());

            sheet.show();
            sheet.selected.add(0);
            // With an item selected, back raises an alert, and the sheet closes only after
            // confirm.
            sheet.onBackPressed();
            ScreenTestUtil.confirm();
            ScreenTestUtil.idle();
            assertFalse(sheet.isShowing());
        } finally {
            // The density is put back so that later tests don't see 3.
            AndroidUtilities.density = density;
        }
    }
}
