package app.chat.ui;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_account_updateProfile;
import org.telegram.tgnet.TLUser;
import org.telegram.ui.ActionBar.ActionBar;

/** The name maker's action bar: check (1) sets the profile name and closes once the server took it; back (-1) closes. */
class ProfileNameMakerMenuListener extends ActionBar.ActionBarMenuOnItemClick {
    final ProfileNameMakerFragment owner;

    ProfileNameMakerMenuListener(ProfileNameMakerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            owner.finishFragment();
        } else if (id == 1) {
            String name = owner.nameField.getText().toString().trim();
            if (name.isEmpty()) {
                owner.nameField.requestFocus();
                return;
            }
            int account = owner.currentAccount;
            TLRPC$TL_account_updateProfile req = new TLRPC$TL_account_updateProfile();
            req.first_name = name;
            req.last_name = "";
            ConnectionsManager.sendOnUi(account, req, (response, error) -> {
                if (response instanceof TLUser) {
                    TLUser user = (TLUser) response;
                    MessagesController.getInstance(account).putUser(user);
                    UserConfig.getInstance(account).setCurrentUser(user);
                    NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.mainUserInfoChanged);
                    AndroidUtilities.hideKeyboard(owner.nameField);
                    owner.finishFragment();
                }
            });
        }
    }
}
