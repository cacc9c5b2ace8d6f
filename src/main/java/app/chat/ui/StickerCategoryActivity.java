/*
 * Shows the sticker sets of one category, chosen by the category_id and name arguments.
 * onFragmentCreate starts a POST for the category's list. parseStickerListJson decrypts and parses
 * the list text into entries and sends one getStickerSet request per entry. Each answer is moved
 * to the UI thread and counted in processStickerSetResult. The last answer triggers reloadData,
 * which lays out rows in computeRows and refreshes the adapter, or waits until a running
 * transition animation ends. Tapping a sticker row opens a StickersAlert for that set, with an
 * install delegate tied to it.
 */
package app.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$InputStickerSet;
import org.telegram.tgnet.TLRPC$StickerSetCovered;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_inputStickerSetID;
import org.telegram.tgnet.TLRPC$TL_inputStickerSetShortName;
import org.telegram.tgnet.TLRPC$TL_messages_getStickerSet;
import org.telegram.tgnet.TLRPC$TL_messages_stickerSet;
import org.telegram.tgnet.TLRPC$TL_stickerSetCovered;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.StickersAlert;
import org.telegram.ui.Components.LayoutHelper;

import app.autojoin.AppSettings;
import app.autojoin.CryptoUtils;

/**
 * Lists the sticker sets of one category. A server list is fetched and each entry is resolved
 * through a getStickerSet request. The list is shown once every requested set has answered.
 */
public class StickerCategoryActivity extends BaseFragment {

    private String title;
    private int categoryId;

    private RecyclerListView recyclerView;
    private EmptyTextProgressView emptyView;

    final LongSparseArray stickerSetIndex = new LongSparseArray();
    /**
     * Holds the loaded sets in the order their answers arrived, not the order of the server list.
     * Row stickerStart + i shows stickerSets.get(i).
     */
    final ArrayList stickerSets = new ArrayList();

    /**
     * These row numbers come from computeRows, where -1 marks a row that is absent. stickerStart
     * to stickerEnd is half-open.
     */
    int headerRow;
    int stickerStart;
    int stickerEnd;
    int loadMoreRow;
    int endRow;
    int rowCount;

    /**
     * totalSets is the number of getStickerSet requests sent, and answeredSets is how many have
     * come back, successful or not. parseStickerListJson resets both, and the reload fires when
     * they become equal.
     */
    int totalSets;
    int answeredSets;
    int pageIndex = 0;
    /**
     * loading holds from startLoading until reloadData or a failed list request clears it. When
     * hasMore is true, startLoading does nothing and computeRows adds a load-more row instead of
     * an end row.
     */
    boolean loading;
    boolean hasMore;
    /**
     * isAnimating holds while a transition runs. pendingReload keeps at most one postponed reload,
     * because a later postponed call replaces the earlier one.
     */
    private boolean isAnimating;
    private boolean reloading;
    private Runnable pendingReload;
    private StickerListAdapter stickerAdapter;

    /**
     * Appended together with stickerSets, so index i in both lists refers to the same set.
     */
    final ArrayList stickerLinks = new ArrayList();

    public StickerCategoryActivity(Bundle args) {
        super(args);
    }

    final void openStickerSet(int index) {
        // Only sticker rows open an alert, and position minus stickerStart indexes stickerSets.
        // Nothing is shown when getParentActivity() is null.
        if (index >= stickerStart && index < stickerEnd) {
            if (getParentActivity() == null) {
                return;
            }
            TLRPC$StickerSetCovered stickerSet = (TLRPC$StickerSetCovered) stickerSets.get(index - stickerStart);
            TLRPC$InputStickerSet inputStickerSet;
            // A non-zero id is sent as an ID reference, otherwise short_name. access_hash is copied in
            // both cases.
            if (stickerSet.set.id != 0) {
                inputStickerSet = new TLRPC$TL_inputStickerSetID();
                inputStickerSet.id = stickerSet.set.id;
            } else {
                inputStickerSet = new TLRPC$TL_inputStickerSetShortName();
                inputStickerSet.short_name = stickerSet.set.short_name;
            }
            inputStickerSet.access_hash = stickerSet.set.access_hash;
            StickersAlert bottomSheet = new StickersAlert(getParentActivity(), this, inputStickerSet, null, null);
            // The install delegate gets the covered set, so it acts on the set this row shows.
            bottomSheet.setInstallDelegate(new StickerSetAlertDelegate(this, stickerSet));
            showDialog(bottomSheet);
        }
    }

