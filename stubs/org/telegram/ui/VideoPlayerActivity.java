package org.telegram.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for the stream player: a plain Activity that shows the name and url of the stream it was given. */
public class VideoPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("name") + "\n" + getIntent().getStringExtra("url"));
        setContentView(view);
    }
}
