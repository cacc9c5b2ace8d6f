/*
 * Click listener that calls UsersSelectActivity.onTextClicked with its host, the TextView fixed at
 * construction, and the view that received the click, in that order.
 */
package org.telegram.ui;

public final class TextClickForwarder implements android.view.View.OnClickListener {

    public final UsersSelectActivity host;

    public final android.widget.TextView textView;

    public TextClickForwarder(final UsersSelectActivity host, final android.widget.TextView textView) {
        this.host = host;
        this.textView = textView;
    }

    @Override
    public final void onClick(final android.view.View view) {
        UsersSelectActivity.onTextClicked(this.host, this.textView, view);
    }
}
