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
    public final org.telegram.ui.ActionBar.PopupItem actionBar;
    public final AtomicBoolean cancelled;
    public final AtomicReference result;

    public LanguageDetectCallback(ChatActivity owner, String[] languages, String text, boolean clearAfter, org.telegram.ui.ActionBar.PopupItem actionBar, AtomicBoolean cancelled, AtomicReference result) {
        this.owner = owner;
        this.languages = languages;
        this.text = text;
        this.clearAfter = clearAfter;
        this.actionBar = actionBar;
        this.cancelled = cancelled;
        this.result = result;
    }

    @Override
    public final void run(String detected) {
        ChatActivity.Y2(this.owner, this.languages, this.text, this.clearAfter, this.actionBar, this.cancelled, this.result, detected);
    }
}
