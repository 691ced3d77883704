// Stand-in for the Klarna mobile SDK (com.klarna.mobile.sdk): an error of the payment view.
package com.klarna.mobile.sdk.api.payments;

public class KlarnaPaymentsSDKError {
    private final String message;

    public KlarnaPaymentsSDKError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
