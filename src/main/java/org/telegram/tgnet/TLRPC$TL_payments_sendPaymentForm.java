package org.telegram.tgnet;

/** Pays an invoice with the credentials the provider's page or the wallet gave. */
public class TLRPC$TL_payments_sendPaymentForm extends TLObject {
    public String slug;
    public String credentials;
}