    // While a transition animation runs, the reload is postponed until it ends
    private void reloadData() {
        if (!isAnimating) {
            // hasMore is false only when exactly 15 requests were sent, however many loaded. For
            // example, 12 requested gives hasMore true and a load-more row.
            hasMore = totalSets != 15;
            loading = false;
            // reloading stays true from here on, so a later startLoading keeps the empty text and
            // shows no progress.
            reloading = true;
            if (emptyView != null) {
                emptyView.showText();
            }
            computeRows();
            if (stickerAdapter != null) {
                stickerAdapter.notifyDataSetChanged();
            }
        } else {
            // onTransitionAnimationEnd runs this runnable once isAnimating is cleared.
            pendingReload = new ReloadDataRunnable(this);
        }
    }

    /**
     * Example with 3 sets and hasMore false: headerRow 0, stickerStart 1, stickerEnd 4, endRow 4,
     * rowCount 5. With hasMore true, row 4 becomes loadMoreRow instead. An empty list gives
     * rowCount 0 and every row -1.
     */
    private void computeRows() {
        rowCount = 0;
        if (!stickerSets.isEmpty()) {
            headerRow = rowCount++;

            stickerStart = rowCount;
            stickerEnd = rowCount + stickerSets.size();
            rowCount = rowCount + stickerSets.size();
            if (hasMore) {
                rowCount = rowCount + 1;
                loadMoreRow = rowCount - 1;
                endRow = -1;
            } else {
                rowCount = rowCount + 1;
                loadMoreRow = -1;
                endRow = rowCount - 1;
            }
        } else {
            headerRow = -1;
            loadMoreRow = -1;
            stickerStart = -1;
            stickerEnd = -1;
            endRow = -1;
        }
    }

    /**
     * Public static forwarders to the private instance methods below. Each passes its arguments
     * through unchanged.
     */
    public static void parseStickerListStatic(StickerCategoryActivity stickerCategoryActivity, ArrayList list, String encryptedText) {
        stickerCategoryActivity.parseStickerListJson(list, encryptedText);
    }

    public static void onItemClickStatic(StickerCategoryActivity stickerCategoryActivity, View view, int position) {
        stickerCategoryActivity.onItemClick(view, position);
    }

    public static void ignoreResponseStatic(StickerCategoryActivity stickerCategoryActivity, VolleyError error) {
        stickerCategoryActivity.ignoreResponse(error);
    }

    public static void onStickerSetResult(StickerCategoryActivity stickerCategoryActivity, TLRPC$TL_error error, TLObject response, ArrayList list, int index) {
        stickerCategoryActivity.processStickerSetResult(error, response, list, index);
    }

    public static void onStickerSetResponse(StickerCategoryActivity stickerCategoryActivity, ArrayList list, int index, TLObject response, TLRPC$TL_error error) {
        stickerCategoryActivity.postStickerSetResponse(list, index, response, error);
    }

    public static void reloadDataStatic(StickerCategoryActivity stickerCategoryActivity) {
        stickerCategoryActivity.reloadData();
    }

    /**
     * Runs only when no load is in flight and hasMore is false. loading is set before the request
     * goes out, so repeated calls do nothing until it clears. Progress shows only before the first
     * reload, since reloading then stays true.
     */
    final void startLoading() {
        if (!loading && !hasMore) {
            loading = true;
            if (emptyView != null && !reloading) {
                emptyView.showProgress();
            }
            requestStickerList();
        }
    }

    /**
     * With an empty list stickerStart is -1, so every position passes this check. openStickerSet's
     * range check still rejects it, because stickerEnd is -1 too.
     */
    private void onItemClick(View view, int position) {
        if (position >= stickerStart) {
            openStickerSet(position);
        }
    }

    private void processStickerSetResult(TLRPC$TL_error error, TLObject response, ArrayList list, int index) {
        // A failed request adds nothing but still counts as answered, so the list can complete
        // with fewer sets than totalSets.
        if (error == null) {
            // The answer's set and documents are wrapped in a covered set. The matching list entry
            // is stored with it at the same index.
            TLRPC$TL_messages_stickerSet stickerSet = (TLRPC$TL_messages_stickerSet) response;
            TLRPC$StickerSetCovered covered = new TLRPC$TL_stickerSetCovered();
            covered.set = stickerSet.set;
            covered.documents = stickerSet.documents;
            stickerLinks.add((StickerListEntry) list.get(index));
            stickerSets.add(covered);
        }
        // The list is shown once every requested set has answered, in whatever order
        if (++answeredSets == totalSets) {
            reloadData();
        }
    }

    private void postStickerSetResponse(ArrayList list, int index, TLObject response, TLRPC$TL_error error) {
        // Moves handling onto the UI thread. processStickerSetResult then changes the lists and
        // counters on the same thread as reloadData and the adapter.
        AndroidUtilities.runOnUIThread(new StickerSetResultRunnable(this, error, response, list, index));
    }

