/*
 * Checks the daily usage report across three app starts that share AppSettings and the test web
 * server. With the server stopped, the first report fails and stays due. The next start sends it
 * with the count carried over, and a third start on the same day sends nothing. Each start is a
 * Robolectric LaunchActivity setup.
 */
package app.autojoin;

import static org.junit.Assert.assertEquals;

import com.android.volley.RequestQueue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ScreenTestUtil;

import java.util.concurrent.atomic.AtomicInteger;

import app.web.AppWebServer;

/** The usage report: one per day from the app's start, kept due while the server can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsReporterTest {

    private static void start() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
    }

    @Test
    public void failedReportIsSentAtTheNextStart() throws Exception {
        ScreenTestUtil.webServer().stop();
        RequestQueue queue = ApplicationLoader.getRequestQueue();
        AtomicInteger finished = new AtomicInteger();
        // Counts only REQUEST_FINISHED events. A failed request also finishes, so a count of 1
        // marks the end of the single failed attempt.
        RequestQueue.RequestEventListener listener = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                finished.incrementAndGet();
            }
        };
        queue.addRequestEventListener(listener);
        start();
        ScreenTestUtil.until("the failed report", () -> finished.get() == 1);
        // A short pause lets the failure handling run before the stored settings are read.
        ScreenTestUtil.during(100);
        queue.removeRequestEventListener(listener);
        // An empty last-report date means nothing has been recorded as sent. The count of 1 is
        // this start's.
        assertEquals("", AppSettings.getLastReportDate());
        assertEquals(1, AppSettings.getDailyCount());

        // The server is fetched again, and the next start must reach it.
        AppWebServer server = ScreenTestUtil.webServer();
        start();
        ScreenTestUtil.until("the report taken", () -> AppSettings.getTodayDate().equals(AppSettings.getLastReportDate()));
        assertEquals(1, server.reports.size());
        AppWebServer.Report report = server.reports.get(0);
        assertEquals(AppSettings.getTodayDate(), report.token());
        JSONObject data = report.data();
        assertEquals("new", data.getString("type"));
        // Here the count is 2: one for the failed start and one for this start.
        assertEquals(2, data.getInt("count"));
        // The count is reset once the report is taken.
        assertEquals(0, AppSettings.getDailyCount());

        // a second start the same day sends none
        start();
        // Waits half a second so a wrongly sent second report would have time to arrive.
        ScreenTestUtil.during(500);
        assertEquals(1, server.reports.size());
        server.stop();
    }
}
