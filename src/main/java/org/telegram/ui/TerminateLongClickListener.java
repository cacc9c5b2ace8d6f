/*
 * Long-press listener bound to one authorization: a long press passes that authorization's hash to
 * owner.terminateSession, then returns true so the press counts as handled.
 */
package org.telegram.ui;

import android.view.View;

import org.telegram.tgnet.TLRPC$TL_authorization;

/** Long-press handler of an unconfirmed session's row in SessionsActivity. */
class TerminateLongClickListener implements View.OnLongClickListener {
    final SessionsActivity owner;
    final TLRPC$TL_authorization authorization;

    TerminateLongClickListener(SessionsActivity owner, TLRPC$TL_authorization authorization) {
        this.owner = owner;
        this.authorization = authorization;
    }


    @Override
    public boolean onLongClick(View v) {
        owner.terminateSession(authorization.hash);
        return true;
    }
}
