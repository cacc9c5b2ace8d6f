package org.telegram.messenger;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the phone's wallet app: holds one card and answers a payment request with a token for it, made for the request's key. */
public class WalletClient {

    public static String cardNumber = "";

    public static JSONObject requestPayment(JSONObject request) throws JSONException {
        JSONObject parameters = request.getJSONObject("tokenizationSpecification").getJSONObject("parameters");
        JSONObject token = new JSONObject();
        token.put("recipientKey", parameters.getString("publicKey"));
        token.put("card", cardNumber);
        token.put("amount", request.getLong("totalPrice") + " " + request.getString("currencyCode"));
        JSONObject result = new JSONObject();
        result.put("token", token.toString());
        result.put("description", "Card *" + cardNumber.substring(cardNumber.length() - 4));
        return result;
    }
}
