package org.telegram.tgnet;

/** No media: the text has no link to preview. */
public class TLRPC$TL_messageMediaEmpty extends TLRPC$MessageMedia {
}
