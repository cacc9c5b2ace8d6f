package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.telegram.messenger.AndroidUtilities;

/** J12: the picker sheet sizes its grid from the width, keeps the emoji panel at the bottom, and asks before discarding. */
@RunWith(RobolectricTestRunner.class)
public class SheetOwnerTest {

    private static void measureAndLayout(View root, int width, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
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
            measureAndLayout(root, 1080, 1920);
            assertEquals(3, sheet.columnCount);
            assertEquals(338, sheet.cellSize);
            assertEquals(1044, sheet.gridView.getRequestedColumnWidth());

            // The same width again leaves an open popup; a new width closes it.
            sheet.popup = new PopupWindow(new View(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sheet.popup.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
            measureAndLayout(root, 1080, 1920);
            assertTrue(sheet.popup.isShowing());
            measureAndLayout(root, 1000, 1920);
            assertFalse(sheet.popup.isShowing());

            sheet.emojiKeyboard.show(true);
            measureAndLayout(root, 1080, 1920);
            assertEquals(1920 - 672, sheet.emojiKeyboard.getTop());
            assertEquals(1920 - 672, sheet.inputField.getBottom());

            sheet.show();
            sheet.selected.add(0);
            sheet.onBackPressed();
            assertTrue(sheet.isShowing());
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ScreenTestUtil.idle();
            assertFalse(sheet.isShowing());
            assertTrue(sheet.selected.isEmpty());
        } finally {
            AndroidUtilities.density = density;
        }
    }
}
