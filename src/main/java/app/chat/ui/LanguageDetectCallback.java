/*
 * Holds the context of one language detection request. When the detector reports a language, it
 * hands that result along with the stored context to ChatActivity.onLanguageDetected.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.telegram.messenger.LanguageDetector;

public final class LanguageDetectCallback implements LanguageDetector.StringCallback {
    public final ChatActivity owner;
    public final String[] languages;
    public final String text;
    public final boolean clearAfter;
    public final org.telegram.ui.ActionBar.PopupItem languageRow;
    /**
     * cancelled and result are the same objects passed in by the caller, so a change made through
     * them by the owner is visible to every other holder of those references.
     */
    public final AtomicBoolean cancelled;
    public final AtomicReference result;

    public LanguageDetectCallback(ChatActivity owner, String[] languages, String text, boolean clearAfter, org.telegram.ui.ActionBar.PopupItem languageRow, AtomicBoolean cancelled, AtomicReference result) {
        this.owner = owner;
        this.languages = languages;
        this.text = text;
        this.clearAfter = clearAfter;
        this.languageRow = languageRow;
        this.cancelled = cancelled;
        this.result = result;
    }

    @Override
    public final void run(String detected) {
        ChatActivity.onLanguageDetected(this.owner, this.languages, this.text, this.clearAfter, this.languageRow, this.cancelled, this.result, detected);
    }
}
