package org.telegram.tgnet;

import java.util.ArrayList;

/** Answer: a list of ints. */
public class TLRPC$TL_vector_int extends TLObject {
    public ArrayList<Integer> objects = new ArrayList<>();
}
