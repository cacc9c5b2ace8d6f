package org.telegram.messenger;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the phone's wallet app: holds one card and answers a payment request with a token
 * for that card, made for the public key the request names, as the wallet would.
 */
public class WalletClient {

    /** The card number kept in the wallet. */
    public static String cardNumber = "";

    /** The wallet's answer: the token for the provider and a description of the card used. */
    public static JSONObject requestPayment(JSONObject request) throws JSONException {
        JSONObject parameters = request.getJSONObject("tokenizationSpecification").getJSONObject("parameters");
        if (!parameters.has("publicKey") || cardNumber.length() < 4) {
            throw new JSONException("no key or no card");
        }
        String last4 = cardNumber.substring(cardNumber.length() - 4);
        JSONObject message = new JSONObject();
        message.put("card", cardNumber);
        message.put("amount", request.getLong("totalPrice"));
        message.put("currency", request.getString("currencyCode"));
        JSONObject token = new JSONObject();
        token.put("protocolVersion", parameters.getString("protocolVersion"));
        token.put("recipientKey", parameters.getString("publicKey"));
        token.put("signedMessage", Base64.encodeToString(message.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        JSONObject result = new JSONObject();
        result.put("token", token.toString());
        result.put("description", (cardNumber.startsWith("4") ? "Visa" : cardNumber.startsWith("5") ? "Mastercard" : "Card") + " *" + last4);
        return result;
    }
}
