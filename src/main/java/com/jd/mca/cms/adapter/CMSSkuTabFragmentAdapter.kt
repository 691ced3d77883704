/*
 * Feeds a ViewPager with one fragment per CMS category entity, each showing a two-column staggered
 * grid of SKUs loaded page by page. When the pager adapter creates a page, it copies its floor
 * fields (activity, module, floor name, id, index) into that fragment's arguments, and the
 * fragment reads them back lazily to build tracking parameters. Inside the fragment, load-more
 * events start category requests that append valid SKUs and advance the page counter. Item clicks
 * open a product or an ad link, and child clicks on SKU items play a cart animation and add the
 * SKU to the cart. In this code, the list mSkus and the counter mPage change only inside the
 * request's doOnNext.
 */
package com.jd.mca.cms.adapter

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseLazyPagerFragment
import com.jd.mca.base.RxBaseMultiQuickAdapter
import com.jd.mca.cart.animator.CartAnimation
import com.jd.mca.cart.animator.CartAnimationHelper
import com.jd.mca.cms.CMSUtil
import com.jd.mca.cms.widget.CMSSkuItemView
import com.jd.mca.components.cms.CMSCat
import com.jd.mca.home.base.BaseFragmentStatePagerAdapter
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.toast
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.waterfall.ITrackEvent
import com.jd.mca.waterfall.SkuWaterfallAdapter
import com.jd.mca.databinding.FragmentHomeCategoryBinding

class CMSSkuTabFragmentAdapter(fm: FragmentManager ) : BaseFragmentStatePagerAdapter<CMSCat>(fm) {

    /**
     * Holds the page object the pager last passed to setPrimaryItem, and stays null until the
     * pager does so.
     */
    var  currentFragment:CategoryFragment?=null
    /**
     * getItem copies these floor fields into each fragment when that fragment is created, so they
     * must be set before pages are built. A later change reaches only fragments created after it.
     */
    var mActiveId: String = ""
    var moduleId: String = ""
    var floorName: String? = null
    var floorId: Long = 0
    var  index:Int=0
    override fun getItem(position: Int): Fragment {
        val item  = getEntity(position)
        // An entity missing at this position yields catId 0, so that page still exists but
        // requests category 0.
        return  CategoryFragment.newInstance(item?.catId?:0,mActiveId,moduleId, floorName, index,
            floorId)
    }

    override fun getPageTitle(position: Int): CharSequence {
        val item  = getEntity(position)
        return item?.title?:""
    }

    /**
     * The cast requires every page object to be a CategoryFragment; any other type throws
     * ClassCastException.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        currentFragment= obj as CategoryFragment?
        super.setPrimaryItem(container, position, obj)
    }

    override fun getItemPosition(obj: Any): Int {
        // Reporting every page as gone makes notifyDataSetChanged destroy and recreate all
        // fragments, so they pick up the current entities and floor fields and load again from
        // page 1.
        return PagerAdapter.POSITION_NONE;
    }

    class   CategoryFragment  : BaseLazyPagerFragment<FragmentHomeCategoryBinding>(R.layout.fragment_home_category) {
        override fun initBinding(view: View) = FragmentHomeCategoryBinding.bind(view)

        companion object {

            // The argument keys written here must match the lazy readers below. floorId is stored
            // as a String, so the fragment's floorId is text such as "0".
            fun newInstance(catId: Long, activityId: String = "",moduleId: String,
                floorName: String? = null,  index: Int, floorId: Long=0) = CategoryFragment().apply {
                val args = Bundle()
                args.putLong("TAG_CAT_ID", catId)
                args.putString("floor_module_id", moduleId);
                args.putString("floor_activityId", activityId);
                args.putString("floor_name", floorName);
                args.putString("floor_id", floorId.toString());
                args.putInt("floor_index", index);
                arguments = args
            }
        }

        /**
         * Lazy access runs after newInstance has set arguments. Each reader falls back to 0 or an
         * empty string when the key is absent.
         */
        private val mCatId by lazy { arguments?.getLong("TAG_CAT_ID", 0L)?:0L }
        private val moduleId by lazy { arguments?.getString("floor_module_id","") ?: "" }
        private val activityId by lazy { arguments?.getString("floor_activityId","") ?: "" }
        private val floorName by lazy { arguments?.getString("floor_name","") ?: "" }
        private val index by lazy { arguments?.getInt("floor_index") ?: 0 }
        private val floorId by lazy { arguments?.getString("floor_id","") ?: "" }
        /**
         * Starts at 1 and rises after each response, so every load-more requests the next page.
         */
        private var mPage = 1
        private val mSkus = ArrayList<AggregateSku>()
        private val mAdapter = SkuWaterfallAdapter(mSkus, false, object : ITrackEvent{
            override fun trackViewExposed(data: AggregateSku, position:Int,trackParams: Map<String, Any>) {
                // The flag lives on the SKU object, so each item reports exposure only once even
                // when its view is bound again after scrolling.
                if(!data.innerExportExposedData){
                    data.innerExportExposedData=true
                    CMSUtil.trackExposureEvent(requireContext(), null, null, CMSSkuItemView.buildTrackParams(data,position,trackParams))
                }
            }
        })



        /**
         * Each call builds a new request using the current mPage. Null data or null content
         * becomes an empty list, which counts as a short page and ends loading.
         */
        private val getCategorySkus ={
            ApiFactory.instance.getCategorySkus(catId = mCatId, page = mPage)
                .map { entity -> entity.data?.content?: emptyList() }
                .doOnNext { result ->
                    mSkus.addAll(result.filter { !it.invalid })
                    mAdapter.notifyDataSetChanged()
                    // a page shorter than 10 items is the last one
                    if(result.size < 10){
                        mAdapter.loadMoreEnd()
                    }else{
                        mAdapter.loadMoreComplete()
                    }
                    // The page advances even after an empty or final response.
                    mPage++
                }
        }


