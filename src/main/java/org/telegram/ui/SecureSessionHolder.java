package org.telegram.ui;

import org.json.JSONException;
import org.json.JSONObject;

/** The wallet payment of a checkout: builds the request for a card token made for the provider's key. */
public class SecureSessionHolder {

    final PaymentActivity parent;

    SecureSessionHolder(PaymentActivity parent) {
        this.parent = parent;
    }

    JSONObject createPaymentRequest() throws JSONException {
        JSONObject request = new JSONObject();
        request.put("currencyCode", parent.currency);
        request.put("totalPrice", parent.totalAmount);
        request.put("tokenizationSpecification", new JSONObject().put("parameters", new ProtocolInfoJson(this)));
        return request;
    }
}
