package app.chat.ui;

/**
 * One entry of a category's sticker list from the web server: the set's name and, in url, its
 * short name.
 */
class StickerListEntry {
    public String name;
    public String url;
}
