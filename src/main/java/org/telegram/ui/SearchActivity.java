package org.telegram.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.g5_2;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

import java.util.ArrayList;
import java.util.Collections;

import settings.SettingsPage;

/**
 * The contacts list, in letter sections, with a search field in the action bar that switches the
 * list to the contacts matching the query, and a floating button that hides while searching.
 */
public class SearchActivity extends SettingsPage {

    private static final int search_button = 1;

    RecyclerListView listView;
    ContactsAdapter listAdapter;
    SearchAdapter searchAdapter;
    EmptyTextProgressView emptyView;
    View floatingButtonContainer;
    View primaryExtraView;
    View secondaryExtraView;
    boolean searching;
    boolean searchWas;
    boolean floatingHidden;

    public SearchActivity() {
        super(LocaleController.getString("Contacts", R.string.Contacts));
    }

    static String name(g5_2 user) {
        return ((user.b != null ? user.b : "") + " " + (user.c != null ? user.c : "")).trim();
    }

    static TextView row(Context context) {
        TextView view = new TextView(context);
        view.setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(12), AndroidUtilities.dp(21), AndroidUtilities.dp(12));
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** The contacts in letter sections: a letter row before the first contact of each letter. */
    class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ArrayList<Object> rows = new ArrayList<>();

        void update() {
            rows.clear();
            ArrayList<g5_2> contacts = new ArrayList<>(MessagesController.getInstance(currentAccount).contacts);
            Collections.sort(contacts, (a, b) -> name(a).compareToIgnoreCase(name(b)));
            String letter = null;
            for (g5_2 user : contacts) {
                String first = name(user).isEmpty() ? "#" : name(user).substring(0, 1).toUpperCase();
                if (!first.equals(letter)) {
                    rows.add(letter = first);
                }
                rows.add(user);
            }
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerListView.Holder(row(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            ((TextView) holder.itemView).setText(row instanceof g5_2 ? name((g5_2) row) : (String) row);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /** The contacts whose name or username holds the query, found off the UI thread. */
    class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ArrayList<g5_2> results = new ArrayList<>();
        private int searchId;

        void search(String query) {
            int id = ++searchId;
            if (query == null) {
                results.clear();
                notifyDataSetChanged();
                return;
            }
            ArrayList<g5_2> contacts = new ArrayList<>(MessagesController.getInstance(currentAccount).contacts);
            String q = query.trim().toLowerCase();
            Utilities.searchQueue.postRunnable(() -> {
                ArrayList<g5_2> found = new ArrayList<>();
                for (g5_2 user : contacts) {
                    if (name(user).toLowerCase().contains(q) || user.d != null && user.d.toLowerCase().startsWith(q)) {
                        found.add(user);
                    }
                }
                AndroidUtilities.runOnUIThread(() -> {
                    if (id != searchId) {
                        return;
                    }
                    results.clear();
                    results.addAll(found);
                    emptyView.showProgress(false, true);
                    notifyDataSetChanged();
                });
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerListView.Holder(row(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(name(results.get(position)));
        }

        @Override
        public int getItemCount() {
            return results.size();
        }
    }

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = (FrameLayout) super.createView(context);
        actionBar.C().c(search_button, R.drawable.ic_ab_search).g1(true).e1(new SearchFieldListener(this));
        FrameLayout content = new FrameLayout(context);
        FrameLayout.LayoutParams params = LayoutHelper.d(-1, -1, 0);
        params.topMargin = AndroidUtilities.dp(56);
        frameLayout.addView(content, params);

        TextView invite = row(context);
        invite.setText(LocaleController.getString("InviteFriends", R.string.InviteFriends));
        primaryExtraView = invite;
        content.addView(invite, LayoutHelper.d(-1, 48, Gravity.TOP));
        TextView nearby = row(context);
        nearby.setText(LocaleController.getString("PeopleNearby", R.string.PeopleNearby));
        secondaryExtraView = nearby;
        FrameLayout.LayoutParams nearbyParams = LayoutHelper.d(-1, 48, Gravity.TOP);
        nearbyParams.topMargin = AndroidUtilities.dp(48);
        content.addView(nearby, nearbyParams);

        emptyView = new EmptyTextProgressView(context);
        emptyView.setText(LocaleController.getString("NoResult", R.string.NoResult));
        FrameLayout.LayoutParams listParams = LayoutHelper.d(-1, -1, 0);
        listParams.topMargin = AndroidUtilities.dp(96);
        content.addView(emptyView, listParams);
        listView = new RecyclerListView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setHideIfEmpty(false);
        listView.setEmptyView(emptyView);
        listAdapter = new ContactsAdapter();
        searchAdapter = new SearchAdapter();
        listView.setAdapter(listAdapter);
        listView.setSectionsType(1);
        listView.setFastScrollVisible(true);
        content.addView(listView, listParams);

        ImageView floatingButton = new ImageView(context);
        floatingButton.setImageResource(R.drawable.profile_newmsg);
        floatingButton.setScaleType(ImageView.ScaleType.CENTER);
        floatingButtonContainer = floatingButton;
        FrameLayout.LayoutParams buttonParams = LayoutHelper.d(56, 56, Gravity.RIGHT | Gravity.BOTTOM);
        buttonParams.rightMargin = buttonParams.bottomMargin = AndroidUtilities.dp(14);
        content.addView(floatingButton, buttonParams);
        listAdapter.update();
        return fragmentView;
    }

    /** Slides the floating button out of sight below the list, or back. */
    void hideFloatingButton(boolean hide) {
        if (floatingHidden == hide) {
            return;
        }
        floatingHidden = hide;
        ObjectAnimator animator = ObjectAnimator.ofFloat(floatingButtonContainer, View.TRANSLATION_Y, hide ? AndroidUtilities.dp(100) : 0);
        animator.setDuration(300);
        animator.start();
    }
}
