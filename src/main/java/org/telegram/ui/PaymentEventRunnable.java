package org.telegram.ui;

/** Hands an event from the payment page's script to the bridge on the UI thread. */
record PaymentEventRunnable(PaymentWebBridge bridge, String eventType, String eventData) implements Runnable {

    @Override
    public void run() {
        PaymentWebBridge.dispatchEvent(bridge, eventType, eventData);
    }
}
