package app.chat.ui;

/** A TV channel from the web server: its name, description, picture and stream url. */
class ChannelEntry {
    public String title;
    public String subtitle;
    public String imageUrl;
    public String url;
}
