/*
 * Draws a row of five equal-width tabs, each built by index from the parallel icon, text and tag
 * lists, and reports tab changes as tag strings. A click on another tab is logged, recolors every
 * tab through setTabIcon and is emitted by navigates(). A click on the tab that is already current
 * is emitted by resetChildFragment() instead. Cart and message counts drive badge labels on the
 * cart and more tabs, and all subscriptions end with the lifecycle of the hosting context.
 */
package com.jd.mca.main.widget

import android.content.Context
import android.graphics.Typeface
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
import com.jd.mca.util.CartUtil
import com.jd.mca.util.MessageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class BottomTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), INavigator {

    /**
     * Carries tags of click-driven tab switches; as a PublishSubject it delivers only to observers
     * already subscribed, so earlier switches are not replayed.
     */
    private val mNavigateSubject = PublishSubject.create<String>()
    /**
     * Carries the tag of a tab clicked while it is already current, so the host can reset that
     * tab's content.
     */
    private val mResetSubject = PublishSubject.create<String>()
    private var mCurrentTabTag = ""
    /**
     * The icon lists, mTexts and mTags are read by the same index, so their order must match the
     * order in which children are added.
     */
    private val mDefaultResIds = arrayListOf(
        R.drawable.ic_bottom_tab_home_default,
        R.drawable.ic_bottom_tab_deals_default,
        R.drawable.ic_bottom_tab_category_default,
        R.drawable.ic_bottom_tab_cart_default,
        R.drawable.ic_bottom_tab_more_default
    )
    private val mSelectedResIds = arrayListOf(
        R.drawable.ic_bottom_tab_home_selected,
        R.drawable.ic_bottom_tab_deals_selected,
        R.drawable.ic_bottom_tab_category_selected,
        R.drawable.ic_bottom_tab_cart_selected,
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
        "TAB_TAG_HOME",
        "TAB_TAG_DEALS",
        "TAB_TAG_CATEGORY",
        "TAB_TAG_CART",
        "TAB_TAG_MORE"
    )
    /**
     * Resolved on first use, when setTabIcon first colors a label.
     */
    private val selectColor by lazy { ContextCompat.getColor(context, R.color.color_fe5620) }
    private val unSelectColor by lazy { ContextCompat.getColor(context, R.color.text_33) }

    init {
        orientation = HORIZONTAL

        mTags.forEachIndexed { index, s ->
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_bottom_tab, this, false)
            // The tag is what clicks, badge lookups and setTabIcon compare against, so tab
            // identity rests on it rather than on position.
            itemView.tag = s
            itemView.findViewById<TextView>(R.id.tab_textview)
                .text = mTexts[index]

            // Casting context to LifecycleOwner means the host context must be one, or
            // construction throws; the reset check runs before the filter, so a repeat click on
            // the current tab reaches mResetSubject but never navigation.
            itemView.clicks()
                .compose(RxUtil.singleClick())
                .doOnNext {
                    if (s == mCurrentTabTag){
                        mResetSubject.onNext(s)
                    }
                }
                .filter { itemView.tag != mCurrentTabTag }
                .map { itemView.tag.toString() }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    //埋点
                    trackNavigatesData(it)
                    // Tracking must run first because it reads mCurrentTabTag as the tab being
                    // left, which updateTabs then overwrites.
                    updateTabs(it)
                }
            // Width 0 with weight 1 splits the bar evenly among the tabs.
            addView(itemView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }

        // No tab has an empty tag, so every tab starts unselected and nothing is emitted.
        navigateTab("")

        CartUtil.cartCountChanges()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                children.firstOrNull { child -> child.tag == "TAB_TAG_CART" }?.let { root ->
                    root.findViewById<TextView>(R.id.cart_count_textview).apply {
                        // A count of 0 or less hides the badge; 5 shows "5", and 150 shows "99+".
                        visibility = if (it > 0) VISIBLE else GONE
                        text = if (it > 99) "99+" else it.toString()
                    }
                }
            }
        MessageUtil.onMessageCountChange()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The more tab shows the message count in the same badge view id that the cart tab
                // uses.
                children.firstOrNull { child -> child.tag == "TAB_TAG_MORE" }?.let { root ->
                    root.findViewById<TextView>(R.id.cart_count_textview).apply {
                        visibility = if (it > 0) VISIBLE else GONE
                        text = if (it > 99) "99+" else it.toString()
                    }
                }
            }
    }

    private fun setTabIcon(tabTag: String) {
        // Picks icons by child index, so it needs the resource lists to still hold an entry for
        // each child.
        children.forEachIndexed { index, view ->
            val imageView = view.findViewById<ImageView>(R.id.tab_imageview)
            val textView = view.findViewById<TextView>(R.id.tab_textview)
            val typeface: Typeface

            if (tabTag == view.tag) {
                imageView.setImageResource(mSelectedResIds[index])
                textView.setTextColor(selectColor)
                typeface = Typeface.DEFAULT_BOLD
            } else {
                imageView.setImageResource(mDefaultResIds[index])
                textView.setTextColor(unSelectColor)
                typeface = Typeface.DEFAULT
            }

            textView.typeface = typeface
        }
    }

    /**
     * Empties the lists that setTabIcon reads; views already added keep their tags and texts.
     */
    override fun clear() {
        mDefaultResIds.clear()
        mSelectedResIds.clear()
        mTags.clear()
    }

    /**
     * Unlike navigateTab, this also emits the tag on navigates().
     */
    override fun updateTabs(tag: String) {
        mCurrentTabTag = tag
        setTabIcon(tag)
        mNavigateSubject.onNext(tag)
    }

    val currentTag: String
        get() = mCurrentTabTag

    /**
     * Sets the selection without emitting, for changes driven by the host rather than by a click.
     */
    fun navigateTab(tag: String) {
        mCurrentTabTag = tag
        setTabIcon(tag)
    }

    override fun navigates(): Observable<String> = mNavigateSubject

    fun resetChildFragment(): Observable<String> = mResetSubject

    private fun trackNavigatesData(tag: String) {
        // Unknown tags, including the empty starting tag, map to an empty label.
        val current = when (mCurrentTabTag) {
            "TAB_TAG_DEALS" -> "Deals"
            "TAB_TAG_CATEGORY" -> "Categories"
            "TAB_TAG_CART" -> "Cart"
            "TAB_TAG_HOME" -> "Home"
            "TAB_TAG_MORE" -> "Profile"
            else -> ""
        }

        val target = when (tag) {
            "TAB_TAG_DEALS" -> "Deals"
            "TAB_TAG_CATEGORY" -> "Categories"
            "TAB_TAG_CART" -> "Cart"
            "TAB_TAG_HOME" -> "Home"
            "TAB_TAG_MORE" -> "Profile"
            else -> ""
        }

        JDAnalytics.trackEvent(null, "mca_Click_bottom_navigation_bar", mapOf("target" to target, "current" to current))
    }
}
