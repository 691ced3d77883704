/*
 * Builds a horizontal row of five equally wide tabs, each inflated from one item layout and tagged
 * with a string from mTags. The icon, text and tag lists are read by the same index, so they must
 * keep the same length and order. A tap is throttled, logged to analytics, and then opens
 * HomeActivity with the tapped tag as an extra before finishing the hosting activity. A cart-count
 * stream keeps the cart tab's badge current for the host's lifecycle, and highLightItemCategory
 * marks the category tab as selected later on.
 */
package com.jd.mca.product.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.main.HomeActivity
import com.jd.mca.util.CartUtil
import com.jd.mca.util.MemberUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics

/**
 * The context must be both a LifecycleOwner and a BaseActivity, because init and the click handler
 * cast it to each without checking.
 */
class ProductBottomTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val mDefaultResIds = listOf(
        R.drawable.ic_bottom_tab_home_default,
        R.drawable.ic_bottom_tab_deals_default,
        R.drawable.ic_bottom_tab_category_default,
        R.drawable.ic_bottom_tab_cart_default,
        R.drawable.ic_bottom_tab_more_default
    )

    private val mSelectedResIds = arrayListOf(
        R.drawable.ic_bottom_tab_home_selected, R.drawable.ic_bottom_tab_deals_selected,
        R.drawable.ic_bottom_tab_category_selected, R.drawable.ic_bottom_tab_cart_selected,
        R.drawable.ic_bottom_tab_more_selected
    )

    private val mTexts = arrayListOf(
        context.getString(R.string.bottom_tab_home),
        context.getString(R.string.bottom_tab_deals),
        context.getString(R.string.bottom_tab_category),
        context.getString(R.string.bottom_tab_cart),
        context.getString(R.string.bottom_tab_me)
    )

    private val mTags = arrayListOf(
        "TAB_TAG_HOME", "TAB_TAG_DEALS",
        "TAB_TAG_CATEGORY", "TAB_TAG_CART",
        "TAB_TAG_MORE"
    )
    /**
     * Color resource ids shared by every tab, resolved to actual colors only when they are
     * applied.
     */
    private val mDefaultTextColorIds = R.color.text_33
    private val mSelectedTextColorIds = R.color.color_fe5620

    init {
        orientation = HORIZONTAL
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ProductBottomTabView)
        // selectTag is compared with the list index, not with a tag string. The default of -1
        // matches no index, so every tab starts unselected, while 2 would start the category tab
        // selected.
        val selectTag = typeArray.getInteger(R.styleable.ProductBottomTabView_selectTag, -1)
        val navEnable = typeArray.getBoolean(R.styleable.ProductBottomTabView_navEnable, true)

        mTags.forEachIndexed { index, tag ->
            val tabItem = LayoutInflater.from(context).inflate(R.layout.item_bottom_tab, this, false)
            val textView: TextView = tabItem.findViewById(R.id.tab_textview)
            val imageView: ImageView = tabItem.findViewById(R.id.tab_imageview)
            // The tag is read back both by the click stream and by the cart-badge lookup.
            tabItem.tag = tag

            textView.text = mTexts[index]
            val imageResId = if (index == selectTag) mSelectedResIds[index] else mDefaultResIds[index]
            imageView.setImageResource(imageResId)
            val textColorId = if (index == selectTag) mSelectedTextColorIds else mDefaultTextColorIds
            textView.setTextColor(ContextCompat.getColor(context, textColorId))
            // singleClick throttles repeated taps, and autoDispose ends the subscription with the
            // host lifecycle.
            tabItem.clicks().compose(RxUtil.singleClick())
                .map { tabItem.tag.toString() }
                .filter { it != "TAB_TAG_MEMBERSHIP"
                        || navEnable
                        || (MemberUtil.isMember(context) && it == "TAB_TAG_MEMBERSHIP") }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    JDAnalytics.trackEvent(
                        "goodsdetail",
                        "mca_goodsdetail_Click_bottomTab",
                        mapOf("TAG_NAV_TAB" to it)
                    )

                    val intent = Intent(context, HomeActivity::class.java)
                    intent.putExtra("TAG_NAV_TAB", it)
                    context.startActivity(intent)
                    (context as BaseActivity<*>).finish()
                }
            // A width of 0 with a weight of 1 splits the row evenly, so each of five tabs gets a
            // fifth.
            addView(tabItem, LayoutParams(0, LayoutParams.MATCH_PARENT).apply { weight = 1f })
        }
        CartUtil.cartCountChanges().compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { count ->
                children.firstOrNull { it.tag == "TAB_TAG_CART" }?.let { v ->
                    val tvCount = v.findViewById<TextView>(R.id.cart_count_textview)
                    // Zero or negative counts hide the badge.
                    tvCount.visibility = if (count > 0) View.VISIBLE else View.GONE
                    // For example, 42 shows "42" and 150 shows "99+".
                    tvCount.text = if (count <= 99) count.toString() else "99+"
                }
            }
        // Every attribute has already been read, so the typed array can be recycled here.
        typeArray.recycle()
    }

    fun highLightItemCategory() {
        val targetTag = "TAB_TAG_CATEGORY"
        // The index in mTags equals the child index only because children were added in mTags
        // order and no others were added.
        val categoryItemIndex = mTags.indexOf(targetTag)
        if (categoryItemIndex >= 0) {
            // The safe cast yields null, and so nothing happens, if that child is not a ViewGroup.
            val categoryItem = getChildAt(categoryItemIndex) as? ViewGroup
            categoryItem?.let {
                it.findViewById<TextView>(R.id.tab_textview)
                    ?.setTextColor(ContextCompat.getColor(it.context, mSelectedTextColorIds))
                // Other tabs are not reset, so a tab chosen by selectTag stays highlighted as
                // well.
                it.findViewById<ImageView>(R.id.tab_imageview)
                    ?.setImageResource(R.drawable.ic_bottom_tab_category_selected)
            }
        }
    }
}
