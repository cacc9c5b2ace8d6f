package app.chat.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnDismissListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    private DismissDialogListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        StickersFragment.O3(dialogInterface);
    }
}
