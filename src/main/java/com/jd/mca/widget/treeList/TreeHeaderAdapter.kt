/*
 * Binds each NodeBean of a flattened tree into a header row. Indentation grows with the node
 * level, which is capped at 3. Background tint, bottom line and top or bottom padding depend on
 * whether the row is a leaf or an expanded parent whose first child is a leaf. The title style is
 * picked by root, leaf and expanded state in that order. Leaf names are rendered with link spans:
 * links starting with http open through an ACTION_VIEW intent, and other links are copied. The
 * expand icon set depends on whether the first child is a leaf.
 */
package com.jd.mca.widget.treeList

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.ext.setUrlLinkText
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TextviewLinkUtil
import com.jd.mca.util.copyText

class TreeHeaderAdapter constructor(data: List<NodeBean>) : RxBaseQuickAdapter<NodeBean, BaseViewHolder>(R.layout.tree_header_item, data) {

    override fun convert(helper: BaseViewHolder, item: NodeBean) {
        val tvTitle = helper.itemView.findViewById<TextView>(R.id.mTreeHeaderName)
        val ivDirect = helper.itemView.findViewById<ImageView>(R.id.mTreeHeaderExpand)
        val lineBottom = helper.itemView.findViewById<View>(R.id.mTreeLine)
        val linTreeHead = helper.itemView.findViewById<View>(R.id.mTreeHeaderLin)
        // The level is capped so deep nodes stop indenting. For example, level 5 becomes 3, giving
        // 18dp + 3 × 6dp = 36dp; level 2 gives 30dp. Each term is converted to px separately.
        val level = item.level.coerceAtMost(3)
        val levelPadding = SystemUtil.dip2px(mContext, 18f) + level * SystemUtil.dip2px(mContext, 6f)
        val rightPadding = SystemUtil.dip2px(mContext, 16f)
        var topPadding = SystemUtil.dip2px(mContext, 16f)
        var bottomPadding = SystemUtil.dip2px(mContext, 16f)
        val lineLeftMargin:Int
        // Leaf rows get the tinted background, a full-width line (margin 0) and no top padding, so
        // they sit tight under their parent.
        if (item.isLeaf) {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FFF9F8))
            lineBottom.visibility = View.VISIBLE
            lineLeftMargin = 0
            topPadding = 0
        } else if(item.fistChild?.isLeaf == true && item.isExpand) {
            lineLeftMargin = levelPadding
            bottomPadding = SystemUtil.dip2px(mContext, 14f)
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FFF9F8))
            lineBottom.visibility = View.GONE
        } else {
            lineLeftMargin = levelPadding
            helper.itemView.setBackgroundColor(Color.TRANSPARENT)
            lineBottom.visibility = View.VISIBLE
        }

        // The cast requires the header's parent to be a LinearLayout. Reassigning layoutParams
        // makes the new margins take effect, because setLayoutParams requests a layout.
        val layoutParams = linTreeHead.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(levelPadding, topPadding, rightPadding, bottomPadding)
        linTreeHead.layoutParams = layoutParams
        val layoutParamsline = lineBottom.layoutParams as LinearLayout.LayoutParams
        layoutParamsline.setMargins(lineLeftMargin, 0, 0, 0)
        lineBottom.layoutParams = layoutParamsline
        // The root check comes first, so a root row gets the 16sp bold style even if it is also a
        // leaf or expanded.
        if(item.isRootNode){
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.text_33))
        }else if(item.isLeaf){
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.text_66))
        }else if(item.isExpand){
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.text_33))
        }else{
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.text_33))
        }
        if (item.isLeaf) {
            // LinkMovementMethod is needed for taps on the spans set by setUrlLinkText to reach
            // onUrlLinkClick.
            tvTitle.movementMethod = LinkMovementMethod.getInstance()
            tvTitle.setUrlLinkText(
                item.name,
                object: TextviewLinkUtil.UrlLinkSpan.OnClickListener {
                    override fun onUrlLinkClick(widget: View, url: String) {
                        try {
                            // The "http" prefix also matches https. Any exception, such as no
                            // activity handling the intent, is caught and the tap does nothing.
                            if(url.startsWith("http")){
                                val it = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                mContext.startActivity(it)
                            }else{
                                tvTitle.copyText(url)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            )
        } else {
            // View holders are recycled, so non-leaf rows reset the movement method; otherwise a
            // row last bound as a leaf would keep link handling.
            tvTitle.movementMethod = null
            tvTitle.text = item.name
        }
        val fistChild = item.fistChild
        // Parents of leaves use the question icons and other parents use the review icons; in both
        // sets, "less" means expanded and "more" means collapsed.
        if(fistChild!=null && fistChild.isLeaf) {
            ivDirect.setImageResource(if(item.isExpand) R.drawable.icon_question_less else R.drawable.icon_question_more)
        }else {
            ivDirect.setImageResource(if(item.isExpand) R.drawable.icon_review_less else R.drawable.icon_review_more)
        }
        helper.setVisible(R.id.mTreeHeaderExpand, !item.isLeaf)
    }

}
