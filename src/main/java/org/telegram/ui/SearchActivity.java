/*
 * Lists the contacts in letter sections and holds helpers that other pages use: name formatting, a
 * padded text row, a content column below the action bar, and RowsAdapter. createView adds a
 * search menu item, an empty view, the two adapters, the list and a floating button, then fills
 * the contacts adapter. ContactsAdapter sorts a copy of the contacts and puts a letter row before
 * each group. SearchAdapter filters a copy on the search queue and posts the result back, and a
 * newer query discards older results. A click reads the rows of whichever adapter the list holds,
 * so it works for both lists.
 */
package org.telegram.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLChat;
import org.telegram.tgnet.TLUser;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

import java.util.ArrayList;

import settings.SettingsPage;

/** The contacts in letter sections; the action bar's search switches to the matches, hiding the floating button. */
public class SearchActivity extends SettingsPage {

    RecyclerListView listView;
    ContactsAdapter listAdapter;
    SearchAdapter searchAdapter;
    EmptyTextProgressView emptyView;
    View floatingButtonContainer;
    View primaryExtraView;
    View secondaryExtraView;
    boolean searching;
    boolean searchWas;
    /**
     * Remembered so hideFloatingButton animates only when the state changes.
     */
    boolean floatingHidden;

    public SearchActivity() {
        super(R.string.Contacts);
    }

    public static String name(TLUser user) {
        // A null part counts as "", and trim drops the joining space, so first "Ann" with no last
        // name gives "Ann"; both null give "".
        return ((user.first_name != null ? user.first_name : "") + " " + (user.last_name != null ? user.last_name : "")).trim();
    }

    /** A chat's title (negative id) or a user's name; "" when unknown. */
    public static String name(MessagesController controller, long peer) {
        // Both lookups run for any peer and the sign picks the result; peer -42 gives chat 42's
        // title.
        TLChat chat = controller.getChat(-peer);
        TLUser user = controller.getUser(peer);
        return peer < 0 ? chat != null ? chat.title : "" : user != null ? name(user) : "";
    }

