// Stand-in for the RoundLayout library (com.evil.rlayout): clips a view to a rounded rectangle.
package com.evil.rlayout;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

final class RoundHelper extends ViewOutlineProvider {
    float radius;

    static RoundHelper attach(View view) {
        RoundHelper helper = new RoundHelper();
        view.setOutlineProvider(helper);
        view.setClipToOutline(true);
        return helper;
    }

    void setRadius(View view, float radius) {
        this.radius = radius;
        view.invalidateOutline();
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
