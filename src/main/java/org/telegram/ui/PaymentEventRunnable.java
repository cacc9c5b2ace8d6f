package org.telegram.ui;

/** Hands an event from the payment page's script to the bridge on the UI thread. */
final class PaymentEventRunnable implements Runnable {

    final PaymentWebBridge bridge;
    final String eventType;
    final String eventData;

    PaymentEventRunnable(PaymentWebBridge bridge, String eventType, String eventData) {
        this.bridge = bridge;
        this.eventType = eventType;
        this.eventData = eventData;
    }

    @Override
    public void run() {
        PaymentWebBridge.dispatchEvent(bridge, eventType, eventData);
    }
}
