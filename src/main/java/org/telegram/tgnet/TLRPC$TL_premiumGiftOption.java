package org.telegram.tgnet;


/** A premium gift choice shown in a message. */
public class TLRPC$TL_premiumGiftOption extends TLObject {
}
