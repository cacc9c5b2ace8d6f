package org.telegram.tgnet;

import java.util.ArrayList;

/** A plain list answer. */
public class TLRPC$Vector extends TLObject {
    public ArrayList<Object> objects = new ArrayList<>();
}
