/*
 * Lists the files in a downloads folder under the app's files directory and, when given a content
 * uri, copies that item into it on a background thread. The copy loop posts each chunk's fraction
 * to the UI thread through the progress callback, and applyFloat turns it into a whole percent.
 * When the copy ends, onResult posts the file's modification time for the status text and then a
 * reload of the list, after every progress post. The progress listener's report sets the percent
 * text and, once the bar is no longer visible, starts its fade.
 */
package org.telegram.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Paint;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.R;
import org.telegram.messenger.Utilities;
import org.telegram.ui.Components.ProgressView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import settings.SettingsPage;

/** The downloads folder's files; the linked item is copied in, its percent, then its time, shown. */
public class FolderHost extends SettingsPage implements ResultCallback {
    final String uri;
    File folder;
    TextView status;
    ProgressView bar;
    RecyclerView listView;
    final SearchActivity.RowsAdapter adapter = new SearchActivity.RowsAdapter();
    Utilities.Callback progress;

    public FolderHost(String uri) {
        super(R.string.Downloads);
        this.uri = uri;
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        folder = new File(context.getFilesDir(), "downloads");
        // A folder that is already there is fine; the listing below works on whatever it holds.
        folder.mkdirs();
        LinearLayout layout = SearchActivity.content(this);
        Paint border = new Paint();
        border.setStyle(Paint.Style.STROKE);
        layout.addView(status = new RoundedBorderTextView(this, context, border));
        layout.addView(bar = new ProgressView(context, new ProgressChangeListener(this)));
        layout.addView(listView = new RecyclerView(context));
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setItemAnimator(new ListItemAnimator(this));
        listView.setAdapter(adapter);
        // Files already in the folder show before any copy begins.
        updateFolders(this);
        if (uri != null) {
            Uri source = Uri.parse(uri);
            // progress is set before the thread starts, so the copy loop always finds it; the
            // one-slot array keeps the percent at index 0.
            progress = new FloatCallbackForwarder(bar, new int[1], 0);
            // The file takes the uri's last path segment as its name, so a copy with the same name
            // overwrites the earlier file.
            new Thread(new DownloadRunnable(this, new ContentData.ContentItem(source), source.getLastPathSegment(), this)).start();
        }
        return fragmentView;
    }

    /** Copies it into the folder's file named key; the progress follows the bytes copied out of its size. */
    static void download(FolderHost host, ContentData.ContentItem item, String key, ResultCallback callback) {
        File file = new File(host.folder, key);
        try (AssetFileDescriptor source = host.getParentActivity().getContentResolver().openAssetFileDescriptor(item.uri(), "r");
             InputStream in = source.createInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long copied = 0;
            // read returns -1 at the end, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                // The share of the total size copied so far: a 20480-byte item read in 8192-byte
                // chunks gives 0.4, then 0.8, then 1.0 after the last 4096 bytes.
                float done = (copied += n) / (float) source.getLength();
                // done is a new local on each pass, so each posted task reports its own chunk's
                // fraction.
                AndroidUtilities.runOnUIThread(() -> host.progress.run(done));
            }
            // Runs on this thread. Any failure above is logged and skips it, so no time and no
            // list refresh follow.
            callback.onResult(file);
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    /** On the download's thread. */
    @Override
    public void onResult(File file) {
        // Posted after all of the copy's progress tasks, so in queue order the time comes after
        // the last percent.
        AndroidUtilities.runOnUIThread(new TimestampTask(this, file.lastModified()));
        AndroidUtilities.runOnUIThread(new FolderUpdateRunnable(this));
    }

    static void updateFolders(FolderHost owner) {
        // The rows are replaced wholesale; File.list gives the names in no set order.
        owner.adapter.rows.clear();
        owner.adapter.rows.addAll(Arrays.asList(owner.folder.list()));
        owner.adapter.notifyDataSetChanged();
    }

    /** Stores the fraction as item index's percent, then reports it. */
    static void applyFloat(Utilities.Callback2 callback, int[] values, int index, float value) {
        // Rounds to a whole percent: 0.4 becomes 40 and 0.995 becomes 100.
        values[index] = Math.round(value * 100);
        callback.run(index, values[index]);
    }

    static void applyTimestamp(FolderHost host, long timestamp) {
        // 24-hour time in the device's time zone, such as "13:05:07".
        host.status.setText(DateFormat.format("HH:mm:ss", timestamp));
    }

    /** Once done, the bar fades out. */
    static void onProgressChanged(FolderHost owner, boolean visible, int value) {
        owner.status.setText(value + "%");
        // Each call with visible false starts its own fade from full opacity to none.
        if (!visible) {
            ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
            animator.addUpdateListener(new AnimatorUpdateForwarder(owner));
            animator.start();
        }
    }

    static void onAnimatorUpdate(FolderHost host, ValueAnimator animator) {
        // ofFloat makes the animated value a Float, so the cast holds.
        host.bar.setAlpha((Float) animator.getAnimatedValue());
    }
}
