package org.telegram.tgnet;

/** Base of every object that goes to the server and comes back from it. */
public class TLObject {
}
