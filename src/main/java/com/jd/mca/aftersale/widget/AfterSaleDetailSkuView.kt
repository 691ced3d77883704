/*
 * Shows after-sale SKUs as a vertical list with no overscroll, backed by
 * AfterSaleDetailSkuAdapter. The adapter is created lazily over an internal list and attached
 * during init. setData replaces the rows. After its first layout pass the view resizes itself to
 * fill its parent.
 */
package com.jd.mca.aftersale.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.aftersale.adapter.AfterSaleDetailSkuAdapter
import com.jd.mca.aftersale.model.AfterSaleSku
import com.jd.mca.util.RxUtil

class AfterSaleDetailSkuView @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    private var mData : MutableList<AfterSaleSku> = mutableListOf()

    private val mAdapter by lazy {
        AfterSaleDetailSkuAdapter(mData)
    }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        overScrollMode = View.OVER_SCROLL_NEVER
        adapter = mAdapter

        // After the first layout pass, stretch the view to fill its parent
        this.globalLayouts().take(1).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            // The cast requires the parent to supply MarginLayoutParams. Assigning layoutParams
            // back requests a new layout with the changed size.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.width = MarginLayoutParams.MATCH_PARENT
            params.height = MarginLayoutParams.MATCH_PARENT
            layoutParams = params
        }
    }

    fun setData(data: List<AfterSaleSku>) {
        mAdapter.setNewData(data)
    }
}
