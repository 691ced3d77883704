/*
 * Filters promotion lists by promoSubType and turns one promotion into display text.
 * getValidPromotions works on SkuPromotionEntity lists, while getValidPromos and getFlashPromo
 * split SkuPromo lists on subtype 102. getPromotionDesc picks a string resource for each subtype
 * and fills it with amounts taken from the promotion's fields. String.format uses the default
 * locale, so the decimal separator follows the device setting.
 */
package com.jd.mca.util

import android.content.Context
import com.jd.mca.R
import com.jd.mca.api.entity.SkuPromo
import com.jd.mca.api.entity.SkuPromotionEntity

object PromotionUtil {

    /**
     * Keeps only subtypes 100, 101, 200 and 300 to 302, in input order, and drops any other
     * subtype; each kept branch does the same add.
     */
    fun getValidPromotions(promotions: List<SkuPromotionEntity>): List<SkuPromotionEntity> {
        val validPromos = mutableListOf<SkuPromotionEntity>()
        for (promo in promotions) {
            when (promo.promoSubType) {
                100, 101 -> {   // 抵用金
                    validPromos.add(promo)
                }
                200 -> { // 赠品
                    validPromos.add(promo)
                }
                300, 301, 302 -> {
                    validPromos.add(promo)
                }
            }
        }
        return validPromos
    }

    /**
     * Null input gives null; otherwise every entry except subtype 102, the one getFlashPromo
     * picks, is kept.
     */
    fun getValidPromos(promos: List<SkuPromo>?): List<SkuPromo>? {
        return promos?.filter { it.promoSubType != 102 }
    }

    fun getFlashPromo(promos: List<SkuPromo>?): SkuPromo? {
        return promos?.firstOrNull { it.promoSubType == 102 }
    }

    fun getPromotionDesc(context: Context, promotion: SkuPromotionEntity, basePrice: Float): String {
        return when (promotion.promoSubType) {
            // Shows basePrice minus privilegePrice with two decimals: basePrice 59.90 and
            // privilegePrice 49.90 give 10.00, and a null privilegePrice shows the whole
            // basePrice.
            100 -> {
                val discount =
                    basePrice - (promotion.privilegePrice ?: 0.00f)
                context.getString(
                    R.string.common_price_negative,
                    String.format("%.2f", discount)
                )
            }
            // privilegeDiscount is the fraction of the price kept, so the text shows the share
            // taken off, truncated to an integer: 0.75 gives -25%, and a null discount gives
            // -100%.
            101 -> {
                "-" + ((1 - (promotion.privilegeDiscount
                    ?: 0.00f)) * 100).toInt() + "%"
            }
            200 -> {
                // A null gift list counts as zero gifts.
                val giftCount = promotion.giftItemList?.sumOf {
                    it.count
                } ?: 0
                context.getString(R.string.product_detail_promotion_gift_desc, giftCount)
            }
            300 -> {
                val condDesc = promotion.type3xxCondList?.firstOrNull() // 3xx只保留一个条件和一个结果
                var condition = ""
                var result = ""
                if (condDesc != null) {
                    // With no condition entry, both placeholders get empty strings rather than
                    // numbers.
                    condition = String.format("%.2f", condDesc.condition)
                    result = String.format("%.2f", condDesc.result)
                }
                context.getString(
                    R.string.product_detail_promotion_deduction_desc,
                    condition,
                    result
                )
            }
            301 -> {
                val condDesc = promotion.type3xxCondList?.firstOrNull() // 3xx只保留一个条件和一个结果
                var condition = ""
                var result = 0
                if (condDesc != null) {
                    condition = String.format("%.2f", condDesc.condition)
                    // Uses the same truncated percentage as subtype 101: a result of 0.5 gives 50,
                    // and with no condition entry the value stays 0.
                    result = ((1 - condDesc.result) * 100).toInt()
                }
                context.getString(
                    R.string.product_detail_promotion_discount_desc,
                    condition,
                    result
                )
            }
            302 -> {
                // Unlike 200, the gift count here comes from the result list of the first
                // type302CondList entry, and it is 0 when either is missing.
                val condDesc = promotion.type302CondList?.firstOrNull() // 302只保留一个条件
                val result = condDesc?.result?.sumOf { it.count } ?: 0
                context.getString(
                    R.string.product_detail_promotion_gift_desc,
                    result
                )
            }
            else -> ""
        }
    }
}
