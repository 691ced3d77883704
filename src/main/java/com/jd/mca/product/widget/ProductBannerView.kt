/*
 * Shows a product's image carousel in a vertical LinearLayout. updateImages installs a ViewPager2
 * adapter that builds one BannerFragment per SkuImage, and a page-selection subscription keeps the
 * current-page text in step with the total-count text. updateMark switches the corner badges and a
 * bottom label based on flags of an AggregateSku. While the view is attached, a broadcast receiver
 * listens for "ACTION_SHOW_PRODUCT_IMAGE" and opens ProductImageActivity with the whole image list
 * as JSON; tapping a page opens the same activity with only img500 URLs. The host context must be
 * both a LifecycleOwner and a FragmentActivity, since init and updateImages cast it to each.
 */
package com.jd.mca.product.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.viewpager2.pageSelections
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.SkuImage
import com.jd.mca.base.BasePageFragment
import com.jd.mca.databinding.FragmentProductBannerBinding
import com.jd.mca.databinding.ProductBannerLayoutBinding
import com.jd.mca.product.ProductImageActivity
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.luck.picture.lib.tools.ScreenUtils

class ProductBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
): LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * The same context object is used both to register and to unregister the receiver.
     */
    private val mContext: Context = context
    private lateinit var mBinding:ProductBannerLayoutBinding
    /**
     * Starts empty, so a broadcast opens nothing until updateImages has supplied images with a
     * usable img500.
     */
    private var mImages:List<SkuImage> = listOf()
    private val mReceiver =object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            // The placeholder list built by updateImages never passes this check, because its
            // single entry has a null img500.
            if(intent.action =="ACTION_SHOW_PRODUCT_IMAGE" && hasImages(mImages)){
                try {
                    val intent = Intent(context, ProductImageActivity::class.java)
                    // A context that is not an Activity can only start an activity with NEW_TASK
                    // set.
                    intent.flags =Intent.FLAG_ACTIVITY_NEW_TASK
                    // The full SkuImage objects are serialized here, whereas a page tap sends only
                    // URL strings and a position.
                    intent.putExtra("TAG_DATA", Gson().toJson(mImages))
                    context.startActivity(intent)
                }catch (e:Exception){
                    // Launch failures are reported to analytics rather than rethrown; the method
                    // label tells this path apart from the page-tap path.
                    JDAnalytics.trackEvent("goodsdetail", "app_error", mapOf<String, String>(
                        "method" to "startActivity_ProductImageActivity2",
                        "Exception" to e.toString())
                    )
                }
            }
        }
    }

    init {
        // Passing this as the parent attaches the inflated children directly to this layout.
        mBinding =ProductBannerLayoutBinding.inflate(LayoutInflater.from(context), this)
        orientation =VERTICAL
        // INVISIBLE still reserves the view's space; updateImages makes it visible.
        visibility =INVISIBLE
        background =ContextCompat.getDrawable(context,R.color.white)
        // 去除掉ViewPager2里面的RecycleView的GlowEffect效果
        (mBinding.bannerViewpager.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        // The emitted index is zero-based, so the third page shows "3" next to the total from
        // countTextview.
        mBinding.bannerViewpager.pageSelections()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {index->
                mBinding.currentTextview.text =(index+1).toString()
            }

        // Runs later from the message queue; the status-bar spacer is given the status bar's
        // height so the content below clears it.
        post{
            mBinding.vStatusBar.apply {
                val lp =layoutParams as MarginLayoutParams
                lp.height =SystemUtil.getStatusBarHeight(context)
                layoutParams =lp
            }
        }
    }

    /**
     * 是否有显示有效的大图数据
     */
    private fun hasImages(list:List<SkuImage>):Boolean{
        // Returns true at the first image with a non-empty img500; an empty list returns false.
        list.forEach { image->
            if(!image.img500.isNullOrEmpty()){
                return true
            }
        }
        return false
    }

    fun updateImages(images:List<SkuImage>?, preloadImgUrl: String?) {
        visibility = VISIBLE
        // A null or empty list becomes one all-null SkuImage, so the pager still has one page and
        // the count reads "1"; that page loads no image.
        mImages = if (images.isNullOrEmpty()) {
            listOf(
                SkuImage(
                    null, null, null, null
                )
            )

        } else {
            images
        }
        mBinding.countTextview.text = mImages.size.toString()
        // Each call replaces the adapter, and the pager rebuilds its pages from the new list.
        mBinding.bannerViewpager.adapter =BannerFragmentAdapter(context as FragmentActivity, mImages, preloadImgUrl)
    }

    fun updateMark(sku: AggregateSku) {
        sku.let {
            //设置角标
            mBinding.layoutPdMark.visibility = GONE
            mBinding.ivFreshFlag.visibility = GONE
            mBinding.ivGlobalFlag.visibility = GONE
            // Converts 20dp to pixels; the value is used as the icon's width and height, not as
            // padding.
            val padding = SystemUtil.dip2px(context, 20F)
            // At most one badge is shown, in this priority: fresh, then crossBorder, then
            // drop-shipping. A SKU that is both fresh and cross-border shows only the fresh flag.
            when {
                //生鲜
                it.fresh == true -> {
                    mBinding.ivFreshFlag.visibility = VISIBLE
                }
                //跨境
                it.crossBorder -> {
                    mBinding.ivGlobalFlag.visibility = VISIBLE
                }
                else -> {
                    //代发
                    if (it.dropShippingDesc != null && it.dropShippingDesc!!.isNotEmpty()) {
                        mBinding.layoutPdMark.visibility = VISIBLE
                        mBinding.layoutPdMark.background =
                            context.getDrawable(R.drawable.bg_pd_mark_delivery)
                        val icon = context.getDrawable(R.drawable.icon_pd_mark_delivery)
                        // setCompoundDrawables draws using the drawable's bounds, so without this
                        // the icon would have no size.
                        icon?.setBounds(0, 0, padding, padding)
                        mBinding.tvPdMarkTitle.setCompoundDrawables(icon, null, null, null)
                        mBinding.tvPdMarkTitle.text =
                            context.getString(R.string.product_detail_mark_title_delivery)
                        mBinding.tvPdMarkContent.text = it.dropShippingDesc
                    } else {
                        mBinding.layoutPdMark.visibility = GONE
                    }
                }
            }

            val ivLabel=mBinding.ivProductLabel
            // replaceOnly takes priority over lowPriceGuaranteed; each uses its own image and
            // bottom margin (40dp or 11dp).
            when {
                it.replaceOnly == true -> {
                    mBinding.ivProductLabel.setImageResource(R.drawable.ic_180_days_replacement)
                    mBinding.ivProductLabel.visibility = VISIBLE
                    ivLabel.updateLayoutParams<MarginLayoutParams> {
                        //bottom margin
                        bottomMargin = ScreenUtils.dip2px(ivLabel.context, 40f)
                    }
                }

                it.lowPriceGuaranteed == true -> {
                    mBinding.ivProductLabel.setImageResource(R.drawable.ic_product_label_lpg)
                    mBinding.ivProductLabel.visibility = VISIBLE
                    ivLabel.updateLayoutParams<MarginLayoutParams> {
                        //bottom margin
                        bottomMargin = ScreenUtils.dip2px(ivLabel.context, 11f)
                    }
                }

                else -> {
                    mBinding.ivProductLabel.visibility = GONE
                }
            }


        }
    }

    /** The receiver is registered while the view is attached, so each detach pairs with one registration. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // From API level O on, the receiver is registered with the not-exported flag; older
        // versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.registerReceiver(mReceiver, IntentFilter("ACTION_SHOW_PRODUCT_IMAGE"), Context.RECEIVER_NOT_EXPORTED)
        }else{
            mContext.registerReceiver(mReceiver, IntentFilter("ACTION_SHOW_PRODUCT_IMAGE"))
        }
    }

    /**
     * unregisterReceiver throws if the receiver is not registered; that exception is ignored.
     */
    override fun onDetachedFromWindow() {
        try {
            mContext.unregisterReceiver(mReceiver)
        }catch (e:Exception){

        }

        // The receiver is unregistered before the superclass finishes detaching.
        super.onDetachedFromWindow()
    }
    private class BannerFragmentAdapter constructor(
        activity: FragmentActivity,
        private val data: List<SkuImage>,
        private val preloadImgUrl: String?
    ) : FragmentStateAdapter(activity) {

        /**
         * After updateImages this count is at least one.
         */
        override fun getItemCount(): Int = data.size

        override fun createFragment(position: Int): Fragment {
            // Every page receives the whole list and works out its own entry from position.
            return BannerFragment.newInstance(data, position, preloadImgUrl)
        }

    }

    /**
     * Its state comes only from setData, which newInstance calls before returning the fragment.
     */
    class BannerFragment : BasePageFragment<FragmentProductBannerBinding>(R.layout.fragment_product_banner) {
        private var mImgUrls: List<String?> = listOf()
        private var mImgUrl: String? = null
        private var mViewerPosition = 0
        private var mPosition = 0
        private var mPreloadUrl: String? = null

        fun setData(images: List<SkuImage>, position: Int, preloadImgUrl: String?) {
            // Keeps the order of the images but drops those whose img500 is null.
            mImgUrls = images.filter { it.img500 != null }.map { it.img500 }
            mImgUrl = images.getOrNull(position)?.img500
            // Maps the pager position to an index in mImgUrls. For images [a, null, c] at position
            // 2, mImgUrls is [a, c] and this gives 1, which points at c.
            mViewerPosition = images.take(position).count { it.img500 != null }
            mPosition = position
            mPreloadUrl = preloadImgUrl
        }

        override fun initBinding(view: View): FragmentProductBannerBinding {
            return FragmentProductBannerBinding.bind(view)
        }

        override fun reload() {
        }

        override fun init() {
            // Both theme fields of the base fragment are set to LIGHT.
            mStatusBarTheme = Theme.LIGHT
            statusBarTheme = Theme.LIGHT
            // Images without img500 are dropped from the viewer list; a page whose own entry has
            // no img500 loads no image and takes no clicks.
            if (mImgUrl != null) {
                val imgUrl = mImgUrl
                // 如果是第一张图片且提供了预加载图片URL，使用预加载
                if (!mPreloadUrl.isNullOrBlank() && mPosition == 0) {
                    ImageUtil.loadImageWithPreload(
                        mBinding.bannerImageview,
                        imgUrl,
                        mBinding.bannerPreloadImageview,
                        mPreloadUrl
                    )
                } else {
                    ImageUtil.loadImage(
                        mBinding.bannerImageview,
                        imgUrl,
                        R.drawable.product_image_placeholder
                    )
                }

                // Taps are ignored when the URL is empty but not null. singleClick is applied
                // before subscribing, and the subscription is tied to this fragment through
                // RxUtil.autoDispose.
                mBinding.bannerImageview.clicks()
                    .filter { !imgUrl.isNullOrEmpty() }
                    .compose(RxUtil.singleClick())
                    .to(RxUtil.autoDispose(this))
                    .subscribe {
                        try {
                            val intent = Intent(context, ProductImageActivity::class.java)
                            intent.putExtra("TAG_DATA", Gson().toJson(mImgUrls))
                            // The position is an index into the filtered URL list, not the pager
                            // position.
                            intent.putExtra("TAG_POSITION", mViewerPosition)
                            startActivity(intent)
                        } catch (e: Exception) {
                            // Launch failures are only logged, under a method label different from
                            // the broadcast path.
                            JDAnalytics.trackEvent(
                                "goodsdetail", "app_error", mapOf<String, String>(
                                "method" to "startActivity_ProductImageActivity",
                                "Exception" to e.toString()
                            )
                            )
                        }
                    }

            }
        }

        companion object {

            fun newInstance(
                images: List<SkuImage>,
                position: Int,
                preloadImgUrl: String?
            ): BannerFragment {
                // setData is called before the fragment is returned and attached, so init sees its
                // data.
                val fragment = BannerFragment()
                fragment.setData(images, position, preloadImgUrl)
                return fragment
            }
        }
    }
}
