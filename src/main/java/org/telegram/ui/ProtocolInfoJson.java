/*
 * JSON object filled at construction with a fixed protocol version and the payment public key
 * taken from the session's parent.
 */
package org.telegram.ui;

import org.json.JSONException;
import org.json.JSONObject;

class ProtocolInfoJson extends JSONObject {
	final SecureSessionHolder session;

	ProtocolInfoJson(SecureSessionHolder session)
		throws JSONException {
		super();
		this.session = session;
		put("protocolVersion", "ECv2");

		put("publicKey", session.parent.paymentPublicKey);
	}
}
