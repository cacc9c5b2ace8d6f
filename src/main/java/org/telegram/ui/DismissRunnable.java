package org.telegram.ui;

/**
 * Lets the dialog's dismiss be posted or delayed as a Runnable.
 */
public final class DismissRunnable implements Runnable {
  public final SheetHost.BottomSheetDialog dialog;

  public DismissRunnable(SheetHost.BottomSheetDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    this.dialog.dismiss();
  }
}
