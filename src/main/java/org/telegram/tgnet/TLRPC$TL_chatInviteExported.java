package org.telegram.tgnet;


/** An invite link to a chat. */
public class TLRPC$TL_chatInviteExported extends TLObject {
}
