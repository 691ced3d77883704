/*
 * Serves as the load-more row for a flash list page, showing a loading message only while more
 * pages exist and the adapter is loading. It shows the end-marker view load_state_end1 and hides
 * load_state_end on every bind, whatever the state. The owner controls the message through
 * hasMore.
 */
package com.jd.mca.flash.widget

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.jd.mca.R

class FlashEmptyLoadMoreView(val postion: Int, val isLast: Boolean) : LoadMoreView() {

    override fun getLayoutId(): Int {
        return R.layout.empty_load_more_view
    }

    /**
     * This is true only for the first position when that position is also the last.
     */
    val single: Boolean
        get() = postion == 0 && isLast

    var hasMore = false

    /**
     * Loading and load-failed share one view, so both states show the same message text.
     */
    protected override fun getLoadingViewId(): Int {
        return R.id.load_state_view
    }

    protected override fun getLoadFailViewId(): Int {
        return R.id.load_state_view
    }

    protected override fun getLoadEndViewId(): Int {
        return R.id.load_state_end
    }

    private var messageText: TextView? = null

    override fun convert(holder: BaseViewHolder?) {
        super.convert(holder)
        // The TextView is looked up on the first bind and then reused for every later bind.
        if (messageText == null) {
            messageText = holder?.itemView?.findViewById(R.id.load_state_view)
        }
        messageText?.let {
            // For example, hasMore true with loadMoreStatus 2 gives the refresh-loading string;
            // any other case clears the text.
            val msg =
                if (hasMore) {
                    // 2 is the loading state
                    if (loadMoreStatus == 2) {
                        it.context.getString(R.string.common_refresh_loading)
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            it.text = msg

        }

        holder?.itemView?.findViewById<View>(R.id.load_state_end)?.isVisible = false
        holder?.itemView?.findViewById<View>(R.id.load_state_end1)?.isVisible = true
    }

}
