package org.telegram.messenger;

/** What a dialog id names: a user (positive), a chat (negative) or a secret chat (bit 62 set, id in the low bits). */
public class DialogObject {

    private static final long ENCRYPTED_FLAG = 1L << 62;

    public static boolean isEncryptedDialog(long dialogId) {
        return (dialogId & ENCRYPTED_FLAG) != 0 && dialogId > 0;
    }

    public static int getEncryptedChatId(long dialogId) {
        return (int) dialogId;
    }

    public static boolean isUserDialog(long dialogId) {
        return dialogId > 0 && !isEncryptedDialog(dialogId);
    }
}