        override fun init() {
            mBinding.categoryRecyclerview.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            mBinding.categoryRecyclerview.adapter = mAdapter
            mBinding.categoryRecyclerview.addItemDecoration(SkuDecoration(requireContext()))
            val trackParams= mapOf(
                Pair("moduleID",moduleId),
                Pair("floorNameSelfSet",floorName),
                Pair("floorNumber", index.toString()),
                Pair("floorId", floorId),
                Pair("activeID", activityId),
                Pair("activeName", ""),
            )
            // Set before loading starts so exposure and click events carry the floor parameters.
            mAdapter.trackParams=trackParams
            // startWithItem fires the first page request immediately, before any scroll reaches
            // the end of the list.
            mAdapter.loadMore(mBinding.categoryRecyclerview)
                    .startWithItem(Unit)
                    .compose(RxUtil.getSchedulerComposer())
                    .flatMap { getCategorySkus() }
                    .to(RxUtil.autoDispose(viewLifecycleOwner))
                    .subscribe {  }
            mAdapter.itemClicks()
                    .compose(RxUtil.singleClick())
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(viewLifecycleOwner))
                    .subscribe { position: Int ->
                        val pageId= CommonUtil.getPageId(requireContext())
                        // The position indexes the adapter's data list. Item types other than 1
                        // and 2 fall through with no action.
                        val item = mAdapter.data[position]
                        when (item.itemType) {
                            // sku item
                            1 -> {
                                ProductUtil.jumpProductDetail(item.skuId, item.skuName, item.midImg)
                                JDAnalytics.trackEvent(pageId,  CMSUtil.buildClickEventId(pageId = pageId),
                                    mAdapter.trackParams.toMutableMap().apply {
                                        this["positionNumber"]=position.toString()
                                        this["skuID"]=item.skuId.toString()
                                        this["skuName"]= item.skuName
                                    }
                                )
                            }
                            // ad item
                            2 -> {
                                // An ad without a link opens nothing but is still tracked.
                                item.adLink?.let { link -> RouterUtil.goWebview(link) }
                                JDAnalytics.trackEvent(pageId,  CMSUtil.buildClickEventId(pageId = pageId),
                                    mAdapter.trackParams.toMutableMap()
                                        .apply {
                                            this["positionNumber"] = position.toString()
                                            this["adImg"] = item.adImg?:""
                                            this["adLink"] = item.adLink?:""
                                        })
                            }
                        }
                    }
            // Only SKU rows reach the add-to-cart path. The loading overlay is shown per click and
            // dismissed after each response; switchMap drops a pending add when a newer click
            // arrives.
            mAdapter.itemChildClicks()
                    .compose(RxUtil.singleClick())
                    .compose(RxUtil.getSchedulerComposer())
                    .filter { clickItem: RxBaseMultiQuickAdapter.ClickItem -> mAdapter.data[clickItem.position].itemType == 1 }
                    .doOnNext { (context as BaseActivity<*>).showLoading() }
                    .switchMap { clickItem: RxBaseMultiQuickAdapter.ClickItem ->
                        val pageId= CommonUtil.getPageId(requireContext())
                        // 播放加入购物车动画
                        val targetView = mAdapter.getViewByPosition(mBinding.categoryRecyclerview, clickItem.position + mAdapter.headerLayoutCount, R.id.cart_count)
                        // If the row is off screen, the view is null and the animation is skipped,
                        // but tracking and the add request still run.
                        if (targetView != null) {
                            val activity = targetView.context as BaseActivity<*>
                            CartAnimation.Builder(activity)
                                    .withStartPosition(CartAnimationHelper.getCoordinate(targetView, true))
                                    .withInitialSize(CartAnimationHelper.getViewSize(clickItem.view))
                                    .create()
                        }
                        val product = mAdapter.data[clickItem.position]
                        JDAnalytics.trackEvent(pageId,  CMSUtil.buildAddCartEventId(pageId = pageId),
                            mAdapter.trackParams.toMutableMap()
                                .apply {
                                    this["positionNumber"]=clickItem.position.toString()
                                    this["skuID"]=product.skuId.toString()
                                    this["skuName"]= product.skuName
                                })
                        // startBuyUnitNum is truncated to Int and used as the added quantity. The
                        // Firebase add-to-cart event fires only when success is exactly true.
                        ApiFactory.instance.addCart(product.skuId, product.startBuyUnitNum.toInt())
                                .doOnNext { entity ->
                                    if (entity.success == true) FirebaseAnalyticsUtil.trackAddToCart(product, product.startBuyUnitNum.toInt())
                                }
                    }
                    .doOnNext { (context as BaseActivity<*>).dismissLoading() }
                    .to(RxUtil.autoDispose(viewLifecycleOwner))
                    .subscribe { entity ->
                        CartUtil.showAddToast(entity, requireContext())
                    }
        }

       /**
        * Valid only while the fragment's view binding exists.
        */
       fun   getRecyclerView(): RecyclerView {
            return  mBinding.categoryRecyclerview;
        }
    }

    /**
     * Adds 4.5dp on each horizontal side of every cell, so two adjacent columns sit 9dp apart and
     * each column has a 4.5dp outer edge; no vertical offset is set.
     */
    private class SkuDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

        /**
         * Computed once on first use and reused for every item, since the density conversion needs
         * the context.
         */
        val minMargin by lazy { SystemUtil.dip2px(context, 4.5f) }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The base call clears outRect to zero; left and right are then overwritten while top
            // and bottom stay 0.
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = minMargin
            outRect.right = minMargin
        }

    }

}
