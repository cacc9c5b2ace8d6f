package org.telegram.tgnet;

/** Asks the server for an invoice's payment form. */
public class TLRPC$TL_payments_getPaymentForm extends TLObject {
    public String slug;
}
