package org.telegram.tgnet;

import android.util.Base64;

/** Stand-in for a payment provider's card page: a form whose submit posts the card's credentials and title to the app's bridge. */
public class PaymentProviderPage {

    public static String url() {
        String html = "<input id='n'><button onclick=\"var n=document.getElementById('n').value;"
                + "PaymentBridge.postEvent('payment_form_submit',JSON.stringify({credentials:{token:btoa(n)},title:'Card *'+n.slice(-4)}))\">Pay</button>";
        return "data:text/html;base64," + Base64.encodeToString(html.getBytes(), Base64.NO_WRAP);
    }
}
