package org.telegram.tgnet;


import java.util.ArrayList;

/** One reaction on a message: the emoji, how many chose it and (on the server) who. */
public class TLReactionItem extends TLObject {
    public String reaction;
    public int count;
    public ArrayList<Long> user_ids = new ArrayList<>();

    public long getUserId() {
        return user_ids.isEmpty() ? 0 : user_ids.get(0);
    }

    public String getReactionId() {
        return reaction;
    }
}
