/*
 * Runs an invoice checkout in two steps. createView builds a status row, a hidden wallet button, a
 * script-enabled web page and a hidden confirm block, then asks the server for the payment form by
 * slug. The reply stores the currency, total and public key, shows the price, offers the wallet
 * button only when a key came, and loads the form's page. payWithWallet stores a token and a
 * description in paymentJson and paymentTitle, then calls onPaymentFormSubmit, which swaps the
 * page for the confirm block. The pay button then sends paymentJson for the same slug.
 */
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.WalletClient;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_payments_getPaymentForm;
import org.telegram.tgnet.TLRPC$TL_payments_paymentForm;
import org.telegram.tgnet.TLRPC$TL_payments_paymentResult;
import org.telegram.tgnet.TLRPC$TL_payments_sendPaymentForm;
import org.telegram.ui.Cells.TextDetailSettingsCell;

import settings.SettingsPage;

/** Checkout of an invoice: the provider's card page (or the wallet) gives the credentials; the next step pays. */
public class PaymentActivity extends SettingsPage {

    /**
     * Read once from the "slug" argument; both the form request and the payment request carry it,
     * so both address the same invoice.
     */
    final String slug;
    /**
     * The credentials sent as they are by sendPayment; payWithWallet fills it from the wallet's
     * "token", and it stays null until some credential step sets it.
     */
    String paymentJson;
    String paymentTitle;
    String paymentPublicKey;
    String currency;
    /**
     * Filled from the form reply; the status line divides it by 100.0, so 1250 shows as 12.5.
     */
    long totalAmount;
    WebView webView;
    Button walletButton;
    LinearLayout confirmLayout;
    TextDetailSettingsCell methodCell;
    TextView statusView;
    /**
     * True only after the last payment reply was a payment result; any other reply sets it back to
     * false.
     */
    boolean paid;

    public PaymentActivity(Bundle args) {
        super(R.string.PaymentCheckout);
        arguments = args;
        slug = args.getString("slug");
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        LinearLayout layout = SearchActivity.content(this);
        layout.addView(statusView = SearchActivity.row(context));
        walletButton = new Button(context);
        walletButton.setText(R.string.PaymentWallet);
        walletButton.setVisibility(View.GONE);
        walletButton.setOnClickListener(new ViewClickForwarder(this));
        layout.addView(walletButton);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page's script reaches the bridge object under the name "PaymentBridge".
        webView.addJavascriptInterface(new PaymentWebBridge(this), "PaymentBridge");
        // -1 is MATCH_PARENT, so the page takes the full width at a fixed height of 360dp.
        layout.addView(webView, new LinearLayout.LayoutParams(-1, AndroidUtilities.dp(360)));
        confirmLayout = new LinearLayout(context);
        confirmLayout.setOrientation(LinearLayout.VERTICAL);
        confirmLayout.setVisibility(View.GONE);
        layout.addView(confirmLayout);
        confirmLayout.addView(methodCell = new TextDetailSettingsCell(context));
        Button payButton = new Button(context);
        payButton.setText(R.string.PaymentPay);
        payButton.setOnClickListener(v -> sendPayment());
        confirmLayout.addView(payButton);

        // The request goes out only after every view exists, because its reply writes to
        // statusView, walletButton and webView.
        TLRPC$TL_payments_getPaymentForm req = new TLRPC$TL_payments_getPaymentForm();
        req.slug = slug;
        ConnectionsManager.sendOnUi(currentAccount, req, (response, error) -> {
            // Any reply that is not a payment form, including no response at all, shows the
            // error's text, leaves the wallet button hidden and loads no page.
            if (!(response instanceof TLRPC$TL_payments_paymentForm form)) {
                statusView.setText(error.text);
                return;
            }
            currency = form.currency;
            totalAmount = form.total_amount;
            paymentPublicKey = form.public_key;
            // For example, title "Shop", total 1250 and currency "EUR" show as "Shop: 12.5 EUR".
            statusView.setText(form.title + ": " + form.total_amount / 100.0 + " " + form.currency);
            // The wallet path is offered only when the form carries a public key; without one,
            // only the provider's page can give credentials.
            walletButton.setVisibility(paymentPublicKey != null ? View.VISIBLE : View.GONE);
            webView.loadUrl(form.url);
        });
        return fragmentView;
    }

    /**
     * The clicked view is ignored: every click on the forwarded button starts the wallet payment.
     */
    static void onViewClicked(PaymentActivity host, View view) {
        host.payWithWallet();
    }

    private void payWithWallet() {
        try {
            // The request is built from currency and totalAmount, so this relies on the form reply
            // having arrived; the wallet button only becomes visible after it does. The result
            // must hold "token" and "description" strings, or getString throws.
            JSONObject result = WalletClient.requestPayment(new SecureSessionHolder(this).createPaymentRequest());
            paymentJson = result.getString("token");
            paymentTitle = result.getString("description");
            onPaymentFormSubmit();
        } catch (Exception e) {
            // Any failure is only logged, so the screen stays on the credential step and the
            // confirm block is not shown.
            FileLog.e(e);
        }
    }

    /**
     * Sends nothing: this only hides the page and the wallet button and shows the confirm block,
     * so no money moves until the pay button is tapped.
     */
    void onPaymentFormSubmit() {
        webView.setVisibility(View.GONE);
        walletButton.setVisibility(View.GONE);
        confirmLayout.setVisibility(View.VISIBLE);
        // A null title shows as empty text under the "PaymentMethod" label.
        methodCell.setTextAndValueAndIcon(paymentTitle != null ? paymentTitle : "", LocaleController.getString(R.string.PaymentMethod), 0, false);
    }

    void sendPayment() {
        TLRPC$TL_payments_sendPaymentForm req = new TLRPC$TL_payments_sendPaymentForm();
        req.slug = slug;
        req.credentials = paymentJson;
        ConnectionsManager.sendOnUi(currentAccount, req, (response, error) -> {
            paid = response instanceof TLRPC$TL_payments_paymentResult;
            // On failure the error's text replaces the status, and the confirm block stays
            // visible, so the pay button can be tapped again.
            statusView.setText(paid ? LocaleController.getString(R.string.PaymentSuccessfullyPaid) : error.text);
        });
    }
}
