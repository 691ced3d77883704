/*
 * Shows a two-column grid of products similar to one product handed over through the companion
 * field `sku`. `initView` wires every interaction in sequence: back and cart-tab navigation, a
 * cart badge fed by cart count changes, item clicks that track and open details, and add-to-cart
 * buttons. The add-to-cart path tracks the click, posts `addCart` through `sendAddCart`, and
 * toasts the result. `sku` must be set before this activity starts, or the list stays empty and no
 * tracking parameters are built.
 */
package com.jd.mca.search

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jd.mca.widget.layoutmanager.SafeStaggeredGridLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AddCartEntity
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivitySearchSimilarBinding
import com.jd.mca.main.HomeActivity
import com.jd.mca.search.adapter.SearchResultAdapter
import com.jd.mca.widget.decorations.similarSafeStaggeredGridItemDecoration
import com.jd.mca.util.CartUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.toast
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics

class SearchSimilarActivity : BaseActivity<ActivitySearchSimilarBinding>(ActivitySearchSimilarBinding::inflate, pageId = "similarproduct", fullScreen = true) {

    companion object {
        /**
         * Static slot read once in `initView`; it holds the source product and its
         * `skuItemVMList`, which becomes the grid data.
         */
        var sku:AggregateSku? = null
    }

    /**
     * Starts with an empty list; rows arrive through `setNewData` once `sku` is read.
     */
    private val mAdapter = SearchResultAdapter(emptyList(), true, "similarproduct", "mca_similarproduct_Exposure_goods")

    override fun initView() {
        val keyWord = intent?.getStringExtra("TAG_KEYWORD")
        val relateKeyword = intent?.getStringExtra("TAG_RELATE_KEYWORD")?:""
        val batchId = intent?.getStringExtra("TAG_BATCH_ID")
        val activityId = intent?.getStringExtra("TAG_ACTIVITY_ID")

        val statusView = findViewById<View>(R.id.view_status)
        // Assigning `layoutParams` back, not just mutating the height, makes the view lay out
        // again with the status bar height the full-screen page needs.
        statusView.layoutParams = statusView.layoutParams.also { it.height = statusBarHeight }

        findViewById<ImageView>(R.id.back_imageview)
            .clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe { finish() }


        val rv = findViewById<RecyclerView>(R.id.rv_similar)
        rv.layoutManager = SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rv.addItemDecoration(similarSafeStaggeredGridItemDecoration)
        // `"0"` ids become null, and `relate` is `"1"` only when `relateKeyword` is non-empty,
        // e.g. `""` gives `"0"`.
        sku?.let {
            mAdapter.trackParams = mapOf(
                Pair("originskuId", it.skuId.toString()),
                Pair("keywords", keyWord),
                Pair("batchId", if(batchId == "0") null else batchId),
                Pair("promoId", if(activityId == "0") null else activityId),
                Pair("source", "searchgoodslist"),
                Pair("relatekeywords", relateKeyword),
                Pair("relate", if(relateKeyword.isNotEmpty()) "1" else "0")
            )
        }

        rv.adapter = mAdapter
        // A null `sku` or list leaves the adapter on its initial empty data.
        sku?.skuItemVMList?.let {
            mAdapter.setNewData(it)
        }

        // A count of 0 hides the badge; 150 shows `"99+"` and 42 shows `"42"`.
        CartUtil.cartCountChanges()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe { count ->
                findViewById<TextView>(R.id.tv_title_cart_count).visibility = if (count > 0) View.VISIBLE else View.GONE
                findViewById<TextView>(R.id.tv_title_cart_count).text = if (count <= 99) count.toString() else "99+"
            }

        mAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe{
                // The emitted value is the clicked row position, used both to index `data` and as
                // `positionNumber`.
                val sku = mAdapter.data[it]
                // Copies the shared `trackParams` so per-click keys never change the adapter's
                // map, then overrides `source`.
                mutableMapOf<String, Any?>().let { map->
                    map.putAll(mAdapter.trackParams)
                    map["positionNumber"] = it.toString()
                    map["skuID"] = sku.skuId.toString()
                    map["skuName"] = sku.skuName
                    map["source"] = "searchgoodslist"
                    JDAnalytics.trackEvent("similarproduct", "mca_similarproduct_Click_goods", map)
                }
                ProductUtil.jumpProductDetail(sku.skuId, sku.skuName, sku.midImg)
            }


        //购物车tab
        findViewById<RelativeLayout>(R.id.rl_similar_cart).clicks()
            .take(1)
            .to(RxUtil.autoDispose(this))
            .subscribe {
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("TAG_NAV_TAB", "TAB_TAG_CART")
                startActivity(intent)
                finish()
            }

        //添加购物车
        mAdapter.itemChildClicks()
            .filter { it.view.id == R.id.tv_skunit_add }
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext { showLoading() }
            .switchMap { baseQuickAdapterViewClickEvent->
                val sku = mAdapter.data[baseQuickAdapterViewClickEvent.position]
                val pageId = pageId
                mutableMapOf<String, Any?>().let { map->
                    map.putAll(mAdapter.trackParams)
                    map["positionNumber"] = baseQuickAdapterViewClickEvent.position.toString()
                    map["skuID"] = sku.skuId.toString()
                    map["skuName"] = sku.skuName
                    map["source"] = "searchgoodslist"
                    JDAnalytics.trackEvent(pageId, "mca_similarproduct_Click_addtocart", map)
                }
                sendAddCart(sku)
            }
            .doOnNext { dismissLoading() }
            .to(RxUtil.autoDispose(this))
            .subscribe{
                CartUtil.showAddToast(it, this)
            }
    }

    /**
     * Adds the product's `startBuyUnitNum` as the quantity, so a unit of 3.0 sends 3.
     */
    private fun sendAddCart(sku: AggregateSku) = ApiFactory.getInstance()
        .addCart(sku.skuId, sku.startBuyUnitNum.toInt())
        .doOnNext {
            // Firebase records the add only when `success` is exactly true; null or false skip it
            // but still pass the response on.
            if (it.success == true) {
                //Firebase统计加购
                FirebaseAnalyticsUtil.trackAddToCart(sku, sku.startBuyUnitNum.toInt())
            }
        }
}
