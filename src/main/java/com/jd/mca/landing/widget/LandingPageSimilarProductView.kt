/*
 * Shows the landing page's similar-products module: a title, an optional underlined "view more"
 * link and a two-column grid of SKUs. The constructor wires item clicks to the product detail page
 * and the grid's add-to-cart button to an addCart request, with a toast and Firebase tracking.
 * setData fills the title, the link button and the list, and adds tracking parameters to the
 * adapter. Those parameters are then sent with every click and add-to-cart event. The context must
 * be a LifecycleOwner, because all subscriptions are auto-disposed on it.
 */
package com.jd.mca.landing.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.LandingModuleInfo
import com.jd.mca.databinding.LandingSimilarProductModuleBinding
import com.jd.mca.landing.adapter.ProductSimilarAdapter
import com.jd.mca.util.CartUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.decorations.similarGridItemDecoration

class LandingPageSimilarProductView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Starts with an empty list; setData supplies the SKUs.
     */
    private val mAdapter by lazy {
        ProductSimilarAdapter(emptyList(), "skulandingpage_floorExposure")
    }
    private val viewBinding = LandingSimilarProductModuleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        viewBinding.rvSimilarProduct.apply {
            addItemDecoration(similarGridItemDecoration)
            adapter = mAdapter
            layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        }
        mAdapter.entrancePage ="skulandingpage"
        mAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context = context as LifecycleOwner))
            .subscribe {
                // The clicked position indexes the adapter data, and the thumbnail falls back to
                // midImg when it is null.
                val sku = mAdapter.data[it] as AggregateSku
                JDAnalytics.trackEvent("skulandingpage", "skulandingpage_Click_module", mAdapter.trackParams)
                ProductUtil.jumpProductDetail(sku.skuId, sku.skuName, sku.thumbnail ?: sku.midImg)
            }
        // Only clicks on the add-to-cart image pass the filter, and switchMap drops a pending
        // request's result when a newer click arrives.
        mAdapter.itemChildClicks()
            .filter { it.view.id == R.id.grid_add_cart_imageview }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .switchMap { view ->
                val sku = mAdapter.data[view.position] as AggregateSku
                JDAnalytics.trackEvent("skulandingpage", "skulandingpage_Click_addtocart", mAdapter.trackParams)
                // Quantity is the SKU's starting buy unit converted to Int.
                ApiFactory.getInstance()
                    .addCart(sku.skuId, sku.startBuyUnitNum.toInt())
                    .doOnNext {
                        // A null success counts as failure, so Firebase only records confirmed
                        // adds.
                        if (it.success == true) {
                            FirebaseAnalyticsUtil.trackAddToCart(sku, sku.startBuyUnitNum.toInt())
                        }
                    }
            }
            .to(RxUtil.autoDispose(context = context as LifecycleOwner))
            .subscribe {
                // The toast receives every response, successful or not.
                CartUtil.showAddToast(it, context)
            }
    }

    fun setData(value: LandingModuleInfo, skuId: Long, abTest: String) {
        // Hides the button when moreText is null or empty.
        viewBinding.btnViewMore.visibility = if (value.moreText.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.tvSimilarProductTitle.text = value.title
        viewBinding.btnViewMore.text = value.moreText
        // OR-ing keeps the existing paint flags while adding the underline.
        viewBinding.btnViewMore.paint.flags = viewBinding.btnViewMore.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        viewBinding.btnViewMore.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context = context as LifecycleOwner))
            .subscribe {
                // With an empty or null moreLink the click neither tracks nor navigates.
                if (value.moreLink.isNullOrEmpty().not()) {
                    JDAnalytics.trackEvent(
                        "skulandingpage", "skulandingpage_similarMoudle_Click_more", mapOf(
                            "url" to value.moreLink, "mainSkuID" to skuId.toString(), "abTest10" to abTest
                        )
                    )
                    RouterUtil.goWebview(value.moreLink)
                }
            }

        viewBinding.rvSimilarProduct.apply {
            mAdapter.setNewData(value.skuList)
            // Edits the adapter's trackParams map in place, so the click and add-to-cart events
            // wired in init send these values.
            val params = mAdapter.trackParams
            params["mainSkuID"] = skuId.toString()
            params["abTest10"] = abTest
            params["moduleID"] = "similarProductModule"
        }
    }
}
