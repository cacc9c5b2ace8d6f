package org.telegram.tgnet;


/** No login needed: open the button url as it is. */
public class TLRPC$TL_urlAuthResultDefault extends TLObject {
}
