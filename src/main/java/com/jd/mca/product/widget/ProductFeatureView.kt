/*
 * Shows a product's feature card, made of a spec list, structured detail "floors" and an HTML
 * description, and `update` decides which of the three sections appear. Specs are drawn by
 * `SpecAdapter`. Floors are drawn by `FloorAdapter`, where each row holds its own `NodeAdapter`
 * for text, table and image nodes, and table nodes nest a `TableAdapter`. A titled floor can be
 * collapsed or expanded with a switch icon, and each toggle sends an analytics event carrying the
 * sku id from the latest `update`.
 */
package com.jd.mca.product.widget

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.SkuDetailFloorInfo
import com.jd.mca.api.entity.SkuDetailNodeEntity
import com.jd.mca.api.entity.SkuDetailTableEntity
import com.jd.mca.api.entity.SkuSpecEntity
import com.jd.mca.base.RxBaseMultiQuickAdapter
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemProductSpec2Binding
import com.jd.mca.databinding.ItemSkuDetailFloorBinding
import com.jd.mca.databinding.ItemSkuDetailTableBinding
import com.jd.mca.databinding.ProductFeatureLayoutBinding
import com.jd.mca.ext.imageUrlWithHttpPrefix
import com.jd.mca.ext.setUrlLinkText
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TextviewLinkUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Starts INVISIBLE rather than GONE, so it keeps its layout space until `update` shows it.
 */
class ProductFeatureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var mBinding: ProductFeatureLayoutBinding
    /**
     * Both adapters start empty; they are first touched in `init`, when they are attached to their
     * recycler views.
     */
    private val mSpecAdapter by lazy { SpecAdapter(emptyList()) }
    private val mFloorAdapter by lazy { FloorAdapter(emptyList()) }

    init {
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, R.drawable.common_white_corner_12_background)
        val inflater = LayoutInflater.from(context)
        // The two-argument binding inflate adds the layout's views under this LinearLayout.
        mBinding = ProductFeatureLayoutBinding.inflate(inflater, this)
        this.visibility = View.INVISIBLE
        mBinding.specRecyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mSpecAdapter
        }
        mBinding.nodeRecyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mFloorAdapter
        }
    }

    /**
     * The card hides as a whole only when all three inputs are empty. For example, no specs, two
     * floors and non-empty content make it visible, show the floors and hide the web view.
     */
    fun update(
        specs: List<SkuSpecEntity>, json: List<SkuDetailFloorInfo>, content: String, skuId: Long
    ) {
        this.visibility = if (specs.isEmpty() && json.isEmpty() && content.isEmpty()) {
            INVISIBLE
        } else {
            VISIBLE
        }
        if (specs.isNotEmpty()) {
            mBinding.specRecyclerview.visibility = View.VISIBLE
            mSpecAdapter.setNewData(specs)
        } else {
            mBinding.specRecyclerview.visibility = View.GONE
        }
        if (json.isNotEmpty()) {
            mBinding.nodeRecyclerview.visibility = View.VISIBLE
            // Set before new data so the click handlers, which read `mSkuId` when clicked, report
            // the sku of the latest update.
            mFloorAdapter.mSkuId = skuId
            mFloorAdapter.setNewData(json)
        } else {
            mBinding.nodeRecyclerview.visibility = View.GONE
        }
        // The rich-text description is shown only when there are no structured floors
        if (json.isEmpty() && content.isNotEmpty()) {
            mBinding.featureWebview.visibility = View.VISIBLE
            // The content is passed through `CommonUtil.addViewport` and loaded with no base URL.
            mBinding.featureWebview.doLoadDataWithBaseUrl(null, CommonUtil.addViewport(content))
        } else {
            mBinding.featureWebview.visibility = View.GONE
        }
    }

    private class SpecAdapter(data: List<SkuSpecEntity>) : RxBaseQuickAdapter<SkuSpecEntity, BaseViewHolder>(
        R.layout.item_product_spec2, data
    ) {
        override fun convert(holder: BaseViewHolder, item: SkuSpecEntity) {
            val itemBinding = getBinding(holder, ItemProductSpec2Binding::bind)
            itemBinding.specNameTextview.text = item.attrName
            // The values are joined with "/", so ["Red", "Blue"] shows "Red/Blue". An empty list
            // gives null, which leaves the value text empty.
            itemBinding.specValueTextview.text = item.attrValNames.reduceOrNull { acc, other -> "$acc/$other" }
        }
    }

    private class FloorAdapter(data: List<SkuDetailFloorInfo>) : RxBaseQuickAdapter<SkuDetailFloorInfo, FloorAdapter.FloorViewHolder>(R.layout.item_sku_detail_floor, data) {

        /**
         * Stays 0 until `update` sets it from a non-empty floor list.
         */
        var mSkuId: Long = 0

        override fun convert(holder: FloorViewHolder, item: SkuDetailFloorInfo) {
            val binding = getBinding(holder, ItemSkuDetailFloorBinding::bind)
            // A recycled holder would otherwise keep an older click subscription on the same icon,
            // so one tap would toggle twice and track the wrong floor.
            holder.floorSwitchDisposable?.dispose()
            holder.floorSwitchDisposable = null
            // Untitled floors have no header and cannot be collapsed, so their nodes always show.
            if (item.title.isNullOrEmpty()) {
                binding.llFloorTitle.visibility = View.GONE
                binding.rvSkuDetailNode.visibility = View.VISIBLE
            } else {
                binding.llFloorTitle.visibility = View.VISIBLE
                binding.tvFloorTitle.text = item.title
                // The toggle below changes only the views, not `item.expand`, so a rebind restores
                // the state from `item.expand`.
                binding.rvSkuDetailNode.visibility = if (item.expand) View.VISIBLE else View.GONE
                binding.ivFloorSwitch.isSelected = item.expand
                // The cast requires the adapter's context to be a LifecycleOwner. The subscription
                // is disposed with that lifecycle, as well as on the next rebind.
                holder.floorSwitchDisposable = binding.ivFloorSwitch.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(mContext as LifecycleOwner)).subscribe {
                    if (binding.ivFloorSwitch.isSelected) {
                        binding.ivFloorSwitch.isSelected = false
                        binding.rvSkuDetailNode.visibility = View.GONE
                    } else {
                        binding.ivFloorSwitch.isSelected = true
                        binding.rvSkuDetailNode.visibility = View.VISIBLE
                    }
                    // The type is 1 after expanding and 0 after collapsing, because it is read
                    // after the selection flips.
                    JDAnalytics.trackEvent(
                        "goodsdetail", "mca_goodsdetail_Click_floor_switch", mapOf(
                            "type" to (if (binding.ivFloorSwitch.isSelected) 1 else 0),
                            "skuID" to "${mSkuId}",
                            "title" to "${item.title}"
                        )
                    )
                }
            }
            // Keeps only nodes that have content for their type: text needs `desc`, a table needs
            // `nodeContent` and an image needs `src`. For example, a type 2 node with an empty
            // table is dropped, as is any other type. A null `nodeList` passes null on.
            holder.nodeAdapter.setNewData(item.nodeList?.filter {
                (it.type == 1 && !it.desc.isNullOrEmpty())
                        || (it.type == 2 && !it.nodeContent.isNullOrEmpty())
                        || (it.type == 3 && !it.src.isNullOrEmpty())
            })
        }

        /**
         * Each holder owns one node adapter, wired to its recycler view once in `init`, so rebinds
         * only replace the data.
         */
        inner class FloorViewHolder(view: View) : BaseViewHolder(view) {
            val nodeAdapter: NodeAdapter = NodeAdapter(emptyList())

            /** The floor switch click subscription from the latest bind, disposed on rebind. */
            var floorSwitchDisposable: Disposable? = null

            init {
                itemView.findViewById<RecyclerView>(R.id.rv_sku_detail_node).apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = nodeAdapter
                }
            }
        }

        /**
         * Maps item types 1, 2 and 3 to the text, table and image layouts.
         */
        inner class NodeAdapter(data: List<SkuDetailNodeEntity>) : RxBaseMultiQuickAdapter<SkuDetailNodeEntity, BaseViewHolder>(data) {
            init {
                addItemType(1, R.layout.item_sku_node_text)
                addItemType(2, R.layout.item_sku_node_table)
                addItemType(3, R.layout.item_sku_node_img)
            }

            /**
             * An item whose type is not 1, 2 or 3, or a null item, binds nothing.
             */
            override fun convert(helper: BaseViewHolder?, item: SkuDetailNodeEntity?) {
                when (item?.itemType) {
                    1 -> helper?.itemView?.findViewById<TextView>(R.id.tv_sku_node_des)?.apply {
                        typeface = if (item.bold) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
                        // Without this movement method, the URL spans set below would not receive
                        // taps.
                        movementMethod = LinkMovementMethod.getInstance()
                        setUrlLinkText(item.desc, object : TextviewLinkUtil.UrlLinkSpan.OnClickListener {
                            override fun onUrlLinkClick(widget: View, url: String) {
                                RouterUtil.goWebview(url)
                            }
                        })
                    }
                    // Each bind gives the nested list a new layout manager and table adapter. A
                    // null `nodeContent` leaves it with no adapter.
                    2 -> helper?.itemView?.findViewById<RecyclerView>(R.id.rv_sku_node_content)?.apply {
                        layoutManager = LinearLayoutManager(context)
                        adapter = item.nodeContent?.let { TableAdapter(it) }
                    }
                    3 -> helper?.itemView?.findViewById<ImageView>(R.id.iv_sku_node_src)?.apply {
                        // The source URL goes through `imageUrlWithHttpPrefix` and is loaded with
                        // fit-center scaling.
                        ImageUtil.loadImage(this, item.src.imageUrlWithHttpPrefix(), fitCenter = true)
                    }
                }

            }
        }

        inner class TableAdapter(data: List<SkuDetailTableEntity>) : RxBaseQuickAdapter<SkuDetailTableEntity, BaseViewHolder>(
            R.layout.item_sku_detail_table, data
        ) {
            /**
             * Each table entity becomes one row, with its name and its values.
             */
            override fun convert(holder: BaseViewHolder, item: SkuDetailTableEntity) {
                val binding = getBinding(holder, ItemSkuDetailTableBinding::bind)
                binding.tvTableName.text = item.name
                binding.tvTableValue.text = item.values
            }
        }
    }
}
