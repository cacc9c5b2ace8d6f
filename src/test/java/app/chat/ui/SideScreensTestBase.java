package app.chat.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.telegram.tgnet.ChatServer;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ScreenTestUtil;

import java.util.function.BooleanSupplier;

/** Opens the side screens by their links and waits for the stand-ins' answers; the chat server starts and ends each test in its starting state. */
public abstract class SideScreensTestBase {

    LaunchActivity activity;

    @Before
    @After
    public void restoreServer() {
        ChatServer.getInstance().reset();
    }

    protected BaseFragment open(String link) {
        activity = ScreenTestUtil.launch(link);
        ScreenTestUtil.idleMain();
        return ScreenTestUtil.top(activity);
    }

    protected static void waitFor(BooleanSupplier condition) {
        assertTrue(ScreenTestUtil.poll(10000, condition));
    }

    /** Lays the window out so the lists bind their rows. */
    void layout() {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 1600);
        ScreenTestUtil.idleMain();
    }
}
