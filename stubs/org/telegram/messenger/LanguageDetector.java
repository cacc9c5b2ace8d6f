package org.telegram.messenger;

import java.util.Map;
import java.util.Objects;

/** Stand-in for the on-device language detector: by the script of the first known letter (Persian by its own letters). */
public class LanguageDetector {

    private static final Map<Character.UnicodeScript, String> LANGUAGES = Map.of(Character.UnicodeScript.ARABIC, "ar",
            Character.UnicodeScript.CYRILLIC, "ru", Character.UnicodeScript.HEBREW, "he", Character.UnicodeScript.HAN, "zh",
            Character.UnicodeScript.GREEK, "el", Character.UnicodeScript.LATIN, "en");

    public interface StringCallback {
        void run(String language);
    }

    public interface ExceptionCallback {
        void run(Exception e);
    }

    /** On the UI thread; "und" when the text has no letters. */
    public static void detectLanguage(String text, StringCallback onSuccess, ExceptionCallback onFail) {
        if (text == null) {
            AndroidUtilities.runOnUIThread(() -> onFail.run(new IllegalArgumentException("no text")));
            return;
        }
        String language = text.codePoints().filter(Character::isLetter).mapToObj(c -> LANGUAGES.get(Character.UnicodeScript.of(c)))
                .filter(Objects::nonNull).findFirst().orElse("und");
        String result = "ar".equals(language) && text.matches("(?s).*[\u067E\u0686\u0698\u06AF\u06CC\u06A9].*") ? "fa" : language;
        AndroidUtilities.runOnUIThread(() -> onSuccess.run(result));
    }
}
