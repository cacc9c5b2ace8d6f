package app.chat.ui;

/** A category's sticker list entry from the web server: the set's name, and in url its short name. */
class StickerListEntry {
    public String name;
    public String url;
}
