package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.telegram.ui.ScreenTestUtil.*;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.telegram.tgnet.ConnectionsManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/** Contacts load behind a progress dialog whose cancelling cancels the request; taps and a download reach their hosts. */
@RunWith(RobolectricTestRunner.class)
public class UsersSelectActivityTest {

    /**
     * Clears the stored contacts and adds only user 801, "Anna", so the preview text the tests
     * wait for is known before the screen opens.
     */
    static UsersSelectActivity open() {
        clearContacts();
        user(801, "Anna", null, true);
        return ScreenTestUtil.open("tg://users_select");
    }

    @Test
    public void chooseUsers() {
        UsersSelectActivity screen = open();
        assertTrue(waitFor(() -> "Anna".contentEquals(screen.preview.getText())));
        screen.layout.getChildAt(3).performClick();
        screen.addSelf.performClick();
        assertTrue(waitFor(() -> screen.addSelf.getVisibility() == View.GONE));
        // The chosen text starts with Anna and a separator, so at least one more entry was added
        // after her.
        assertTrue(screen.chosen.getText().toString().startsWith("Anna, "));
        screen.chosen.performClick();
        // A click on the chosen view empties it, which leaves a length of 0.
        assertEquals(0, screen.chosen.length());

        // The contacts tab.
        PagedListActivity paged = ScreenTestUtil.open("tg://pages");
        ((ViewGroup) ((ViewGroup) paged.pages[0].getParent()).getChildAt(0)).getChildAt(1).performClick();
        // The click goes to the second child of the strip that sits first beside the pages, and it
        // must select page index 1.
        assertEquals(1, paged.currentPage);
    }

    @Test
    public void cancelledDialogCancelsRequest() {
        // The latch parks a task on the network queue, so the contacts request cannot finish
        // before the dialog is cancelled.
        CountDownLatch hold = new CountDownLatch(1);
        ConnectionsManager.networkQueue.postRunnable(() -> {
            try {
                hold.await();
            } catch (InterruptedException ignored) {
            }
        });
        UsersSelectActivity screen = open();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        // The cancel listener runs from the main looper.
        idle();
        // The queue is released only after the cancel listener has run, so any late result meets a
        // cancelled request.
        hold.countDown();
        settle();
        // The first test reaches a fourth child of layout once contacts load, so three children
        // show that nothing from the cancelled request was added.
        assertEquals(3, screen.layout.getChildCount());
    }

    @Test
    public void download() throws Exception {
        File source = File.createTempFile("file", ".txt");
        // 300,000 zero bytes give the copy enough steps to report progress more than ten times.
        Files.write(source.toPath(), new byte[300_000]);
        FolderHost host = ScreenTestUtil.open("tg://folder?uri=" + Uri.fromFile(source));
        assertTrue(waitFor(() -> host.adapter.rows.contains(source.getName()) && host.bar.getAlpha() == 0 && host.status.length() == 8));
        assertEquals(300_000, new File(host.folder, source.getName()).length());

        // the progress follows the bytes copied
        ArrayList<Object> reported = new ArrayList<>();
        // The listener is set only after the first download has finished, so only the second
        // download's reports are recorded.
        host.progress = reported::add;
        FolderHost.download(host, new ContentData.ContentItem(Uri.fromFile(source)), "copy", file -> { });
        idleMain();
        // The last report must be exactly 1f and the first below 0.1f, so progress runs from near
        // zero up to complete.
        assertEquals(1f, reported.get(reported.size() - 1));
        assertTrue(reported.size() > 10 && (Float) reported.get(0) < 0.1f);
    }
}
