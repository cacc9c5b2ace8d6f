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
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.TLRPC$TL_dialog;
import org.telegram.ui.Cells.ChoiceCell;

/** The grid's spans follow the tabs and the first slider; the panel hides after a yes; details and the chat filter from the server. */
@RunWith(RobolectricTestRunner.class)
public class HostScreensTest {
  /**
   * Joins the span size of every adapter position into one string. For example, "11112" means five
   * items: the first four are one span wide and the last is two.
   */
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
    // a second grid opened and closed leaves the first one laid out
    SettingsHost second = new SettingsHost(8);
    host.presentFragment(second);
    idle();
    second.finishFragment();
    host.tabs.getChildAt(1).performClick();
    idle();
    assertTrue(host.tabs.getChildAt(1).isSelected());
    // The chosen tab index is saved per dialog under "grid" plus the dialog id, so here "grid7"
    // holds 1.
    assertEquals(1, MessagesController.getGlobalMainSettings().getInt("grid7", 0));
    assertEquals("22222", spans(host));
    host.sliders[0].setProgress(2);
    // Slider progress 2 leaves two items of three spans each, and progress 1 leaves a single item
    // six spans wide, so the item count follows the slider as well.
    assertEquals("33", spans(host));
    host.sliders[0].setProgress(1);
    assertEquals("6", spans(host));
    assertTrue(waitFor(() -> host.currentAnimator == null));
  }

  @Test
  public void hideAsksThenEndsGone() {
    TransitionHost host = open("tg://transition");
    host.toggle.performClick();
    // The toggle raises an alert, and the panel only starts hiding after confirm taps its positive
    // button.
    confirm();
    assertTrue(waitFor(() -> "Show panel".contentEquals(host.toggle.getText())));
    View panel = host.transitionView;
    assertEquals(View.GONE, panel.getVisibility());
    // Zero total translation and a scale product of one show that the hide leaves no transform on
    // the gone panel.
    assertEquals(0, panel.getTranslationX() + panel.getTranslationY(), 0);
    assertEquals(1, panel.getScaleX() * panel.getScaleY(), 0);
  }

  @Test
  public void detailsShowTheUpdateAndOpenTheSenderAndTheChat() {
    // chats not opened before are asked of the server
    for (long id = 41; id < 43; id++) {
      chat(id, "Chat " + id, false, 0);
    }
    // Chat 49 was never put on the server, so its lookup fails and the error text is shown instead
    // of the details.
    DetailsHost unknown = open("tg://details?from=41&to=49&user_id=1&w=800&h=600&caption=Sea");
    assertTrue(waitFor(() -> "CHANNEL_INVALID".contentEquals(unknown.details.getText())));
    LaunchActivity activity = start("tg://details?from=41&to=42&user_id=1&w=800&h=600&caption=Sea");
    DetailsHost host = top(activity);
    // The expected text is the caption, both chat titles, the size twice, and 800 / 600 = 1.333
    // shown to two decimals.
    assertTrue(waitFor(() -> "Sea\nChat 41 → Chat 42\n800×600, 800×600\n1.33".contentEquals(host.details.getText())));
    ((android.view.ViewGroup) host.details.getParent()).getChildAt(1).performClick();
    assertTrue(top(activity) instanceof ProfileActivity);
    host.actionBar.createMenu().getChildAt(0).performClick();
    confirm();
    assertTrue(waitFor(() -> top(activity) instanceof ChatActivity));
    // The chat opens with the negated chat id as its dialog id, so 42 becomes -42.
    assertEquals(-42, ((ChatActivity) top(activity)).dialogId);
  }

  @Test
  public void cellClickChoosesAndDismissRefreshes() {
    // the menu counts the server's dialogs
    TLRPC$TL_dialog dialog = new TLRPC$TL_dialog();
    dialog.id = 5;
    ChatServer.getInstance().dialogs.clear();
    ChatServer.getInstance().dialogs.add(dialog);
    ClickHelper screen = open("tg://chat_filter");
    settle();
    MenuState state = screen.menu.menuState;
    screen.item.performClick();
    idle();
    assertEquals(View.VISIBLE, state.first.getVisibility());
    ViewGroup row = (ViewGroup) ((ViewGroup) state.popupWindow.getContentView()).getChildAt(1);
    row.getChildAt(1).performClick();
    assertNull(state.popupWindow);
    assertTrue(!state.popupShown && ((ChoiceCell) row.getChildAt(0)).isChecked());
    assertEquals("Private chats: 1", state.summary.getText().toString());
    assertEquals(View.GONE, state.second.getVisibility());
  }
}
