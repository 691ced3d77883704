/*
 * Shows a vertical list of order status entries as a timeline with collapsible text and a copy
 * entry for codes found in the text. The caller hands over entries, a last-node flag and an order
 * id through setData, and the inner adapter reads all three when it binds each row. Each row's
 * expanded state lives in the model's contentIsShowAll, so it survives rebinding. The context must
 * be a LifecycleOwner, because every Rx subscription here is disposed with that lifecycle.
 */
package com.jd.mca.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.entity.OrderUmsModel
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TimeUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.textview.EllipsizeTextView
import org.json.JSONArray

class OrderUmsChildNodeRecycleView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, style:Int = 0
) : RecyclerView(context,attrs,style) {
    private var mData = emptyList<OrderUmsModel>()
    /**
     * Created over an empty list; setData later swaps in the real rows through setNewData.
     */
    private val mAdapter = UmsChildNodeAdapter(mData)
    private var mIsLastNode = false
    private var mOrderId = ""

    init {
        this.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false)
        this.overScrollMode = View.OVER_SCROLL_NEVER
        this.adapter = mAdapter

        // After the first global layout only, the view's own params are stretched to MATCH_PARENT
        // in both directions; this needs the parent to hand out MarginLayoutParams, or the cast
        // throws.
        this.globalLayouts()
                .take(1)
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).run {
                        this.width = ViewGroup.MarginLayoutParams.MATCH_PARENT
                        this.height = ViewGroup.MarginLayoutParams.MATCH_PARENT
                        this
                    }
                }
    }

    /**
     * The flag and order id are stored before setNewData, so rows bound by that call already see
     * the new values.
     */
    fun setData(data: List<OrderUmsModel>, isLastNode: Boolean,orderId:String) {
        mIsLastNode = isLastNode
        mData = data
        mOrderId = orderId
        this.mAdapter.setNewData(mData)
    }

    /**
     * Binds one timeline row: connector lines, the dot, clamped text with an expand switch, a copy
     * button and the formatted time.
     */
    inner class UmsChildNodeAdapter(data: List<OrderUmsModel>) : RxBaseQuickAdapter<OrderUmsModel, BaseViewHolder>(R.layout.item_order_ums_child, data) {

        private val mContentDefaultLines = 5
        private val mContentMaxLines = 10

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OrderUmsModel) {

            // Position within the data list, with header rows not counted, so 0 is the first
            // entry.
            val index = helper.layoutPosition - headerLayoutCount
            val matchText = mutableListOf<String>()
            helper.itemView.run {
                // The first entry hides its dot and the rest show it, so only the entries after
                // the first are marked.
                if (index == 0) {
                    this.findViewById<TextView>(R.id.ums_child_node_point).visibility = View.INVISIBLE
                } else {
                    this.findViewById<TextView>(R.id.ums_child_node_point).visibility = View.VISIBLE
                }

                // On the last entry of the last node the lower line is hidden, so the timeline
                // ends there; the upper line shows unless this entry is also the first one.
                if (mIsLastNode && index == data.size - 1) {
                    if (index == 0) {
                        this.findViewById<View>(R.id.ums_child_node_line_top).visibility = View.INVISIBLE
                    } else {
                        this.findViewById<View>(R.id.ums_child_node_line_top).visibility = View.VISIBLE
                    }
                    this.findViewById<View>(R.id.ums_child_node_line).visibility = View.INVISIBLE
                } else {
                    this.findViewById<View>(R.id.ums_child_node_line).visibility = View.VISIBLE
                    this.findViewById<View>(R.id.ums_child_node_line_top).visibility = View.INVISIBLE
                }

                val contentStr = item.content
                if (contentStr != null) {
                    // Tokens come from the text after the last colon, e.g. "Shipped: SF123, code
                    // 4567" gives "", "SF123", "", "code", "4567"; the filter below leaves
                    // "SF123", "code", "4567".
                    val index = contentStr.lastIndexOf(":")
                    if (index != -1) {
                        contentStr.substring(index + 1).split(",", ".", ":", ";", "，", "。", "：", "；", "\n", " ").run { matchText.addAll(this) }
                    }
                    // For Chinese text, the part inside the last full-width bracket pair is
                    // tokenised as well.
                    if (CommonUtil.getLanguage() == "zh") {
                        try {
                            val leftIndex = contentStr.lastIndexOf("（")
                            val rightIndex = contentStr.lastIndexOf("）")
                            // If the closing bracket comes before the opening one, substring
                            // throws and the catch leaves the tokens gathered so far unchanged.
                            if (leftIndex > -1 && rightIndex > 0) {
                                contentStr.substring(leftIndex + 1, (rightIndex)).split(",", ".", ":", ";", "，", "。", "：", "；", "\n", " ").run { matchText.addAll(this) }
                            }
                        } catch (e: Exception) {
                        }
                    }


                    // Tokens that are blank or hold any character from this CJK range are dropped,
                    // so only tokens without Chinese characters remain for copying.
                    val chineseReg = Regex("[\u4E00-\u9FA5]")
                    matchText.filter { !it.isBlank() && !it.contains(chineseReg) }.run {
                        matchText.clear()
                        matchText.addAll(this)
                    }
                }

                this.findViewById<EllipsizeTextView>(R.id.content_textview).isSelected = this@OrderUmsChildNodeRecycleView.isSelected
                // Every bind starts clamped to 5 lines; the posted check below raises the limit to
                // 10 when the model says the text is expanded.
                this.findViewById<EllipsizeTextView>(R.id.content_textview).maxLines = mContentDefaultLines
                this.findViewById<EllipsizeTextView>(R.id.content_textview).text = contentStr?.trim() ?: ""
                // Overflow can only be known once the text has been laid out, so the check is
                // posted. The switch stays hidden only when the text fits and the row is not
                // expanded.
                this.findViewById<EllipsizeTextView>(R.id.content_textview).post {
                    if (!this.findViewById<EllipsizeTextView>(R.id.content_textview).isOverFlowed() && !item.contentIsShowAll) {
                        this.findViewById<TextView>(R.id.content_ellipsize_switch).visibility = View.GONE
                    } else {
                        this.findViewById<TextView>(R.id.content_ellipsize_switch).visibility = View.VISIBLE
                        val arrowDrawable: Drawable?
                        val switchHint = if (item.contentIsShowAll) {
                            arrowDrawable = context.getDrawable(R.drawable.arrow_up_order_ums)
                            this.findViewById<EllipsizeTextView>(R.id.content_textview).maxLines = mContentMaxLines
                            context.getString(R.string.order_ums_content_ellipsize)
                        } else {
                            arrowDrawable = context.getDrawable(R.drawable.arrow_down_order_ums)
                            this.findViewById<EllipsizeTextView>(R.id.content_textview).maxLines = mContentDefaultLines
                            context.getString(R.string.order_ums_content_expand)
                        }
                        this.findViewById<TextView>(R.id.content_ellipsize_switch).text = switchHint
                        arrowDrawable?.setBounds(0, 0, arrowDrawable.minimumWidth, arrowDrawable.minimumHeight)
                        this.findViewById<TextView>(R.id.content_ellipsize_switch).setCompoundDrawables(null, null, arrowDrawable, null)
                    }
                }
                // Clicking the switch flips contentIsShowAll on the model and swaps the line
                // limit, label and arrow. Storing the state on the model lets the next bind
                // restore it.
                this.findViewById<TextView>(R.id.content_ellipsize_switch).clicks()
                        .compose(RxUtil.singleClick())
                        .to(RxUtil.autoDispose(context as LifecycleOwner))
                        .subscribe {
                            val arrowDrawable: Drawable?
                            val switchHint = if (item.contentIsShowAll) {
                                arrowDrawable = context.getDrawable(R.drawable.arrow_down_order_ums)
                                this.findViewById<EllipsizeTextView>(R.id.content_textview).maxLines = mContentDefaultLines
                                item.contentIsShowAll = false
                                context.getString(R.string.order_ums_content_expand)
                            } else {
                                arrowDrawable = context.getDrawable(R.drawable.arrow_up_order_ums)
                                this.findViewById<EllipsizeTextView>(R.id.content_textview).maxLines = mContentMaxLines
                                item.contentIsShowAll = true
                                context.getString(R.string.order_ums_content_ellipsize)
                            }
                            this.findViewById<TextView>(R.id.content_ellipsize_switch).text = switchHint
                            arrowDrawable?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
                            this.findViewById<TextView>(R.id.content_ellipsize_switch).setCompoundDrawables(null, null, arrowDrawable, null)
                        }


                // 提取到物流单号/提货码时显示复制入口
                if (matchText.isNotEmpty()) {
                    this.findViewById<TextView>(R.id.tracking_number_copy).visibility = View.VISIBLE
                    this.findViewById<TextView>(R.id.content_ellipsize_switch).visibility = View.VISIBLE
                    // The copy dialog and the analytics event both receive the same filtered token
                    // list; the event sends it as a JSON array string together with the order id.
                    this.findViewById<TextView>(R.id.tracking_number_copy).clicks()
                            .compose(RxUtil.singleClick())
                            .to(RxUtil.autoDispose(context as LifecycleOwner))
                            .subscribe {
                                OrderUmsCopyDialog(context, matchText, mOrderId).show()
                                JDAnalytics.trackEvent("orderdetail", "mca_deliverydetails_Click_copynumber_all",
                                        mapOf("content" to JSONArray(matchText).toString(),
                                                "orderId" to mOrderId))
                            }
                } else {
                    this.findViewById<TextView>(R.id.tracking_number_copy).visibility = View.GONE
                }

                // operateTime is parsed to a Long and formatted with the full time pattern; if it
                // is null, the date text is set to null.
                this.findViewById<TextView>(R.id.date_textview).text =
                        item.operateTime?.toLong()?.let { CommonUtil.makeDateDesc(context, it, TimeUtil.defaultFullTimeFormatter) }

            }
        }
    }
}
