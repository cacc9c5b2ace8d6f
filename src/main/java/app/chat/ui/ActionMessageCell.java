package app.chat.ui;

import android.content.Context;

import org.telegram.ui.Cells.ActionCell;

/** The service-message row of the chat list. */
public class ActionMessageCell extends ActionCell {
    public ActionMessageCell(ChatMessageAdapter adapter, Context context) {
        super(context);
    }
}
