package com.jd.mca.widget.textview;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that tells whether its text is cut off by maxLines.
 */
public class EllipsizeTextView extends AppCompatTextView {

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True when the laid-out text has more lines than shown, or its last shown line is ellipsized.
     */
    public boolean isOverFlowed() {
        Layout layout = getLayout();
        if (layout == null) {
            return false;
        }
        int lines = layout.getLineCount();
        return lines > getMaxLines() || (lines > 0 && layout.getEllipsisCount(lines - 1) > 0);
    }
}
