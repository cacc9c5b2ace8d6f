package org.telegram.tgnet;


/** Why a reaction is reported. */
public class TLReportReason extends TLObject {
}
