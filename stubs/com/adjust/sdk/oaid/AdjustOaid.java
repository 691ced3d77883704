// Stand-in for Adjust's OAID plugin (com.adjust.sdk.oaid): there is no OAID provider, so nothing is read.
package com.adjust.sdk.oaid;

import android.content.Context;

public class AdjustOaid {
    public static void readOaid(Context context) {
    }
}
