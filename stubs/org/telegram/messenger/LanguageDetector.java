package org.telegram.messenger;

/**
 * Stand-in for the on-device language detector: names the language of a text by the script of
 * its letters (and, for Arabic script, by the letters only Persian uses).
 */
public class LanguageDetector {

    public interface StringCallback {
        void run(String language);
    }

    public interface ExceptionCallback {
        void run(Exception e);
    }

    /** Answers on the UI thread with a language code, or "und" when the text has no letters. */
    public static void detectLanguage(String text, StringCallback onSuccess, ExceptionCallback onFail) {
        if (text == null) {
            AndroidUtilities.runOnUIThread(() -> onFail.run(new IllegalArgumentException("no text")));
            return;
        }
        String language = "und";
        for (int i = 0; i < text.length() && "und".equals(language); i++) {
            char c = text.charAt(i);
            if (!Character.isLetter(c)) {
                continue;
            }
            Character.UnicodeScript script = Character.UnicodeScript.of(c);
            if (script == Character.UnicodeScript.ARABIC) {
                language = text.matches("(?s).*[\u067E\u0686\u0698\u06AF\u06CC\u06A9].*") ? "fa" : "ar";
            } else if (script == Character.UnicodeScript.CYRILLIC) {
                language = "ru";
            } else if (script == Character.UnicodeScript.HEBREW) {
                language = "he";
            } else if (script == Character.UnicodeScript.HAN) {
                language = "zh";
            } else if (script == Character.UnicodeScript.GREEK) {
                language = "el";
            } else if (script == Character.UnicodeScript.LATIN) {
                language = "en";
            }
        }
        String result = language;
        AndroidUtilities.runOnUIThread(() -> onSuccess.run(result));
    }
}
