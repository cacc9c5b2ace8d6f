package app.chat.ui;

/** The contacts list's view mode: 0 two-line rows, 1 one-line rows. */
class ListSettings {

    int viewMode;
}