    public static TextView row(Context context) {
        TextView view = new TextView(context);
        // 21dp at the sides and 12dp above and below.
        view.setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(12), AndroidUtilities.dp(21), AndroidUtilities.dp(12));
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Below the action bar. */
    public static LinearLayout content(BaseFragment page) {
        // page.fragmentView must already exist and be a FrameLayout, so callers run
        // super.createView first; otherwise this fails.
        LinearLayout layout = new LinearLayout(page.fragmentView.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        ((FrameLayout) page.fragmentView).addView(layout, below());
        return layout;
    }

    static class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds letter Strings and TLUsers; the contacts list mixes both, the search lists hold
         * users only.
         */
        final ArrayList<Object> rows = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerListView.Holder(row(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            ((TextView) holder.itemView).setText(row instanceof TLUser user ? name(user) : (String) row);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /** Sorted by name, a letter row before each letter's first. */
    class ContactsAdapter extends RowsAdapter {
        void update() {
            // The controller's list is copied, so sorting leaves it untouched.
            ArrayList<TLUser> contacts = new ArrayList<>(getMessagesController().contacts);
            contacts.sort((a, b) -> name(a).compareToIgnoreCase(name(b)));
            String letter = null;
            for (TLUser user : contacts) {
                // An empty name files under "#". For example "anna", "Bob" and "bea" sort ignoring
                // case to anna, bea, Bob, giving rows A, anna, B, bea, Bob.
                String first = name(user).isEmpty() ? "#" : name(user).substring(0, 1).toUpperCase();
                if (!first.equals(letter)) {
                    rows.add(letter = first);
                }
                rows.add(user);
            }
            notifyDataSetChanged();
        }
    }

    /** Found off the UI thread; a later query wins. */
    class SearchAdapter extends RowsAdapter {
        private int searchId;

        void search(String query) {
            // The id is taken before the null check, so clearing with a null query also discards
            // any search still running.
            int id = ++searchId;
            if (query == null) {
                rows.clear();
                notifyDataSetChanged();
                return;
            }
            // The copy and the lowered query are made on the UI thread; the background task reads
            // only these.
            ArrayList<TLUser> contacts = new ArrayList<>(getMessagesController().contacts);
            String q = query.trim().toLowerCase();
            Utilities.searchQueue.postRunnable(() -> {
                ArrayList<TLUser> found = new ArrayList<>();
                for (TLUser user : contacts) {
                    // The name may match anywhere, the username only at its start: query "nn"
                    // finds "Anna" by name, while username "annie" matches "an" but not "nn".
                    if (name(user).toLowerCase().contains(q) || user.username != null && user.username.toLowerCase().startsWith(q)) {
                        found.add(user);
                    }
                }
                AndroidUtilities.runOnUIThread(() -> {
                    // If searches 1 and 2 both run and 1 finishes last, searchId is 2 and its
                    // stale rows are dropped.
                    if (id == searchId) {
                        rows.clear();
                        rows.addAll(found);
                        emptyView.showProgress(false, true);
                        notifyDataSetChanged();
                    }
                });
            });
        }
    }

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = (FrameLayout) super.createView(context);
        actionBar.createMenu().addItem(1, R.drawable.ic_ab_search).setIsSearchField(true).setSearchListener(new SearchFieldListener(this)).getSearchField().setOnEditorActionListener(new EditorActionForwarder(this));
        emptyView = new EmptyTextProgressView(context);
        emptyView.setText(LocaleController.getString(R.string.NoResult));
        frameLayout.addView(emptyView, below());
        listAdapter = new ContactsAdapter();
        searchAdapter = new SearchAdapter();
        listView = createListView(context, listAdapter);
        listView.setHideIfEmpty(false);
        listView.setEmptyView(emptyView);
        listView.setSectionsType(1);
        listView.setFastScrollVisible(true);
        listView.setOnItemClickListener(new ItemClickForwarder(this));

        ImageView floatingButton = new ImageView(context);
        floatingButton.setImageResource(R.drawable.profile_newmsg);
        floatingButtonContainer = floatingButton;
        FrameLayout.LayoutParams buttonParams = LayoutHelper.createFrame(56, 56, Gravity.RIGHT | Gravity.BOTTOM);
        buttonParams.rightMargin = buttonParams.bottomMargin = AndroidUtilities.dp(14);
        frameLayout.addView(floatingButton, buttonParams);
        // The contacts are read once, when the view is built.
        listAdapter.update();
        return fragmentView;
    }

    /** The keyboard's action key hides the keyboard over the matches. */
    static boolean handleEditorAction(SearchActivity owner, TextView view, int actionId, KeyEvent event) {
        // Returns true for any action, so the key is consumed after the keyboard hides.
        AndroidUtilities.hideKeyboard(view);
        return true;
    }

    /** A tapped contact opens its profile. */
    static void onItemClicked(SearchActivity owner, View view, int position) {
        // Reads the adapter the list holds now, so a position matches the visible list; letter
        // rows are Strings and do nothing.
        Object row = ((RowsAdapter) owner.listView.getAdapter()).rows.get(position);
        if (row instanceof TLUser user) {
            // ProfileActivity needs a non-zero "user_id"; a contact row always supplies its id.
            owner.presentFragment(new ProfileActivity(LaunchActivity.bundle("user_id", user.id)));
        }
    }

    void hideFloatingButton(boolean hide) {
        if (floatingHidden != hide) {
            floatingHidden = hide;
            // Slides the button down 100dp when hiding and back to 0 when showing, over 300ms;
            // calling with the same state twice animates once.
            ObjectAnimator.ofFloat(floatingButtonContainer, View.TRANSLATION_Y, hide ? AndroidUtilities.dp(100) : 0).setDuration(300).start();
        }
    }
}
