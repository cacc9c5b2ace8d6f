package app.autojoin;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.UserConfig;

/**
 * The daily usage report to the app's web server: the first report of an install says a new
 * user came, later ones say an active user came back. A report is due once per day until the
 * server takes it.
 */
public class AnalyticsReporter {

    /** Counts this start and, when today's report has not been taken yet, sends it. */
    public static void reportIfDue(RequestQueue queue) {
        int count = AppSettings.getDailyCount() + 1;
        AppSettings.setDailyCount(count);
        String today = AppSettings.getTodayDate();
        if (AppSettings.getServerUrl().isEmpty() || today.equals(AppSettings.getLastReportDate())) {
            return;
        }
        boolean newUser = AppSettings.isNewUser();
        JSONObject json = new JSONObject();
        try {
            json.put("type", newUser ? "new" : "active");
            json.put("user_id", UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId());
            json.put("date", today);
            json.put("count", count);
        } catch (Exception e) {
            FileLog.e(e);
            return;
        }
        String url = AppSettings.getServerUrl() + "report/";
        JsonRequest request = newUser
                ? new JsonRequest(Request.Method.POST, url, LogCallback.INSTANCE, new FlagCallback(true), json)
                : new JsonRequest(Request.Method.POST, url, StringCallback.INSTANCE, ErrorCallback.INSTANCE, json);
        request.setShouldCache(false);
        queue.add(request);
    }

    /** The active-user report failed: it stays due, with its count, for the next start. */
    static void trackActiveUser(VolleyError err) {
        FileLog.e("usage report not sent: " + err);
    }

    /** The new-user report failed: the flag it was sent with is kept, so the next start sends it again. */
    static void trackNewUser(boolean flag, VolleyError err) {
        AppSettings.setNewUser(flag);
        FileLog.e("new-user report not sent: " + err);
    }

    /** The server took the active-user report: the count starts again and today is done. */
    static void resetDailyCount(String response) {
        AppSettings.setDailyCount(0);
        AppSettings.setLastReportDate(AppSettings.getTodayDate());
    }

    /** The server took the new-user report: later reports are active-user ones. */
    static void resetDailyCountAlt(String response) {
        AppSettings.setNewUser(false);
        resetDailyCount(response);
    }
}
