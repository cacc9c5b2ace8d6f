package org.telegram.tgnet;

/** The invoice is paid. */
public class TLRPC$TL_payments_paymentResult extends TLObject {
}
