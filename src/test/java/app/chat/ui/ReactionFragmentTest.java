/*
 * Drives the reaction screen opened for a user id. One test gives user 2 a photo message that
 * carries a reaction from user 7. It then taps the screen's cell and picks each row of the dialog
 * that opens. The other test opens user 3, who has no messages, and expects the empty text and no
 * dialog. The pick helper must tap the cell first, because it clicks into whichever dialog was
 * shown last.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.tgnet.TLMessage;
import org.telegram.tgnet.TLReactionItem;
import org.telegram.tgnet.TLRPC$MessageMedia;
import org.telegram.tgnet.TLRPC$TL_photo;
import org.telegram.tgnet.TLPhotoSize;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.ScreenTestUtil;

import java.util.function.IntConsumer;

/** The four options of a message's dialog: chat, photos, who reacted, add the reaction. */
@RunWith(RobolectricTestRunner.class)
public class ReactionFragmentTest extends SideScreensTestBase {

    @Test
    public void theFourOptionsDoTheirPart() throws Exception {
        TLReactionItem item = new TLReactionItem();
        item.reaction = "+1";
        item.user_ids.add(7L);
        TLMessage message = ScreenTestUtil.message(2, 2, "photo", item);
        message.media = new TLRPC$MessageMedia();
        message.media.photo = new TLRPC$TL_photo();
        message.media.photo.sizes.add(new TLPhotoSize());
        message.media.photo.sizes.add(new TLPhotoSize());
        ReactionFragment owner = (ReactionFragment) open("tg://reaction?user_id=2");
        // The reaction is loaded in the background, so nothing is tapped until it has been set.
        waitFor(() -> owner.reaction != null);
        IntConsumer pick = row -> {
            owner.cell.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, row, row);
        };

        // Row 3 adds the reaction: its count becomes 1, and user 1 is appended after user 7 in the
        // list of who reacted.
        pick.accept(3);
        waitFor(() -> owner.reaction.count == 1);
        assertEquals(1, item.count);
        assertEquals(java.util.List.of(7L, 1L), item.user_ids);
        pick.accept(1);
        // Row 1 must open the photo viewer, and tapping the photo's parent shows the caption
        // checked next.
        assertTrue(PhotoViewer.getInstance().photoView.isShown());
        ((android.view.View) PhotoViewer.getInstance().photoView.getParent()).performClick();
        assertEquals("2/2  photo", PhotoViewer.getInstance().captionView.getText().toString());
        PhotoViewer.getInstance().closePhoto();
        // Row 2 opens a further reaction screen whose user_id argument is the user who reacted,
        // here 7.
        pick.accept(2);
        assertEquals(7L, ((ReactionFragment) activity.actionBarLayout.getLastFragment()).arguments.getLong("user_id"));
        // Row 0 ends on a chat screen.
        pick.accept(0);
        assertTrue(activity.actionBarLayout.getLastFragment() instanceof ChatActivity);
    }

    @Test
    public void aUserWithNoMessagesShowsNoneAndATapDoesNothing() {
        ReactionFragment owner = (ReactionFragment) open("tg://reaction?user_id=3");
        waitFor(() -> "No messages here yet".contentEquals(ScreenTestUtil.find(owner.cell, TextView.class).getText()));
        owner.cell.performClick();
        // No dialog at all shows that a tap on the empty cell is ignored.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
