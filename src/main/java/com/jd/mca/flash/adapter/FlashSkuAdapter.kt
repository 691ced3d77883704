/*
 * Binds flash-sale SKU cards in a list, restyling each card by whether the item carries the super
 * tag, whether the sale is ongoing, whether stock remains and whether isLucky8 is set. On each
 * bind, convert first hides placeholder items, then calls updateCardLayout to size the card, then
 * sets backgrounds, texts, prices, the progress bar and the buy button. The adapter fields
 * ongoing, spaceId and isLucky8 are read by every bind and by exposure tracking. FlashViewHolder
 * reports an item's first exposure to JDAnalytics and marks the entity so later exposures of it
 * are skipped.
 */
package com.jd.mca.flash.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import com.jd.mca.R
import com.jd.mca.api.entity.FlashAggregateEntity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemFlashBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.textview.TypeFaces

class FlashSkuAdapter(
    data: MutableList<FlashAggregateEntity>,
    var ongoing: Boolean = true,
    var spaceId: Long = 0L,
    var isLucky8: Boolean = false
) : RxBaseQuickAdapter<FlashAggregateEntity, FlashSkuAdapter.FlashViewHolder>(R.layout.item_flash, data, true) {
    /**
     * Each branch below writes the view state both ways because holders are reused, so a property
     * set for one item must be reset for the next.
     */
    override fun convert(holder: FlashViewHolder, item: FlashAggregateEntity) {
        // Placeholder items without price and sku keep their slot but are not shown
        if ((item.skuPrice.isNullOrEmpty() && item.sku.skuId == 0L)) {
            holder.itemView.visibility = View.INVISIBLE
            return
        } else {
            // Needed because a reused holder may have been made INVISIBLE for a placeholder
            // earlier.
            holder.itemView.visibility = View.VISIBLE
        }
        holder.addOnClickListener(R.id.iv_buy)
        // The !! throws if getBinding returns null for this holder.
        val binding = getBinding(holder) { v ->
            ItemFlashBinding.bind(v)
        }!!
        // Sizing runs first; it also sets the sold-out text whose visibility is decided at the end
        // of convert.
        updateCardLayout(item.superTag, binding, mContext)
        val sku = item.sku
        // Both counts must be positive: stock 5 with remainingNum 0 is unavailable. The exposure
        // isStock flag uses the same test.
        val isAvailable = sku.stock > 0 && item.remainingNum > 0
        // The isLucky8 hot case must come before the plain hot case or it could never match; a
        // null superTag falls through to the white card.
        binding.clContainer.background = when {
            item.superTag == true && isLucky8 -> ContextCompat.getDrawable(
                mContext,
                R.drawable.bg_lucky8_hot
            )
            item.superTag == true -> ContextCompat.getDrawable(mContext, R.drawable.bg_flash_hot)
            else -> ContextCompat.getDrawable(mContext, R.drawable.background_white_radius_8)
        }
        // The thumbnail is used when present, otherwise midImg.
        ImageUtil.loadImage(binding.skuImageView, sku.thumbnail ?: sku.midImg)
        binding.vMask.visibility =
            if (item.superTag == true) View.GONE else View.VISIBLE
        binding.skuNameTextview.text = sku.skuName
        // Text is only replaced when a message exists; otherwise the old text stays but the tag is
        // hidden below.
        if (!item.superRemainNumMsg.isNullOrEmpty()) {
            binding.tvTag.text = item.superRemainNumMsg
        }
        binding.tvTag.visibility =
            if (item.superRemainNumMsg.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Super-tagged tags get 4dp vertical padding, others 2dp; horizontal is 7dp either way.
        binding.tvTag.setPadding(
            SystemUtil.dip2px(mContext, 7f),
            SystemUtil.dip2px(mContext, if (item.superTag == true) 4f else 2f),
            SystemUtil.dip2px(mContext, 7f),
            SystemUtil.dip2px(mContext, if (item.superTag == true) 4f else 2f)
        )
        // The struck-through base price shows only when it differs from the sale price. INVISIBLE
        // keeps its space so the layout does not shift.
        binding.basePriceTextview.visibility =
            if (sku.basePrice != item.skuPrice) View.VISIBLE else View.INVISIBLE
        binding.basePriceTextview.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        with(binding.basePriceTextview) {
            text = mContext.getString(
                R.string.common_price,
                CommonUtil.makePrice(sku.basePrice)
            )
        }
        binding.skuPriceView.typeface = TypeFaces.normalTypeFace
        binding.skuPriceView.text = CommonUtil.makePriceInfo(
            mContext.getString(
                R.string.common_price,
                CommonUtil.makePrice(item.skuPrice)
            ), 0.6f
        )
        // Theme colours for the progress bar, tag and buy button. The progress colours can be
        // overridden later for unavailable items, so this block must run before that override.
        if (isLucky8) {
            binding.progressFlash.setColor(
                R.color.color_5864e9_alpha_15,
                R.color.color_5864e9_alpha_40
            )
            binding.tvTag.setTextColor(mContext.getColor(R.color.color_4955c2))
            binding.tvTag.background =
                ContextCompat.getDrawable(mContext, R.drawable.background_lucky8_tag)
            binding.ivBuy.background =
                ContextCompat.getDrawable(mContext, R.drawable.button_flash_item_circle_blue_background)
        } else {
            binding.progressFlash.setColor(
                R.color.color_fc5537_alpha_15,
                R.color.color_fc5537_alpha_40
            )
            binding.tvTag.setTextColor(mContext.getColor(R.color.color_fc5537))
            binding.tvTag.background =
                ContextCompat.getDrawable(mContext, R.drawable.background_flash_tag)
            binding.ivBuy.background =
                ContextCompat.getDrawable(mContext, R.drawable.button_flash_item_circle_background)
        }
        // A finished sale gets a transparent strip. While ongoing, super-tagged items pick a
        // lucky8 or flash drawable, each with an unavailable variant, and other items stay
        // transparent.
        binding.rlProgress.background = if (!ongoing) {
            ContextCompat.getDrawable(mContext, R.color.transparent)
        } else {
            when {
                isLucky8 && (item.superTag == true) && isAvailable ->
                    ContextCompat.getDrawable(mContext, R.drawable.bg_progress_lucky8_hot)
                isLucky8 && (item.superTag == true) ->
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.bg_progress_lucky8_hot_unavailable
                    )
                (item.superTag == true) && isAvailable ->
                    ContextCompat.getDrawable(mContext, R.drawable.bg_progress_flash_hot)
                (item.superTag == true) ->
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.bg_progress_flash_hot_unavailable
                    )
                else ->
                    ContextCompat.getDrawable(mContext, R.color.transparent)
            }
        }
        // The cast throws ClassCastException if the parent does not supply margin layout params.
        binding.rlProgress.layoutParams = (binding.rlProgress.layoutParams as MarginLayoutParams).also {
            it.bottomMargin =
                if (item.superTag == true) 0 else SystemUtil.dip2px(mContext, 6f)
        }
        binding.progressFlash.visibility = if (ongoing) View.VISIBLE else View.GONE
        // percentage is on a 0–100 scale and progress takes a fraction, so 45 becomes 0.45.
        binding.progressFlash.progress = item.percentage.toFloat() / 100
        // Greys out the bar for unavailable items, replacing the theme colours set above.
        if (!isAvailable) {
            binding.progressFlash.setColor(
                R.color.black_alpha_12,
                R.color.black_alpha_12
            )
        }
        binding.tvProgressFlash.visibility =
            if (ongoing && !item.remainingNumMsg.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvProgressFlash.text = item.remainingNumMsg
        val isSelected = !ongoing
        // Only super-tagged items swap the buy button for a sold-out label. Normal items keep the
        // button and are disabled through isEnabled below.
        if (item.superTag == true) {
            if (isAvailable) {
                binding.ivBuy.visibility = View.VISIBLE
                binding.tvSoldOut.visibility = View.GONE
            } else {
                binding.ivBuy.visibility = View.GONE
                binding.tvSoldOut.visibility = View.VISIBLE
            }
        } else {
            binding.ivBuy.visibility = View.VISIBLE
            binding.tvSoldOut.visibility = View.GONE
        }
        binding.skuImageView.alpha = if (isAvailable) 1f else 0.5f
        // The 22dp end margin applies only to super-tagged items while the sale is ongoing.
        binding.ivBuy.layoutParams = (binding.ivBuy.layoutParams as MarginLayoutParams).also {
            it.marginEnd = if (item.superTag == true && ongoing)
                SystemUtil.dip2px(mContext, 22f)
            else
                0
        }
        // Enabled follows availability alone. Clickable also needs an ongoing sale, so an
        // available item in a finished sale is enabled but cannot be tapped.
        binding.ivBuy.also { v ->
            v.isSelected = isSelected
            v.isEnabled = isAvailable
            v.isClickable = isAvailable && ongoing
        }

        binding.tvSkuStatus.visibility = if (isAvailable) View.GONE else View.VISIBLE
    }

    /**
     * Super-tagged cards are 140dp tall with a 130dp image and 5dp margins (130 + 5 + 5 = 140).
     * Normal cards are 135dp with a 135dp image and no margins. Both branches set every property
     * so a reused holder does not keep the other style.
     */
    private fun updateCardLayout(isSuperHot: Boolean?, binding: ItemFlashBinding, context: Context) {
        if (isSuperHot == true) {
            binding.clContainer.layoutParams =
                binding.clContainer.layoutParams.also {
                    it.height = SystemUtil.dip2px(context, 140f)
                }
            binding.cvSku.layoutParams = binding.cvSku.layoutParams.also {
                it.width = SystemUtil.dip2px(context, 130f)
                it.height = SystemUtil.dip2px(context, 130f)
            }
            // The width and height set just above are kept, because this casts the same params
            // object before adding margins.
            binding.cvSku.layoutParams = (binding.cvSku.layoutParams as MarginLayoutParams).also {
                it.setMargins(
                    SystemUtil.dip2px(context, 5f),
                    SystemUtil.dip2px(context, 5f),
                    SystemUtil.dip2px(context, 5f),
                    SystemUtil.dip2px(context, 5f)
                )
            }
            binding.tvTag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_flash_hot, 0, 0, 0)
            binding.tvSkuStatus.text = mContext.getString(R.string.flash_super_sold_out)
        } else {
            binding.clContainer.layoutParams =
                binding.clContainer.layoutParams.also {
                    it.height = SystemUtil.dip2px(context, 135f)
                }
            binding.cvSku.layoutParams = binding.cvSku.layoutParams.also {
                it.width = SystemUtil.dip2px(context, 135f)
                it.height = SystemUtil.dip2px(context, 135f)
            }
            binding.cvSku.layoutParams = (binding.cvSku.layoutParams as MarginLayoutParams).also {
                it.setMargins(
                    0, 0, 0, 0
                )
            }
            binding.tvTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.tvSkuStatus.text = mContext.getString(R.string.flash_sold_out)
        }
    }

    /**
     * This is an inner class so it can read the adapter's spaceId and ongoing at exposure time.
     */
    inner class FlashViewHolder(view: View) : BaseQuickViewHolder<FlashAggregateEntity>(view) {
        override fun onViewExposed(data: FlashAggregateEntity?, position: Int) {
            data?.let {
                // The flag is stored on the entity, not the holder. Scrolling back does not report
                // again, but fresh entity instances would.
                if (!it.innerExportExposedData) {
                    it.innerExportExposedData = true
                    val map = linkedMapOf<String, String>()
                    // wave and activityId both carry spaceId.
                    map["wave"] = "$spaceId"
                    map["status"] = if (ongoing) "1" else "0"
                    map["skuID"] = "${it.sku.skuId}"
                    map["positionNumber"] = "$position"
                    map["activityId"] = "$spaceId"
                    map["superTag"] = if (it.superTag == true) "1" else "0"
                    // This is the inverse of isAvailable in convert, so a zero or negative count
                    // on either side gives "0".
                    map["isStock"] = if (it.remainingNum <= 0 || it.sku.stock <= 0) "0" else "1"
                    JDAnalytics.trackEvent("flash", "flash_exposure_item", map)
                }
            }
        }
    }
}
