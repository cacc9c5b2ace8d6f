/*
 * Launches the main activity as a user would, using an ACTION_MAIN intent when no link property is
 * given and otherwise an ACTION_VIEW intent for the parsed link. After the main looper settles, it
 * walks the window's view tree, printing each non-empty text. It then renders the decor view into
 * a bitmap, saves it as a PNG, prints the file's absolute path and stops the web server started at
 * the beginning.
 */
package org.telegram.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.web.AppWebServer;

import java.io.File;
import java.io.FileOutputStream;

/** The README's start command: starts the app as a user opens it (-Dlink=... its link), prints its texts, writes target/app-start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppWebServer webServer = ScreenTestUtil.webServer();
        // An empty default selects the plain launch path; any other value is parsed as a URI.
        String link = System.getProperty("link", "");
        Intent intent = link.isEmpty() ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        ScreenTestUtil.idleMain();
        View root = activity.getWindow().getDecorView();
        // prints each shown text in order
        ScreenTestUtil.find(root, view -> {
            if (view instanceof TextView text && text.length() > 0) {
                System.out.println(text.getText());
            }
            // The predicate never matches, so the walk is used only for the printing inside it.
            return false;
        });
        // The bitmap takes the decor view's laid-out size, which relies on the setup and idle
        // above; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath());
        webServer.stop();
    }
}
