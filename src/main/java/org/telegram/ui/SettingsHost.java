/*
 * Lays out one chat's item grid and remembers the chosen tab for each chat in the global settings
 * under "grid" plus the dialog id. The static shown points at the open screen, and reload reads
 * its tab, sets the span count, refreshes the adapter and fades the list in. The tab order 2, 6
 * and 1 maps to saved index 0, 1 and 2. The first slider sets the item count, and the second and
 * third set the list's top and bottom padding in 8dp steps.
 */
package org.telegram.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.Slider;

import settings.SettingsPage;

/** A chat's grid: tabs pick 2 columns, 6 or 1, kept per chat; sliders set the item count and the space above and below. */
public class SettingsHost extends SettingsPage {
  /**
   * Both are derived from the saved tab in reload: index 1 sets wideGrid, index 2 sets listOnly,
   * and index 0 clears both.
   */
  static boolean wideGrid;
  static boolean listOnly;
  /** The open screen, which reload() lays out. */
  static SettingsHost shown;
  final Adapter adapter = new Adapter();
  final Slider[] sliders = new Slider[3];
  long dialogId;
  Animator currentAnimator;
  View containerView;
  LinearLayout tabs;
  GridLayoutManager layoutManager;

  public SettingsHost(long dialogId) {
    super(R.string.FilterChats);
    // The dialog id arrives through a posted task, so until that task runs it keeps Java's default
    // of 0.
    AndroidUtilities.runOnUIThread(new DialogIdTask(this, dialogId));
  }

  @Override
  public View createView(Context context) {
    super.createView(context);
    shown = this;
    LinearLayout layout = SearchActivity.content(this);
    layout.addView(tabs = new LinearLayout(context));
    for (int i = 0; i < 3; i++) {
      TextView tab = SearchActivity.row(context);
      // Columns: 2, 6 or 1.
      tab.setText("261".substring(i, i + 1));
      tab.setOnClickListener(new TabClickForwarder(this));
      // Zero width with weight 1 makes the three tabs share the row equally.
      tabs.addView(tab, new LinearLayout.LayoutParams(0, -2, 1));
      layout.addView(sliders[i] = new Slider(context, 8));
    }
    RecyclerView list = new RecyclerView(context);
    // Starts at 2 spans; reload then sets 6 or 2 from the saved tab.
    list.setLayoutManager(layoutManager = new GridLayoutManager(context, 2));
    layoutManager.setSpanSizeLookup(new SpanSizeProvider(this));
    list.setAdapter(adapter);
    layout.addView(containerView = list);
    // One forwarder serves all three sliders and carries each of them, so onSliderPositionChanged
    // can tell which one moved.
    PositionChangeForwarder forwarder = new PositionChangeForwarder(this, sliders[0], sliders[1], sliders[2]);
    for (Slider slider : sliders)
      slider.listener = forwarder;
    sliders[0].setProgress(5);
    // Added last and at full size (-1, -1), so it covers the page; its callback hides it by
    // setting GONE.
    SearchActivity.content(this).addView(new TouchOverlayView(this, context, actionBar, Theme::getColor, overlay -> overlay.setVisibility(View.GONE)), -1, -1);
    // Needs shown, tabs, layoutManager and containerView already set, so it must stay after all of
    // them.
    reload();
    return fragmentView;
  }

  /** Back on top after another grid was closed. */
  @Override
  public void onResume() {
    super.onResume();
    shown = this;
  }

  static void onTabClicked(SettingsHost host, View tab) {
    // indexOfChild gives 0, 1 or 2 in the "261" order. The key is per chat, so each chat keeps its
    // own choice.
    MessagesController.getGlobalMainSettings().edit().putInt("grid" + host.dialogId, host.tabs.indexOfChild(tab)).apply();
    AndroidUtilities.runOnUIThread(RefreshRunnable.instance);
  }

  static void applyDialogId(SettingsHost host, long dialogId) {
    host.dialogId = dialogId;
    reload();
  }

  /**
   * Only the first slider changes the count, since its index becomes gridEndRow. Padding is
   * recomputed on every move, for example second at 3 gives dp(24) on top.
   */
  static void onSliderPositionChanged(SettingsHost host, Slider first, Slider second, Slider third, Slider moved, int index, int offset) {
    if (moved == first)
      host.adapter.gridEndRow = index;
    host.adapter.notifyDataSetChanged();
    host.containerView.setPadding(0, AndroidUtilities.dp(8 * second.getProgress()), 0, AndroidUtilities.dp(8 * third.getProgress()));
  }

  /** Lays the open screen out by its chat's tab and fades the items in. */
  static void reload() {
    // A chat with no saved tab reads 0, which is the 2-column layout.
    int tab = MessagesController.getGlobalMainSettings().getInt("grid" + shown.dialogId, 0);
    wideGrid = tab == 1;
    listOnly = tab == 2;
    for (int i = 0; i < 3; i++)
      shown.tabs.getChildAt(i).setSelected(i == tab);
    // Only the wide tab changes the span count; both the 2 and the 1 tab use 2 spans here.
    shown.layoutManager.setSpanCount(wideGrid ? 6 : 2);
    shown.adapter.notifyDataSetChanged();
    // Each reload builds a new fade from alpha 0 to 1 and stores it in currentAnimator.
    shown.currentAnimator = ObjectAnimator.ofFloat(shown.containerView, View.ALPHA, 0, 1);
    shown.currentAnimator.addListener(new AnimatorEndClearListener(shown));
    shown.currentAnimator.start();
  }

  /** Shows the tapped item's name. */
  static void handleContextClick(SettingsHost host, Context context, View view) {
    // The cast holds for the adapter's items, which are TextViews showing their number.
    Toast.makeText(context, ((TextView) view).getText(), Toast.LENGTH_SHORT).show();
  }

  /** Numbered items, all in the grid. */
  class Adapter extends SearchActivity.RowsAdapter {
    int gridStartRow;
    int gridEndRow;

    @Override
    public int getItemCount() {
      return gridEndRow;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((TextView) holder.itemView).setText("" + (position + 1));
      // A fresh click listener is made on each bind, tied to the view's own context.
      holder.itemView.setOnClickListener(new ContextClickListener(SettingsHost.this, holder.itemView.getContext()));
    }
  }
}
