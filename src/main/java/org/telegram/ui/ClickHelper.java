/*
 * Builds a settings page whose action-bar button opens a popup listing all dialogs, user-only
 * dialogs and group-only dialogs with their counts. The page and each popup share menu's
 * MenuState. createView gives that state the summary row and two attached views, and a row click
 * stores the choice there and dismisses the popup. createView must run before any menu click,
 * because it creates item.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.Cells.ChoiceCell;
import org.telegram.ui.Cells.OptionCell;
import org.telegram.ui.Cells.SharedCell;

import settings.SettingsPage;

/** The bar's item opens a menu of kinds of chat with their counts; the chosen one shows on the screen. */
public class ClickHelper extends SettingsPage {
  final MenuController menu = new MenuController();
  ActionBarMenuItem item;

  public ClickHelper() {
    super(R.string.ChatListSetting);
  }

  @Override
  public View createView(Context context) {
    super.createView(context);
    // the menu counts the account's dialogs
    getMessagesController().loadDialogs(0);
    item = actionBar.createMenu().addItem(1, R.drawable.msg_settings);
    item.setOnClickListener(new ActionBarClickListener(actionBar.actionBarMenuOnItemClick));
    MenuState state = menu.menuState;
    SearchActivity.content(this).addView(state.summary = SearchActivity.row(context));
    ((FrameLayout) fragmentView).addView(state.first = new BaseAttachedView(state, context));
    actionBar.addView(state.second = new BaseAttachedView(state, context));
    return fragmentView;
  }

  @Override
  protected void onMenuItemClick(int id) {
    Context context = getContext();
    int[] titles = {R.string.AllChats, R.string.StatisticsUsers, R.string.StatisticsGroups};
    // These counts are read when the menu opens, in the same order as titles: all dialogs, users
    // only, then groups only. Each count is written into its row once, so an open popup does not
    // follow later changes.
    int[] counts = {getMessagesController().allDialogs.size(), getMessagesController().dialogsUsersOnly.size(), getMessagesController().dialogsGroupsOnly.size()};
    OptionCell[] options = new OptionCell[3];
    SharedCell[] shared = new SharedCell[3];
    ChoiceCell[] choices = new ChoiceCell[3];
    AttachListeningView content = new AttachListeningView(menu.menuState, context);
    for (int i = 0; i < 3; i++) {
      LinearLayout row = new LinearLayout(context);
      row.addView(choices[i] = new ChoiceCell(context));
      row.addView(options[i] = new OptionCell(context));
      row.addView(shared[i] = new SharedCell(context));
      options[i].setText(titles[i]);
      shared[i].setText(" " + counts[i]);
      // Index i is passed for all three arrays, so the listener targets one row. It is set on all
      // three children below, so a tap anywhere in the row picks that row.
      View.OnClickListener listener = new MultiCellClickListener(this, options, i, shared, i, choices, i, context.getString(titles[i]), "" + counts[i], actionBar.actionBarMenuOnItemClick, item);
      for (int j = 0; j < 3; j++)
        row.getChildAt(j).setOnClickListener(listener);
      content.addView(row);
    }
    menu.show(content, item);
  }

  /**
   * The view's tag must hold an Integer id, because a null tag fails when it is unboxed.
   */
  static void onItemClick(ActionBar.ActionBarMenuOnItemClick listener, View view) {
    listener.onItemClick((Integer) view.getTag());
  }

  /** The row's choice is checked, and the screen shows it once the menu has closed. */
  static void onCellClick(ClickHelper owner, OptionCell[] optionCells, int optionIndex, SharedCell[] sharedCells, int sharedIndex, ChoiceCell[] choiceCells, int choiceIndex, String title, String subtitle, ActionBar.ActionBarMenuOnItemClick listener, View anchor, View clicked) {
    // Cells are compared by reference, so only the cell at choiceIndex ends up checked. For
    // example, choiceIndex 2 leaves only the groups row checked.
    for (ChoiceCell cell : choiceCells)
      cell.setChecked(cell == choiceCells[choiceIndex]);
    anchor.setContentDescription(title);
    MenuState state = owner.menu.menuState;
    state.choice = title + ": " + subtitle;
    // The choice and the flag are written before dismiss(), so they are already in place when the
    // popup closes.
    state.refreshOnDismiss = true;
    state.popupWindow.dismiss();
  }
}
