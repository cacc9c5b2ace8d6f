package holders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.ui.Cells.UserCell;

/** The holder of a list row with a picture. */
public class AvatarHolder extends RecyclerView.ViewHolder {

    public AvatarHolder(View itemView) {
        super(itemView);
    }

    public ImageView getAvatarImageView() {
        return ((UserCell) itemView).avatarImageView;
    }
}
