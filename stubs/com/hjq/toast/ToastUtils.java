// Stand-in for the Toaster library (com.hjq.toast): keeps the application and shows plain toasts.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public class ToastUtils {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        if (application != null) Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
