package app.chat.ui;

import org.telegram.ui.Cells.ActionCell;

/** Sends the links tapped in the chat's header row to the adapter. */
public final class HeaderCellDelegate implements ActionCell.ActionCellDelegate {
    public final ChatMessageAdapter adapter;

    public HeaderCellDelegate(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void didClickLink(String link) {
        ChatMessageAdapter.openLinkFor(adapter, link);
    }
}
