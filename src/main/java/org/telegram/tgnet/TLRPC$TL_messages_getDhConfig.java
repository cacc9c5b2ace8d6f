package org.telegram.tgnet;

/** Request: the Diffie-Hellman prime and generator that private calls agree their key with. */
public class TLRPC$TL_messages_getDhConfig extends TLObject {
}
