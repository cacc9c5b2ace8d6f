package org.telegram.tgnet;

import java.util.ArrayList;

/** The account's dialogs, with the last message of each and the users and chats they name. */
public class TLRPC$TL_messages_dialogs extends TLRPC$TL_messages_messages {
    public ArrayList<TLRPC$TL_dialog> dialogs = new ArrayList<>();
}
