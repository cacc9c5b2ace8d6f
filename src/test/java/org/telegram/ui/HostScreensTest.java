package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.telegram.ui.ScreenTestUtil.*;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLChat;
import org.telegram.ui.Cells.ChoiceCell;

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

  @Test
  public void detailsShowTheUpdateAndOpenTheSenderAndTheChat() {
    for (long id = 1; id < 3; id++) {
      TLChat chat = new TLChat();
      chat.id = id;
      chat.title = "Chat " + id;
      MessagesController.getInstance(UserConfig.selectedAccount).putChat(chat);
    }
    LaunchActivity activity = start("tg://details?from=1&to=2&user_id=1&w=800&h=600&caption=Sea");
    DetailsHost host = top(activity);
    assertEquals("Sea\nChat 1 → Chat 2\n800×600, 800×600\n1.33", host.details.getText().toString());
    ((android.view.ViewGroup) host.details.getParent()).getChildAt(1).performClick();
    assertTrue(top(activity) instanceof ProfileActivity);
    host.actionBar.C().getChildAt(0).performClick();
    confirm();
    assertTrue(waitFor(() -> top(activity) instanceof ChatActivity));
    assertEquals(-2, ((ChatActivity) top(activity)).dialogId);
  }

  @Test
  public void cellClickChoosesAndDismissRefreshes() {
    ClickHelper screen = open("tg://chat_filter");
    MenuState state = screen.menu.menuState;
    screen.item.performClick();
    idle();
    assertEquals(View.VISIBLE, state.first.getVisibility());
    ViewGroup row = (ViewGroup) ((ViewGroup) state.popupWindow.getContentView()).getChildAt(1);
    row.getChildAt(1).performClick();
    assertNull(state.popupWindow);
    assertTrue(!state.popupShown && ((ChoiceCell) row.getChildAt(0)).isChecked());
    assertEquals("Private chats: 0", state.summary.getText().toString());
    assertEquals(View.GONE, state.second.getVisibility());
  }
}
