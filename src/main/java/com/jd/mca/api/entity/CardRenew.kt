/*
 * Immutable value grouping one card's renewal task settings with a SKU id; all five fields are
 * non-null primitives, with equality generated by the data class.
 */
package com.jd.mca.api.entity

data class CardRenew(
        /**
         * 卡号id
         */
        val cardId: Long,
        /**
         * 定时任务是否开启0：关闭，1：开启
         */
        val open: Int,
        /**
         * 自动续费几日开启
         */
        val deadline: Int,
        /**
         * 定时任务执行次数
         */
        val informCount: Int,
        /**
         * 商品Id
         */
        val skuId: Long
)
