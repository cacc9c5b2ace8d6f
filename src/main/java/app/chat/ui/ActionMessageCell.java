package app.chat.ui;

import android.content.Context;

import org.telegram.ui.Cells.y0_2;

/** The service-message row of the chat list. */
public class ActionMessageCell extends y0_2 {
    public ActionMessageCell(ChatMessageAdapter adapter, Context context) {
        super(context);
    }
}
