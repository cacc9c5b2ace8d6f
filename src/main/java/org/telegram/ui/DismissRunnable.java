/*
 * Runnable that dismisses the given SheetOwner when run, so the dismissal can be posted or
 * delayed.
 */
package org.telegram.ui;

public final class DismissRunnable implements Runnable {
  public final SheetOwner dialog;

  public DismissRunnable(SheetOwner dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    this.dialog.dismiss();
  }
}
