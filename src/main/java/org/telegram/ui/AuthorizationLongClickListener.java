/*
 * Long-click listener bound to one authorization; a long press hands that authorization's hash to
 * its SessionsActivity.
 */
package org.telegram.ui;

import android.view.View;

import org.telegram.tgnet.TLRPC$TL_authorization;

class AuthorizationLongClickListener implements View.OnLongClickListener {
	final SessionsActivity sessions;

	final TLRPC$TL_authorization authorization;

	AuthorizationLongClickListener(SessionsActivity sessions,
		TLRPC$TL_authorization authorization) {
		this.sessions = sessions;
		this.authorization = authorization;
	}

	@Override
	public boolean onLongClick(View view) {
		this.sessions.onAuthorizationLongClick(this.authorization.hash);
		// Returning true marks the long click as consumed, so no ordinary click follows it.
		return true;
	}
}
