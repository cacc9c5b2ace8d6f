package org.telegram.messenger;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import app.autojoin.AppSettings;
import org.telvirix.messenger.time.PersianCalendar;

/** Localized strings of the app, read from its resources. */
public class LocaleController {

    public static boolean isRTL = false;

    private static final LocaleController instance = new LocaleController();

    private final HashMap<Character, String> translitChars = new HashMap<>();

    public static LocaleController getInstance() {
        return instance;
    }

    private LocaleController() {
        String cyrillic = "абвгдеёжзийклмнопрстуфхцчшщъыьэюя";
        String[] latin = {"a", "b", "v", "g", "d", "e", "e", "zh", "z", "i", "y", "k", "l", "m", "n", "o", "p", "r", "s", "t", "u", "f", "h", "ts", "ch", "sh", "sch", "", "i", "", "e", "yu", "ya"};
        for (int i = 0; i < cyrillic.length(); i++) {
            translitChars.put(cyrillic.charAt(i), latin[i]);
        }
    }

    public static String getString(String key, int res) {
        return getString(res);
    }

    public static String getString(int res) {
        return ApplicationLoader.applicationContext.getString(res);
    }

    /** In Latin letters, so a query typed in another script still matches. */
    public String getTranslitString(String src) {
        StringBuilder dst = new StringBuilder(src.length());
        for (int i = 0; i < src.length(); i++) {
            char ch = src.charAt(i);
            String tr = translitChars.get(Character.toLowerCase(ch));
            if (tr == null) {
                dst.append(ch);
            } else if (Character.isUpperCase(ch) && tr.length() > 0) {
                dst.append(Character.toUpperCase(tr.charAt(0))).append(tr.substring(1));
            } else {
                dst.append(tr);
            }
        }
        return dst.toString();
    }

    /** yyyy/MM/dd of a unix date's UTC day, Persian while ShowShamsiDate is on. */
    public static String formatDate(long date) {
        if (AppSettings.isShowShamsiDate()) {
            PersianCalendar calendar = new PersianCalendar();
            calendar.setTimeInMillis(date * 1000);
            return calendar.formatShort();
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date * 1000);
    }
}
