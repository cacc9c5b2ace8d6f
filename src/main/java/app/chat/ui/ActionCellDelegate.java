package app.chat.ui;

import org.telegram.ui.Cells.ActionCell;

/** Sends the links tapped in a service-message row to the adapter: @names open by user name, #tags the search. */
public final class ActionCellDelegate implements ActionCell.ActionCellDelegate {
    public final ChatMessageAdapter adapter;

    public ActionCellDelegate(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void didClickLink(String link) {
        ChatMessageAdapter.openLinkFor(adapter, link);
    }
}
