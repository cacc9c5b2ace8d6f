package callbacks;

/** Something that happened in a controller a screen owns. */
public interface ActionCallback {
    void onAction();
}