    // A failed list ends the loading: the empty text shows in place of the progress.
    private void ignoreResponse(VolleyError error) {
        loading = false;
        if (emptyView != null) {
            emptyView.showText();
        }
    }

    /**
     * The decrypted text must be a JSON array of objects with string fields name and url. A
     * JSONException or NullPointerException is printed and stops parsing. Entries added before the
     * failure stay in the list, and requests go out for those alone.
     */
    private void parseStickerListJson(ArrayList list, String responseText) {
        int i = 0;
        try {
            String decrypted = CryptoUtils.decrypt(responseText);
            try {
                JSONArray jsonArray = new JSONArray(decrypted);
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    StickerListEntry entry = new StickerListEntry();
                    entry.name = jsonObject.getString("name");
                    entry.url = jsonObject.getString("url");
                    list.add(entry);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e2) {
                e2.printStackTrace();
            }
        } catch (NullPointerException e3) {
            e3.printStackTrace();
        }

        // One getStickerSet request is sent per entry, by short name taken from the entry's url
        // field, all at once, and each callback carries its index i. An empty list sends none, so
        // processStickerSetResult never runs and the list is reloaded here, showing the empty text.
        totalSets = list.size();
        answeredSets = 0;
        if (totalSets == 0) {
            reloadData();
        }
        while (i < totalSets) {
            TLRPC$InputStickerSet inputStickerSet = new TLRPC$TL_inputStickerSetShortName();
            // The entry's url field is sent as the set's short name. name is not used in the
            // request.
            inputStickerSet.short_name = ((StickerListEntry) list.get(i)).url;
            TLRPC$TL_messages_getStickerSet request = new TLRPC$TL_messages_getStickerSet();
            request.stickerset = inputStickerSet;
            ConnectionsManager.getInstance(this.currentAccount).sendRequest(request, new StickerSetRequestCallback(this, list, i));
            i++;
        }
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(title);
        actionBar.setActionBarMenuOnItemClick(new CategoryBackListener(this));

        stickerAdapter = new StickerListAdapter(this, context);
        // The FrameLayout becomes fragmentView and holds the empty view under the list, both
        // filling the screen.
        FrameLayout rootLayout = (FrameLayout) (this.fragmentView = new FrameLayout(context));
        rootLayout.setBackgroundColor(Theme.getColor(Theme.KEY_FRAME_BACKGROUND));

        {
            emptyView = new EmptyTextProgressView(context);
            emptyView.setText(LocaleController.getString("ArchivedStickersEmpty", R.string.ArchivedStickersEmpty));
            rootLayout.addView(emptyView, LayoutHelper.createFrame(-1, -1.0f));
            // onFragmentCreate has already called startLoading, so loading can be true here. In
            // that case progress shows in place of the text.
            if (loading) {
                emptyView.showProgress();
            } else {
                emptyView.showText();
            }
        }

        recyclerView = new RecyclerListView(context);
        recyclerView.setFocusable(true);
        // As the list's empty view, the progress or the text shows while the adapter has no rows.
        recyclerView.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rootLayout.addView(recyclerView, LayoutHelper.createFrame(-1, -1.0f));
        recyclerView.setAdapter(stickerAdapter);
        // Clicks reach onItemClick through the static forwarder, and from there openStickerSet.
        recyclerView.setOnItemClickListener(new ItemClickListener(this));
        return fragmentView;
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // A missing category_id becomes 0 and is put into the request URL as is. name becomes the
        // action bar title in createView.
        categoryId = arguments.getInt("category_id", 0);
        title = arguments.getString("name");
        // startLoading runs first, so loading is already set when createView reads it. With no
        // sets yet, computeRows marks every row -1.
        startLoading();
        computeRows();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row on each resume, using the current row numbers.
        if (stickerAdapter != null) { stickerAdapter.notifyDataSetChanged(); }
    }

