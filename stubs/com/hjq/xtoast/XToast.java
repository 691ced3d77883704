// Stand-in for the XToast library (com.hjq.xtoast): a toast with the app's own layout, shown for a given time.
package com.hjq.xtoast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class XToast {
    private final Context context;
    private View contentView;
    private int duration = 2000;

    public XToast(Context context) {
        this.context = context;
    }

    public XToast setContentView(int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public XToast setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public XToast setText(int viewId, CharSequence text) {
        View view = contentView == null ? null : contentView.findViewById(viewId);
        if (view instanceof TextView) ((TextView) view).setText(text);
        return this;
    }

    @SuppressWarnings("deprecation")
    public void show() {
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(contentView);
        // A Toast has only short and long, so anything over 2000 ms shows long; XToast times the
        // exact milliseconds.
        toast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }
}
