package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;


/** Settings page: the camera. */
public class CameraFragment extends SettingsPage {

    public CameraFragment() {
        super(LocaleController.getString("CameraSetting", R.string.CameraSetting));
    }
}
