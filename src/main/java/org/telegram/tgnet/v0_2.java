package org.telegram.tgnet;

/** A chat or channel: id a, title b, username d; left is true while the account is not a member. */
public class v0_2 extends TLObject {
    public long a;
    public String b;
    public String d;
    public boolean left;
    public int participantsCount;
}
