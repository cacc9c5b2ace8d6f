/*
 * Receives events posted by JavaScript in a payment web page and applies them to a
 * PaymentActivity. postEvent, exposed to the page, only queues a PaymentEventRunnable on the UI
 * thread, and handleEvent copies the form-submit payload into the activity.
 */
package org.telegram.ui;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;

class PaymentWebBridge {
  final PaymentActivity activity;

  PaymentWebBridge(PaymentActivity activity) {
    this.activity = activity;
  }

  public static void dispatchEvent(PaymentWebBridge bridge, String eventType, String eventData) {
    bridge.handleEvent(eventType, eventData);
  }

  private void handleEvent(String eventType, String eventData) {
    // Nothing is applied once the fragment has no parent activity.
    if (this.activity.getParentActivity() == null) {
      return;
    }
    if (eventType.equals("payment_form_submit")) {
      try {
        JSONObject data = new JSONObject(eventData);
        JSONObject credentials = data.getJSONObject("credentials");
        this.activity.paymentJson = credentials.toString();
        // If title is missing, paymentJson has already been set here and is then overwritten by
        // the catch, while paymentTitle keeps its old value.
        this.activity.paymentTitle = data.getString("title");
      } catch (Throwable e) {
        // Fall back to the raw event payload.
        this.activity.paymentJson = eventData;
        FileLog.e(e);
      }
      // Runs whether parsing succeeded or not.
      this.activity.onPaymentFormSubmit();
    }
  }

  @JavascriptInterface
  public void postEvent(String eventName, String eventData) {
    AndroidUtilities.runOnUIThread(new PaymentEventRunnable(this, eventName, eventData));
  }
}
