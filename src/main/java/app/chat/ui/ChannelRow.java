package app.chat.ui;

/** A channel of the titled list: its name (title) and description (subtitle). */
class ChannelRow {
    public String description;
    public String imageUrl;
    public String subtitle;
    public String title;
}
