package bd;

/** Hears that a sticker sheet added or removed its set. */
public interface StickerSetListener {
    void onStickerSetInstalled();

    void onStickerSetUninstalled();
}
