// Stand-in for the Klarna mobile SDK (com.klarna.mobile.sdk): a payment view with no payment service behind
// it. It initializes, and every authorization or finalization is reported as not approved (unpaid).
package com.klarna.mobile.sdk.api.payments;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KlarnaPaymentView extends FrameLayout {
    private String category;
    private KlarnaPaymentViewCallback callback;

    public KlarnaPaymentView(Context context) {
        this(context, null);
    }

    public KlarnaPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void registerPaymentViewCallback(KlarnaPaymentViewCallback callback) {
        this.callback = callback;
    }

    public void initialize(String clientToken, String returnUrl) {
        if (callback != null) post(() -> callback.onInitialized(this));
    }

    public void authorize(boolean autoFinalize, String sessionData) {
        if (callback != null) post(() -> callback.onAuthorized(this, false, null, false));
    }

    public void finalize(String sessionData) {
        if (callback != null) post(() -> callback.onFinalized(this, false, null));
    }
}
