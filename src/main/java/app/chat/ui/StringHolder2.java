package app.chat.ui;

/**
 * Plain holder of four strings. Each one stays null until it is assigned.
 */
class StringHolder2 {
    public String title;
    public String subtitle;
    public String summary;
    public String description;
}
