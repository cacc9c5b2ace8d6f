/*
 * Shows a scrollable list of channels for one category and opens a video player for the tapped
 * one. onFragmentCreate reads category_id from the arguments and calls loadChannels, which posts a
 * Volley request; the response body reaches parseChannelJson through forwardParseChannels, and
 * each decrypted JSON object becomes a ChannelEntry appended to the shared channels list that the
 * adapter displays. createView builds the progress-then-list UI and must have run before a
 * response is parsed, because parsing writes to emptyView and channelAdapter. The static forward
 * methods give separate listener classes access to the private handlers.
 */
package app.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.Cells.UserCell;
import org.telegram.ui.Components.EmptyStateView;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.VideoPlayerActivity;
import rc.ThemedImageView;
import app.autojoin.AppSettings;
import app.autojoin.CryptoUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class ChannelListFragment extends BaseFragment {

    private ChannelAdapter channelAdapter;
    /**
     * Raw list of ChannelEntry objects, filled in response order; click positions index straight
     * into it, so its order is the order of the rows.
     */
    final ArrayList channels;

    /**
     * Taken from the category_id argument, 0 when absent, and appended to the request path.
     */
    private int categoryId;
    private RecyclerListView recyclerView;
    private EmptyStateView emptyView;

    public static void forwardParseChannels(ChannelListFragment owner, String json) {
        owner.parseChannelJson(json);
    }
    public static void forwardIgnoreResponse(VolleyError data) {
        ChannelListFragment.ignoreResponse(data);
    }

    public static void forwardItemClick(ChannelListFragment owner, Context context, View view, int index) {
        owner.onItemClick(context, view, index);
    }

    public ChannelListFragment(Bundle args) {
        super(args);
        channels = new ArrayList();
    }

    private void onItemClick(Context context, View view, int index) {
        openChannelPlayer(context, index);
    }

    /**
     * Decrypts the body with CryptoUtils, then reads a JSON array whose objects must each carry
     * name, description, img and url strings. getString throws JSONException on a missing key,
     * which ends the loop: entries added before it stay in channels, but the text state and
     * adapter refresh are skipped. Example: with three objects where the second lacks img, only
     * the first is added and the empty view keeps showing progress.
     */
    private void parseChannelJson(String json) {
        try {
            String decrypted = CryptoUtils.decrypt(json);
            try {
                JSONArray channelArray = new JSONArray(decrypted);
                for (int i = 0; i < channelArray.length(); i++) {
                    JSONObject channelObj = channelArray.getJSONObject(i);
                    ChannelEntry channel = new ChannelEntry();
                    channel.title = channelObj.getString("name");
                    channel.subtitle = channelObj.getString("description");
                    channel.imageUrl = channelObj.getString("img");
                    channel.url = channelObj.getString("url");
                    channels.add(channel);
                }
                // Switches the empty view from progress to text before the refresh, so an empty
                // array ends on the text state rather than the spinner.
                emptyView.showText();
                channelAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private static void ignoreResponse(VolleyError result) {
    }

    /**
     * Looks the entry up by list position, so an index outside channels throws
     * IndexOutOfBoundsException. The player gets the stream address under url and the title under
     * name.
     */
    private void openChannelPlayer(Context context, int index) {
        ChannelEntry channel = (ChannelEntry) channels.get(index);
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("url", channel.url);
        intent.putExtra("name", channel.title);
        context.startActivity(intent);
    }

    @Override
    public View createView(Context context) {
        fragmentView = new FrameLayout(context);
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(false);
        actionBar.setTitle(LocaleController.getString("TV", R.string.TV));
        actionBar.setActionBarMenuOnItemClick(new ActionBarBackHandler(this));

        channelAdapter = new ChannelAdapter(this, context);

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Theme.getColor(Theme.KEY_FRAME_BACKGROUND));
        // This themed frame replaces the one assigned above and is the view returned and targeted
        // by getThemeDescriptions.
        fragmentView = frameLayout;

        emptyView = new EmptyStateView(context);
        frameLayout.addView(emptyView, LayoutHelper.createFrame(-1, -1.0f));

        recyclerView = new RecyclerListView(context);
        // The list shows emptyView while the adapter has no rows; it starts in progress mode below
        // and is switched to text once parsing succeeds.
        recyclerView.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(channelAdapter);
        // Puts the scrollbar on the side away from where text starts: right for left-to-right
        // locales, left for RTL.
        recyclerView.setVerticalScrollbarPosition(!LocaleController.isRTL ? View.SCROLLBAR_POSITION_RIGHT : View.SCROLLBAR_POSITION_LEFT);
        frameLayout.addView(recyclerView, LayoutHelper.createFrame(-1, -1.0f));

        recyclerView.setOnItemClickListener(new ChannelClickListener(this, context));
        emptyView.showProgress();

        return fragmentView;
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        categoryId = arguments.getInt("category_id", 0);
        // categoryId is set first because loadChannels builds the request path from it; the
        // request starts before createView has built any views.
        loadChannels();
        return true;
    }

    public void loadChannels() {
        // The server URL is joined without a separator, so it must end with its own slash: a base
        // ending in "/" plus category 7 gives ".../channel_list/7".
        String baseUrl = AppSettings.getServerUrl() + "channel_list/" + categoryId;
        // Success goes to a ChannelListResponseListener bound to this fragment; failures go to the
        // single shared ChannelErrorListener instance.
        Request request = new AuthorizedRequest(this, Request.Method.POST, baseUrl, new ChannelListResponseListener(this), ChannelErrorListener.INSTANCE);
        // Allows Volley to answer this request from its cache.
        request.setShouldCache(true);
        // Volley's defaults: 2500 ms timeout, one retry, backoff multiplier 1.
        request.setRetryPolicy(new DefaultRetryPolicy());
        ApplicationLoader.getRequestQueue().add(request);
    }

    @Override
    public ArrayList getThemeDescriptions() {
        ArrayList descriptions = new ArrayList();
        descriptions.add(new ThemeDescription(this.recyclerView, ThemeDescription.FLAG_BACKGROUND, new Class[]{UserCell.class, ThemedImageView.class}, null, null, null, Theme.KEY_LIST_BACKGROUND));
        descriptions.add(new ThemeDescription(this.fragmentView, ThemeDescription.FLAG_TEXTCOLOR, null, null, null, null, Theme.KEY_FRAME_BACKGROUND));
        descriptions.add(new ThemeDescription(this.actionBar, ThemeDescription.FLAG_TEXTCOLOR, null, null, null, null, Theme.KEY_ACTION_BAR));
        descriptions.add(new ThemeDescription(this.recyclerView, ThemeDescription.FLAG_SELECTOR, null, null, null, null, Theme.KEY_ACTION_BAR));
        descriptions.add(new ThemeDescription(this.actionBar, ThemeDescription.FLAG_LINKCOLOR, null, null, null, null, Theme.T7));
        descriptions.add(new ThemeDescription(this.actionBar, ThemeDescription.FLAG_IMAGECOLOR, null, null, null, null, Theme.KEY_ACTION_BAR_SUBTITLE));
        descriptions.add(new ThemeDescription(this.actionBar, ThemeDescription.FLAG_DRAWABLESELECTEDSTATE, null, null, null, null, Theme.KEY_ACTION_BAR_SELECTOR));
        descriptions.add(new ThemeDescription(this.recyclerView, ThemeDescription.FLAG_FASTSCROLL, null, null, null, null, Theme.KEY_LIST_DIVIDER));
        descriptions.add(new ThemeDescription(this.recyclerView, 0, new Class[]{View.class}, Theme.PAINT_DIVIDER, null, null, Theme.KEY_LIST_SELECTOR));
        descriptions.add(new ThemeDescription(this.emptyView, ThemeDescription.FLAG_SEARCH, null, null, null, null, Theme.KEY_LIST_TEXT));
        descriptions.add(new ThemeDescription(this.emptyView, ThemeDescription.FLAG_GLOWCOLOR, null, null, null, null, Theme.KEY_PROGRESS));
        descriptions.add(new ThemeDescription(this.recyclerView, 0, new Class[]{ThemedImageView.class}, new String[]{"imageView"}, null, null, null, Theme.KEY_IMAGE_VIEW_ICON));
        descriptions.add(new ThemeDescription(this.recyclerView, 0, new Class[]{ThemedImageView.class}, null, new Drawable[]{Theme.DRAWABLE_CHECK}, null, Theme.KEY_CHECK_ICON));
        descriptions.add(new ThemeDescription(this.recyclerView, 0, new Class[]{ThemedImageView.class}, null, new Drawable[]{Theme.DRAWABLE_HALF_CHECK}, null, Theme.KEY_HALF_CHECK_ICON));
        descriptions.add(new ThemeDescription(this.recyclerView, 0, new Class[]{ThemedImageView.class}, Theme.PAINT_TITLE, null, null, Theme.KEY_TITLE_TEXT));
        descriptions.add(new ThemeDescription(this.recyclerView, 0, new Class[]{ThemedImageView.class}, Theme.PAINT_SUBTITLE, null, null, Theme.KEY_SUBTITLE_TEXT));
        descriptions.add(new ThemeDescription(this.recyclerView, 0, new Class[]{ThemedImageView.class}, null, new Paint[]{Theme.TEXT_PAINTS_PRIMARY[0], Theme.TEXT_PAINTS_PRIMARY[1], Theme.PAINT_PRIMARY_EXTRA}, null, null, Theme.KEY_SUMMARY_TEXT));
        descriptions.add(new ThemeDescription(this.recyclerView, 0, new Class[]{ThemedImageView.class}, null, new Paint[]{Theme.TEXT_PAINTS_SECONDARY[0], Theme.TEXT_PAINTS_SECONDARY[1], Theme.PAINT_SECONDARY_EXTRA}, null, null, Theme.KEY_DESCRIPTION_TEXT));
        descriptions.add(new ThemeDescription(this.recyclerView, 0, new Class[]{ThemedImageView.class}, null, Theme.DRAWABLES_BADGE, null, Theme.KEY_BADGE_BACKGROUND));
        return descriptions;
    }
}
