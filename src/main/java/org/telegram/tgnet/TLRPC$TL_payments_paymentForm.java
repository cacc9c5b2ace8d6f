package org.telegram.tgnet;

/**
 * An invoice's payment form: what is paid for, the amount, the provider's card page, and the
 * provider's public key for wallet payments (null when it takes none).
 */
public class TLRPC$TL_payments_paymentForm extends TLObject {
    public String title;
    public String currency;
    public long total_amount;
    public String url;
    public String public_key;
}