    @Override
    public void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
        // isAnimating is cleared before the pending reload runs, so reloadData goes ahead instead
        // of postponing again. The field is then cleared so the reload runs once.
        isAnimating = false;
        if (pendingReload != null) {
            pendingReload.run();
            pendingReload = null;
        }
    }

    @Override
    public void onTransitionAnimationStart(boolean isOpen, boolean backward) {
        isAnimating = true;
    }

    public void requestStickerList() {
        ArrayList arrayList = new ArrayList();
        // The category id is appended to the configured server URL. For example, category 7
        // requests sticker_list/7 under that URL.
        String url = AppSettings.getServerUrl() + "sticker_list/" + this.categoryId;
        // The response listener fills arrayList, which the parse step then receives.
        Request request = new StickerListRequest(this, Request.Method.POST, url, new StickerListResponseListener(this, arrayList), new StickerListErrorListener(this));
        // Caching is off, so each call reaches the server and never answers from a stored
        // response.
        request.setShouldCache(false);
        // Volley's defaults: the first attempt times out after 2500 ms. There is one retry, whose
        // timeout grows by 2500 × 1.0 to 5000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy());
        // The app's one request queue carries it.
        ApplicationLoader.getRequestQueue().add(request);
    }

    @Override
    public ArrayList getThemeDescriptions() {
        // Each entry ties a view, or a named field of a cell class, to a theme colour key. A theme
        // change can then recolour the list, action bar, empty view, and StickerSetCell's text,
        // value, delete and add fields.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ThemeDescription(recyclerView, ThemeDescription.u, new Class[]{StickerSetCell.class}, null, null, null, Theme.KEY_LIST_BACKGROUND));
        arrayList.add(new ThemeDescription(this.fragmentView, ThemeDescription.q, null, null, null, null, Theme.KEY_FRAME_BACKGROUND));
        arrayList.add(new ThemeDescription(recyclerView, ThemeDescription.v, new Class[]{org.telegram.ui.Cells.LoadingCell.class, org.telegram.ui.Cells.HintCell.class}, null, null, null, Theme.KEY_SHADOW));
        arrayList.add(new ThemeDescription(this.actionBar, ThemeDescription.q, null, null, null, null, Theme.KEY_ACTION_BAR));
        arrayList.add(new ThemeDescription(recyclerView, ThemeDescription.F, null, null, null, null, Theme.KEY_ACTION_BAR));
        arrayList.add(new ThemeDescription(this.actionBar, ThemeDescription.w, null, null, null, null, Theme.T7));
        arrayList.add(new ThemeDescription(this.actionBar, ThemeDescription.x, null, null, null, null, Theme.Y7));
        arrayList.add(new ThemeDescription(this.actionBar, ThemeDescription.y, null, null, null, null, Theme.KEY_ACTION_BAR_SELECTOR));
        arrayList.add(new ThemeDescription(recyclerView, ThemeDescription.FLAG_FASTSCROLL, null, null, null, null, Theme.KEY_LIST_DIVIDER));
        arrayList.add(new ThemeDescription(recyclerView, 0, new Class[]{View.class}, Theme.PAINT_DIVIDER, null, null, Theme.D6));
        arrayList.add(new ThemeDescription(this.emptyView, ThemeDescription.s, null, null, null, null, Theme.KEY_LIST_TEXT));
        arrayList.add(new ThemeDescription(this.emptyView, ThemeDescription.B, null, null, null, null, Theme.KEY_PROGRESS));
        arrayList.add(new ThemeDescription(recyclerView, 0, new Class[]{org.telegram.ui.Cells.LoadingCell.class}, new String[]{"progressBar"}, null, null, null, Theme.KEY_PROGRESS));
        arrayList.add(new ThemeDescription(recyclerView, 0, new Class[]{StickerSetCell.class}, new String[]{"textView"}, null, null, null, Theme.KEY_TEXT));
        arrayList.add(new ThemeDescription(recyclerView, 0, new Class[]{StickerSetCell.class}, new String[]{"valueTextView"}, null, null, null, Theme.KEY_VALUE_TEXT));
        arrayList.add(new ThemeDescription(recyclerView, ThemeDescription.v, new Class[]{org.telegram.ui.Cells.HintCell.class}, null, null, null, Theme.KEY_SHADOW));
        arrayList.add(new ThemeDescription(recyclerView, 0, new Class[]{org.telegram.ui.Cells.HintCell.class}, new String[]{"textView"}, null, null, null, Theme.KEY_HINT_TEXT));
        arrayList.add(new ThemeDescription(recyclerView, 0, new Class[]{StickerSetCell.class}, new String[]{"deleteButton"}, null, null, null, Theme.KEY_DELETE_ICON));
        arrayList.add(new ThemeDescription(recyclerView, ThemeDescription.H | ThemeDescription.G, new Class[]{StickerSetCell.class}, new String[]{"deleteButton"}, null, null, null, Theme.KEY_DELETE_ICON));
        arrayList.add(new ThemeDescription(recyclerView, 0, new Class[]{StickerSetCell.class}, new String[]{"addButton"}, null, null, null, Theme.KEY_ADD_BUTTON_TEXT));
        arrayList.add(new ThemeDescription(recyclerView, ThemeDescription.H, new Class[]{StickerSetCell.class}, new String[]{"addButton"}, null, null, null, Theme.KEY_ADD_BUTTON));
        arrayList.add(new ThemeDescription(recyclerView, ThemeDescription.H | ThemeDescription.G, new Class[]{StickerSetCell.class}, new String[]{"addButton"}, null, null, null, Theme.vg));
        return arrayList;
    }

}
