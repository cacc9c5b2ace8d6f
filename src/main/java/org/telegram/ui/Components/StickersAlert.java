/*
 * A bottom sheet that shows the title and an add/remove button for one sticker set fetched from
 * the server. The constructor builds the layout, shows a LoadingDialog and sends the request. A
 * success wraps the response in a Pair for the completion callback, and a failure goes to that
 * callback's onError. onRequestComplete dismisses the loading dialog and then either hands the set
 * to onSetLoaded, which fills in the title and enables the button, or closes the sheet. A tap on
 * the button runs the install toggle and closes the sheet.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.util.Pair;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MediaDataController;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.RequestListener;
import org.telegram.tgnet.TLRPC$InputStickerSet;
import org.telegram.tgnet.TLRPC$StickerSetCovered;
import org.telegram.tgnet.TLRPC$TL_messages_getStickerSet;
import org.telegram.tgnet.TLRPC$TL_messages_stickerSet;
import org.telegram.tgnet.TLRPC$TL_stickerSetCovered;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.LoadingDialog;

/** The sheet of one sticker set, loaded from the server (the set passed is not used): its title and a button that adds or removes it. */
public class StickersAlert extends BottomSheet implements SetLoadListener {

    private final int currentAccount;
    private final TextView titleView;
    private final Button installButton;
    private TLRPC$TL_messages_stickerSet stickerSet;
    /**
     * Set through setInstallDelegate and passed to the toggle on each tap.
     */
    private bd.StickerSetListener installDelegate;

    public StickersAlert(Context context, BaseFragment parentFragment, TLRPC$InputStickerSet inputStickerSet, TLRPC$TL_messages_stickerSet set, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        currentAccount = parentFragment.currentAccount;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = LayoutHelper.createText(context, 20, Theme.KEY_TEXT);
        int padding = AndroidUtilities.dp(16);
        titleView.setPadding(padding, padding, padding, padding);
        layout.addView(titleView);
        installButton = new Button(context);
        // Kept disabled until onSetLoaded has stored stickerSet, because isInstalled and the
        // toggle read its fields.
        installButton.setEnabled(false);
        installButton.setOnClickListener(v -> toggleInstall());
        layout.addView(installButton);
        setCustomView(layout);
        data.RequestInfo info = new data.RequestInfo();
        info.stickerSet = inputStickerSet;
        LoadingDialog progress = new LoadingDialog(context);
        progress.show();
        RequestListener callback = new app.chat.ui.CompletionCallback(this, progress, true, this, 0);
        ConnectionsManager.sendOnUi(currentAccount, (TLObject) new app.chat.ui.GenericProviderImpl(this, info).provide(null), (response, error) -> {
            if (error == null) {
                // The second half of the Pair is null; onRequestComplete reads only result.first.
                callback.onComplete(new Pair<>(response, null));
            } else {
                callback.onError(error);
            }
        });
    }

    /** The request for the set that the info names. */
    public static Object provideResult(StickersAlert alert, data.RequestInfo info, Void unused) {
        TLRPC$TL_messages_getStickerSet req = new TLRPC$TL_messages_getStickerSet();
        req.stickerset = info.stickerSet;
        return req;
    }

    /** The progress goes; the set shows, or an error closes the sheet. */
    public static void onRequestComplete(StickersAlert alert, LoadingDialog progress, boolean showProgress, SetLoadListener listener, int requestId, Pair result) {
        // With showProgress false the dialog stays shown.
        if (showProgress) {
            progress.dismiss();
        }
        // Any result that is not a sticker set, including a null first, closes the sheet instead
        // of showing it.
        if (result.first instanceof TLRPC$TL_messages_stickerSet set) {
            listener.onSetLoaded(set);
        } else {
            alert.dismiss();
        }
    }

    @Override
    public void onSetLoaded(TLRPC$TL_messages_stickerSet set) {
        stickerSet = set;
        // A set titled Cats with 24 documents shows "Cats (24)".
        titleView.setText(set.set.title + " (" + set.documents.size() + ")");
        installButton.setText(isInstalled() ? R.string.StickersRemove : R.string.Add);
        installButton.setEnabled(true);
    }

    /** Sets the delegate that hears about installs. */
    public void setInstallDelegate(bd.StickerSetListener delegate) {
        installDelegate = delegate;
    }

    public TLRPC$TL_messages_stickerSet getStickerSet() {
        return stickerSet;
    }

    private boolean isInstalled() {
        // Either source is enough: the controller's installed packs, looked up by id, or the set's
        // own installed flag.
        return MediaDataController.getInstance(currentAccount).isStickerPackInstalled(stickerSet.set.id) || stickerSet.set.installed;
    }

    private void toggleInstall() {
        new app.chat.ui.ResultProvider(this, installDelegate).provide(null);
        dismiss();
    }

    /** Turns the set's install over at the server and tells the callback; the result is whether it is now added. */
    public static Object provideResult(StickersAlert alert, bd.StickerSetListener callback, Void unused) {
        // The action is the opposite of the current state: an installed set gives install false,
        // so the controller removes it, the callback hears onStickerSetUninstalled and false is
        // returned.
        boolean install = !alert.isInstalled();
        // The controller is handed a covered-set wrapper that holds the same set object and all
        // its documents.
        TLRPC$StickerSetCovered covered = new TLRPC$TL_stickerSetCovered();
        covered.set = alert.stickerSet.set;
        covered.documents.addAll(alert.stickerSet.documents);
        // The set's installed flag is updated before the controller call, so the sheet's copy
        // matches the requested state.
        alert.stickerSet.set.installed = install;
        MediaDataController.getInstance(alert.currentAccount).toggleStickerSet(covered, install);
        if (install) {
            callback.onStickerSetInstalled();
        } else {
            callback.onStickerSetUninstalled();
        }
        return install;
    }
}
