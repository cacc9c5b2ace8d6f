package org.telegram.tgnet;


import java.util.ArrayList;

/** One reaction on a message: the emoji, how many chose it and (on the server) who. */
public class TLReactionItem extends TLObject {
    public String reaction;
    public int count;
    public ArrayList<Long> user_ids = new ArrayList<>();
}
