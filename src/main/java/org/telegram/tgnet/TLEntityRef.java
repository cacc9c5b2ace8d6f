package org.telegram.tgnet;


/** The text an entity covers. */
public class TLEntityRef extends TLObject {
    public String text;
}
