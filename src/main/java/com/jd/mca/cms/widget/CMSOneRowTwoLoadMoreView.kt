package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.activity.ActiveFragment
import com.jd.mca.cms.HomeFloorPageViewModel
import com.jd.mca.databinding.HomeOneRowTwoLoadmoreLayoutBinding
import com.jd.mca.util.RxUtil

/**
 * The "load more" row under a one-row-two SKU floor: shows the floor's state kept by
 * HomeFloorPageViewModel, and a click loads the floor's next page.
 */
class CMSOneRowTwoLoadMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = HomeOneRowTwoLoadmoreLayoutBinding.inflate(LayoutInflater.from(context), this)
    // An activity page keeps its floors in its own fragment's model; the home tab in the activity's.
    private val viewModel
        get() = ViewModelProvider(runCatching { FragmentManager.findFragment<Fragment>(this) }.getOrNull() as? ActiveFragment
            ?: context as FragmentActivity).get(HomeFloorPageViewModel::class.java)
    private var floorId = 0L

    init {
        binding.viewMoreStatusNormal.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as FragmentActivity)).subscribe {
            viewModel.loadMoreClick(floorId)
        }
    }

    fun setData(floorId: Long) {
        this.floorId = floorId
        viewModel.queryStatus(floorId,
            normal = { showStatus(loading = false) },
            loading = { showStatus(loading = true) },
            dismiss = { isVisible = false })
    }

    private fun showStatus(loading: Boolean) {
        isVisible = true
        binding.viewMoreStatusLoading.isVisible = loading
        binding.viewMoreStatusNormal.isVisible = !loading
    }
}
