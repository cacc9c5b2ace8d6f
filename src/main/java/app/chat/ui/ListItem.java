package app.chat.ui;

/** A row of a contacts list: the user's id. */
class ListItem {

    final long userId;

    ListItem(long userId) {
        this.userId = userId;
    }
}
