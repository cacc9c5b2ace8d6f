package app.autojoin;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.UserConfig;

import java.util.Map;

/** The daily usage report to the app's web server: new-user first, then active-user; due each day until taken. */
public class AnalyticsReporter {

    /** Counts this start; sends today's report while not taken. */
    public static void reportIfDue(RequestQueue queue) {
        int count = AppSettings.getDailyCount() + 1;
        AppSettings.setDailyCount(count);
        String today = AppSettings.getTodayDate();
        if (AppSettings.getServerUrl().isEmpty() || today.equals(AppSettings.getLastReportDate())) {
            return;
        }
        boolean newUser = AppSettings.isNewUser();
        JSONObject json = new JSONObject(Map.of("type", newUser ? "new" : "active", "user_id", UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId(), "date", today, "count", count));
        String url = AppSettings.getServerUrl() + "report/";
        JsonRequest request = newUser
                ? new JsonRequest(Request.Method.POST, url, NewUserSentListener.INSTANCE, new NewUserFailedListener(true), json)
                : new JsonRequest(Request.Method.POST, url, ReportSentListener.INSTANCE, ReportFailedListener.INSTANCE, json);
        request.setShouldCache(false);
        queue.add(request);
    }

    /** Failed: it stays due, with its count. */
    static void onReportFailed(VolleyError err) {
        FileLog.e("usage report not sent: " + err);
    }

    /** Failed: the flag stays, so the next start sends it again. */
    static void onNewUserFailed(boolean newUser, VolleyError err) {
        AppSettings.setNewUser(newUser);
        FileLog.e("new-user report not sent: " + err);
    }

    static void onReportSent(String response) {
        AppSettings.setDailyCount(0);
        AppSettings.setLastReportDate(AppSettings.getTodayDate());
    }

    static void onNewUserSent(String response) {
        AppSettings.setNewUser(false);
        onReportSent(response);
    }
}
