/*
 * Serves a payment form from the shared ChatServer under a slug, then posts submit events through
 * the web view's "PaymentBridge" interface. It checks what the screen stores and what it finally
 * sends.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.telegram.ui.ScreenTestUtil.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.PaymentProviderPage;
import org.telegram.tgnet.TLRPC$TL_payments_paymentForm;

/** The card page's submit event stores the credentials and title and goes on to pay. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @Test
    public void formSubmitStoresCredentialsAndTitle() {
        TLRPC$TL_payments_paymentForm form = new TLRPC$TL_payments_paymentForm();
        form.url = PaymentProviderPage.url();
        ChatServer.getInstance().invoices.put("inv1", form);
        PaymentActivity payment = open("tg://payment?slug=inv1");
        assertTrue(waitFor(() -> form.url.equals(shadowOf(payment.webView).getLastLoadedUrl())));
        // The bridge is taken from the JavaScript interfaces registered on the web view, so events
        // reach the screen by the same route the page's script uses.
        PaymentWebBridge bridge = (PaymentWebBridge) shadowOf(payment.webView).getJavascriptInterface("PaymentBridge");

        // A payload that doesn't parse is kept raw.
        bridge.postEvent("payment_form_submit", "{broken");
        idle();
        assertEquals("{broken", payment.paymentJson);

        bridge.postEvent("payment_form_submit", "{\"credentials\":{\"token\":\"tok_1\"},\"title\":\"Visa *4242\"}");
        idle();
        // Only the credentials object is kept, written back out as compact JSON, while the title
        // goes to the method cell.
        assertEquals("{\"token\":\"tok_1\"}", payment.paymentJson);
        assertEquals("Visa *4242", payment.methodCell.textView.getText().toString());

        payment.sendPayment();
        assertTrue(waitFor(() -> payment.paid));
        // The server records the stored JSON under the invoice slug.
        assertEquals("{\"token\":\"tok_1\"}", ChatServer.getInstance().payments.get("inv1"));
    }
}
