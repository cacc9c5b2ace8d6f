package bd;

/** Hears that a sticker sheet added or removed its set. */
public interface y_2 {
    void onStickerSetInstalled();

    void onStickerSetUninstalled();
}
