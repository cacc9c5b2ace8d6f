package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.telegram.ui.ScreenTestUtil.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MessagesController;

/** J13, J21: the grid's spans follow the tabs and the first slider; the panel hides after a yes. */
@RunWith(RobolectricTestRunner.class)
public class HostScreensTest {
  static String spans(SettingsHost host) {
    String text = "";
    for (int i = 0; i < host.adapter.getItemCount(); i++)
      text += host.layoutManager.getSpanSizeLookup().getSpanSize(i);
    return text;
  }

  @Test
  public void gridFollowsTabsAndSlider() {
    SettingsHost host = open("tg://grid?dialog_id=7");
    assertEquals("11112", spans(host));
    host.tabs.getChildAt(1).performClick();
    idle();
    assertTrue(host.tabs.getChildAt(1).isSelected());
    assertEquals(1, MessagesController.getGlobalMainSettings().getInt("grid7", 0));
    assertEquals("22222", spans(host));
    host.sliders[0].setProgress(2);
    assertEquals("33", spans(host));
    host.sliders[0].setProgress(1);
    assertEquals("6", spans(host));
    assertTrue(waitFor(() -> host.currentAnimator == null));
  }

  @Test
  public void hideAsksThenEndsGone() {
    TransitionHost host = open("tg://transition");
    host.toggle.performClick();
    confirm();
    assertTrue(waitFor(() -> "Show panel".contentEquals(host.toggle.getText())));
    View panel = host.transitionView;
    assertEquals(View.GONE, panel.getVisibility());
    assertEquals(0, panel.getTranslationX() + panel.getTranslationY(), 0);
    assertEquals(1, panel.getScaleX() * panel.getScaleY(), 0);
  }
}
