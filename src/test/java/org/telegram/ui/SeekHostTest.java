/*
 * Sends two wheel changes at once, then checks that nothing is applied 40 ms later but the last
 * value, 22, is applied at 60 ms.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MessagesController;

/** A turn of the wheel is applied 50 ms later; of two quick turns the last one stays. */
@RunWith(RobolectricTestRunner.class)
public class SeekHostTest {

    @Test
    public void valueAppliedAfterDelay() {
        SeekHost host = ScreenTestUtil.open("tg://textsize");
        shadowOf(host.picker).getOnValueChangeListener().onValueChange(host.picker, 16, 20);
        shadowOf(host.picker).getOnValueChangeListener().onValueChange(host.picker, 20, 22);
        ScreenTestUtil.advance(40);
        // The default passed to getInt is also 16, so this holds whether the key is absent or
        // still holds 16.
        assertEquals(16, MessagesController.getGlobalMainSettings().getInt("fons_size", 16));
        ScreenTestUtil.advance(20);
        assertEquals(22f, host.sample.getTextSize(), 0.01f);
    }
}
