package org.telegram.tgnet;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a payment provider's card page: a plain form whose submit posts the card's
 * credentials and title to the app's page bridge, as the provider's page does.
 */
public class PaymentProviderPage {

    /** The page as a data: address, for the provider named. */
    public static String url(String provider) {
        String html = "<html><body><h3>" + provider + "</h3>"
                + "<input id='n' placeholder='Card number'><input id='e' placeholder='MM/YY'>"
                + "<button onclick='pay()'>Pay</button><script>"
                + "function pay(){var n=document.getElementById('n').value.replace(/ /g,'');"
                + "var brand=n.charAt(0)=='4'?'Visa':n.charAt(0)=='5'?'Mastercard':'Card';"
                + "PaymentBridge.postEvent('payment_form_submit',JSON.stringify({credentials:{type:'card',"
                + "token:btoa(n+'|'+document.getElementById('e').value)},title:brand+' *'+n.slice(-4)}));}"
                + "</script></body></html>";
        return "data:text/html;base64," + Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
