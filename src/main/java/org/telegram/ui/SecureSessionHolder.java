package org.telegram.ui;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The wallet payment of a checkout: builds the request that asks the wallet for a card token
 * encrypted for the provider's public key.
 */
public class SecureSessionHolder {

    final PaymentActivity parent;

    SecureSessionHolder(PaymentActivity parent) {
        this.parent = parent;
    }

    /** The wallet's payment request: the amount, and how the token is to be made for the provider. */
    JSONObject createPaymentRequest() throws JSONException {
        JSONObject tokenization = new JSONObject();
        tokenization.put("tokenizationType", "DIRECT");
        tokenization.put("parameters", new ProtocolInfoJson(this));
        JSONObject request = new JSONObject();
        request.put("currencyCode", parent.currency);
        request.put("totalPrice", parent.totalAmount);
        request.put("tokenizationSpecification", tokenization);
        return request;
    }
}
