/*
 * Opens the theme editor by link, taps swatches for the bar colour C7 and saves. It checks the
 * written file and that the editor has left the stack.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.ActionBar.Theme;

import java.nio.file.Files;

/** A swatch tap colours the bar; save writes the theme file, then the editor closes. */
@RunWith(RobolectricTestRunner.class)
public class ThemeOwnerTest {

    @Test
    public void tapAndSave() throws Exception {
        int before = Theme.getColor(Theme.C7);
        try {
            LaunchActivity activity = ScreenTestUtil.start("tg://theme");
            ThemeOwner editor = ScreenTestUtil.top(activity);
            // The swatch of the bar's own colour changes nothing.
            editor.swatches.getChildAt(0).performClick();
            assertTrue(editor.changes.isEmpty());

            editor.swatches.getChildAt(2).performClick();
            editor.save();
            assertTrue(ScreenTestUtil.waitFor(() -> editor.saved));
            // The single change is written as key=#aarrggbb followed by a newline.
            assertEquals("C7=#ffc0392b\n", new String(Files.readAllBytes(ThemeOwner.themeFile(activity).toPath())));
            assertFalse(activity.actionBarLayout.getFragmentStack().contains(editor));
        } finally {
            // C7 is restored to its earlier value whatever the outcome, because Theme colours are
            // read and set statically and would otherwise outlast this test.
            Theme.setColor(Theme.C7, before);
        }
    }
}
