package app.chat.ui;

/**
 * Plain holder with public fields, each null until assigned.
 */
class StringHolder {
    public String description;
    public String imageUrl;
    public String subtitle;
    public String title;
}
