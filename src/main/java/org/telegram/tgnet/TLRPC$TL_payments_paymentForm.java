package org.telegram.tgnet;

/** An invoice's payment form: item, amount, the provider's card page and its public key for wallets (null: none). */
public class TLRPC$TL_payments_paymentForm extends TLObject {
    public String title;
    public String currency;
    public long total_amount;
    public String url;
    public String public_key;
}
