/*
 * A settings page with two draft switches: drafts, on by default, and new drafts, off by default.
 */
package settings;

import org.telegram.messenger.R;

/** Settings page: drafts. */
public class DraftFragment extends SettingsPage {

    public DraftFragment() {
        super(R.string.Draft);
        addRow(R.string.Drafts, "drafts", true);
        addRow(R.string.NewDrafts, "newDrafts", false);
    }
}
