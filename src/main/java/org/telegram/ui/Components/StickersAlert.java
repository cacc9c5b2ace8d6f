package org.telegram.ui.Components;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MediaDataController;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$InputStickerSet;
import org.telegram.tgnet.TLRPC$StickerSetCovered;
import org.telegram.tgnet.TLRPC$TL_messages_getStickerSet;
import org.telegram.tgnet.TLRPC$TL_messages_stickerSet;
import org.telegram.tgnet.TLRPC$TL_stickerSetCovered;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;

/** The sheet of one sticker set, loaded from the server (the set passed is not used): its title and a button that adds or removes it. */
public class StickersAlert extends BottomSheet {

    public interface StickersAlertInstallDelegate {
        void onStickerSetInstalled();

        void onStickerSetUninstalled();
    }

    private final int currentAccount;
    private final TextView titleView;
    private final Button installButton;
    private TLRPC$TL_messages_stickerSet stickerSet;
    private StickersAlertInstallDelegate installDelegate;

    public StickersAlert(Context context, BaseFragment parentFragment, TLRPC$InputStickerSet inputStickerSet, TLRPC$TL_messages_stickerSet set, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        currentAccount = parentFragment.currentAccount;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = LayoutHelper.createText(context, 20, Theme.g6);
        titleView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        layout.addView(titleView);
        installButton = new Button(context);
        installButton.setEnabled(false);
        installButton.setGravity(Gravity.CENTER);
        installButton.setOnClickListener(v -> toggleInstall());
        layout.addView(installButton);
        setCustomView(layout);
        TLRPC$TL_messages_getStickerSet req = new TLRPC$TL_messages_getStickerSet();
        req.a = inputStickerSet;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (response instanceof TLRPC$TL_messages_stickerSet) {
                setStickerSet((TLRPC$TL_messages_stickerSet) response);
            } else {
                dismiss();
            }
        }));
    }

    /** Sets the delegate that hears about installs. */
    public void g2(StickersAlertInstallDelegate delegate) {
        installDelegate = delegate;
    }

    public TLRPC$TL_messages_stickerSet getStickerSet() {
        return stickerSet;
    }

    private boolean isInstalled() {
        return MediaDataController.getInstance(currentAccount).isStickerPackInstalled(stickerSet.a.i) || stickerSet.a.installed;
    }

    private void setStickerSet(TLRPC$TL_messages_stickerSet set) {
        stickerSet = set;
        titleView.setText(set.a.title + " (" + set.d.size() + ")");
        installButton.setText(isInstalled() ? LocaleController.getString("StickersRemove", R.string.StickersRemove) : LocaleController.getString("Add", R.string.Add));
        installButton.setEnabled(true);
    }

    private void toggleInstall() {
        boolean install = !isInstalled();
        TLRPC$StickerSetCovered covered = new TLRPC$TL_stickerSetCovered();
        covered.a = stickerSet.a;
        covered.b.addAll(stickerSet.d);
        stickerSet.a.installed = install;
        MediaDataController.getInstance(currentAccount).toggleStickerSet(covered, install);
        if (install) {
            installDelegate.onStickerSetInstalled();
        } else {
            installDelegate.onStickerSetUninstalled();
        }
        dismiss();
    }
}
