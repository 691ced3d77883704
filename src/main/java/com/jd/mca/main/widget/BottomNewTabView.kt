/*
 * A horizontal bar of two tabs, each inflated from one item layout, whose clicks pass through a
 * single-click filter, an optional login gate and then selection. Tapping the tab that is already
 * current emits its tag on mResetSubject and goes no further. Tapping another tab records it in
 * mCurrentTabTag, restyles every child and emits the tag on mNavigateSubject. navigateTab restyles
 * without emitting. The icon, text and tag lists are read by child index, so they must keep the
 * same order and length as the children.
 */
package com.jd.mca.main.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class BottomNewTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleTheme: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleTheme),
    INavigator {

    companion object {
        private const val TAB_TAG_HOME = "TAB_TAG_HOME"
        private const val TAB_TAG_ORDER = "TAB_TAG_ORDER"
    }

    private val mNavigateSubject = PublishSubject.create<String>()
    internal val mResetSubject = PublishSubject.create<String>()
    /**
     * Read by child position in setTabIcon, so index 0 is the home tab and index 1 is the order
     * tab, matching mTags.
     */
    private val mDefaultResIds = arrayListOf(
        R.drawable.ic_bottom_tab_new_home,
        R.drawable.ic_bottom_tab_new_order
    )
    private val mSelectedResIds = arrayListOf(
        R.drawable.ic_bottom_tab_new_home_selected,
        R.drawable.ic_bottom_tab_new_order_selected
    )
    private val mTexts = arrayListOf(
        context.getString(R.string.bottom_tab_home),
        context.getString(R.string.bottom_new_tab_order)
    )

    private val mTags = arrayListOf(TAB_TAG_HOME, TAB_TAG_ORDER)
    /**
     * An empty string matches no tab, so the navigateTab("") call in init starts both tabs in the
     * unselected style.
     */
    internal var mCurrentTabTag = ""

    private val selectColor by lazy { ContextCompat.getColor(context, R.color.color_fe5620) }
    private val unSelectColor by lazy { ContextCompat.getColor(context, R.color.text_33) }

    fun getCurrentTag() = mCurrentTabTag

    init {
        orientation = HORIZONTAL
        for ((index, tag) in mTags.withIndex()) {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_bottom_tab, this, false)
            itemView.tag = tag
            itemView.findViewById<TextView>(R.id.tab_textview).text = mTexts[index]
            itemView.clicks()
                .compose(RxUtil.singleClick())
                .doOnNext {
                    // The reset is emitted before the filter below drops the click, so
                    // resetChildFragment subscribers see re-taps that never reach navigates().
                    if (tag == mCurrentTabTag) {
                        mResetSubject.onNext(tag)
                    }
                }
                .filter {
                    itemView.tag != mCurrentTabTag
                }
                .switchMap {
                    // The order tab waits only for the first login result and passes it on when it
                    // is true, so a false result leaves the selection unchanged. switchMap drops a
                    // pending login result if another click arrives first.
                    if (itemView.tag == TAB_TAG_ORDER) {
                        JDAnalytics.trackEvent("OrderCenter_List", "Myorder_Click")
                        LoginUtil.requestLogin(context, true)
                            .take(1)
                            .filter { it }
                            .map {
                                itemView.tag
                            }
                    } else {
                        Observable.just(itemView.tag)
                    }
                }
                .map {
                    itemView.tag.toString()
                }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // This call comes before updateTabs, so mCurrentTabTag still holds the
                    // previously selected tab here.
                    trackNavigatesData(it)
                    updateTabs(it)
                }

            // A width of 0 with weight 1 gives each tab an equal share of the bar.
            addView(itemView, LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F))
        }
        navigateTab("")
    }

    private fun setTabIcon(tabTag: String) {
        children.forEachIndexed { index, view ->
            val imageView = view.findViewById<ImageView>(R.id.tab_imageview)
            val textView = view.findViewById<TextView>(R.id.tab_textview)
            // For example, with tabTag TAB_TAG_ORDER, child 1 gets mSelectedResIds[1] and bold
            // text, while child 0 gets its default icon and regular text.
            if (tabTag == view.tag) {
                imageView.setImageResource(mSelectedResIds[index])
                textView.setTextColor(selectColor)
                textView.typeface = Typeface.DEFAULT_BOLD

            } else {
                imageView.setImageResource(mDefaultResIds[index])
                textView.setTextColor(unSelectColor)
                textView.typeface = Typeface.DEFAULT
            }
        }
    }

    override fun clear() {
        mDefaultResIds.clear()
        mSelectedResIds.clear()
        mTags.clear()
    }

    override fun updateTabs(tag: String) {
        // The state is set before the emission, so subscribers that call getCurrentTag already see
        // the new tag.
        mCurrentTabTag = tag
        setTabIcon(tag)
        mNavigateSubject.onNext(tag)
    }

    // Selects a tab visually without emitting a navigation event
    fun navigateTab(tag: String) {
        mCurrentTabTag = tag
        setTabIcon(tag)
    }

    override fun navigates(): Observable<String> {
        return mNavigateSubject
    }

    fun resetChildFragment(): Observable<String> {
        return mResetSubject
    }

    private fun trackNavigatesData(tag: String) {
        if (mCurrentTabTag == TAB_TAG_HOME) {
        } else if (mCurrentTabTag == TAB_TAG_ORDER) {
        }
        if (tag == TAB_TAG_HOME) {
        } else if (tag == TAB_TAG_ORDER) {
        }
    }
}
