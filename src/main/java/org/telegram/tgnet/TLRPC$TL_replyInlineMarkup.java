/*
 * Every button in this list is typed as a url-auth keyboard button.
 */
package org.telegram.tgnet;


import java.util.ArrayList;

/** Buttons under a message. */
public class TLRPC$TL_replyInlineMarkup extends TLObject {
    public ArrayList<TLRPC$TL_keyboardButtonUrlAuth> buttons = new ArrayList<>();
}
