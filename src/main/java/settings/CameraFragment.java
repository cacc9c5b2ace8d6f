package settings;

import org.telegram.messenger.R;

/** Settings page: the camera. */
public class CameraFragment extends SettingsPage {

    public CameraFragment() {
        super(R.string.CameraSetting);
    }
}
