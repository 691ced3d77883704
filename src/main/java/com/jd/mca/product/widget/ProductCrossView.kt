/*
 * Shows a white rounded card listing a SKU's common services, hidden until update supplies a
 * non-empty list. The card inflates its layout and wires a vertical RecyclerView to a private
 * ServiceAdapter. update replaces the adapter data and toggles the card's visibility. Each row
 * shows the service text either as a title or as content, chosen by the service type.
 */
package com.jd.mca.product.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.SkuCross
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemProductCrossBinding
import com.jd.mca.member.widget.LinearItemDecoration
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

class ProductCrossView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Holds the last list passed to update; it starts empty, so the adapter begins with no rows.
     */
    private var services = listOf<SkuCross>()

    private val mAdapter = ServiceAdapter(services)

    init {
        cardElevation = 0f
        radius = SystemUtil.dip2px(context, 10f).toFloat()
        setCardBackgroundColor(Color.WHITE)
        inflate(context, R.layout.product_cross_layout, this)

        // Stays hidden until update receives at least one service.
        visibility = View.GONE

        val rvPdCross = findViewById<RecyclerView>(R.id.rv_pd_cross)
        // Puts an 8dp gap between rows.
        rvPdCross.addItemDecoration(LinearItemDecoration(SystemUtil.dip2px(context, 8f)))
        rvPdCross.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvPdCross.adapter = mAdapter

        // Swallow clicks on the card itself
        clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe()
    }

    /**
     * A null commonServices is treated as an empty list, which clears the rows and hides the card.
     */
    fun update(sku: AggregateSku) {
        services = sku.commonServices ?: listOf()
        mAdapter.setNewData(services)
        visibility = if (services.isEmpty()) View.GONE else View.VISIBLE
    }

    private class ServiceAdapter(data: List<SkuCross>) :
        RxBaseQuickAdapter<SkuCross, BaseViewHolder>(R.layout.item_product_cross, data) {

        override fun convert(holder: BaseViewHolder, item: SkuCross) {
            val binding = holder.getBinding(ItemProductCrossBinding::bind)

            // Type 0 shows desc in the title view; any other type shows it in the content view.
            // The unused view's text is cleared so a recycled holder keeps no stale text.
            if (item.type == 0) {
                binding.tvCrossTitle.visibility = View.VISIBLE
                binding.tvCrossContent.visibility = View.GONE
                binding.tvCrossTitle.text = item.desc
                binding.tvCrossContent.text = ""

            } else {
                binding.tvCrossTitle.visibility = View.GONE
                binding.tvCrossContent.visibility = View.VISIBLE
                binding.tvCrossTitle.text = ""
                binding.tvCrossContent.text = item.desc
            }

        }

    }

}
