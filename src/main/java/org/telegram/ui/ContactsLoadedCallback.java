/*
 * Callback that holds an activity and an intent until the contacts-loading observer reports, then
 * passes both, with the loaded flag, to the static LaunchActivity.onContactsLoaded.
 */
package org.telegram.ui;

import android.content.Intent;

import org.telegram.messenger.ContactsLoadingObserver;

public final class ContactsLoadedCallback implements ContactsLoadingObserver.Callback {
    public final LaunchActivity activity;
    public final Intent intent;

    public ContactsLoadedCallback(LaunchActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onResult(boolean loaded) {
        LaunchActivity.onContactsLoaded(activity, intent, loaded);
    }
}
