// Stand-in for play-services-wallet (Google Pay): payment data; no payment is ever made, so none is found.
package com.google.android.gms.wallet;

import android.content.Intent;

public class PaymentData {
    public static PaymentData getFromIntent(Intent intent) {
        return null;
    }

    public String toJson() {
        return null;
    }
}
