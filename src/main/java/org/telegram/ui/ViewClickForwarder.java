package org.telegram.ui;

/**
 * Forwards every click to PaymentActivity.onViewClicked along with the clicked view.
 */
public final class ViewClickForwarder implements android.view.View.OnClickListener {

    public final PaymentActivity host;

    public ViewClickForwarder(final PaymentActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(final android.view.View view) {
        PaymentActivity.onViewClicked(this.host, view);
    }
}
