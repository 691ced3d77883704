/*
 * Carries a group's freight charges: base, overweight and total fees as Doubles, weights as
 * strings with their units, and pickup fee texts. Every field is nullable, so readers must handle
 * absent values.
 */
package com.jd.mca.api.entity

data class GroupFreightInfo(
    /**
     * 运费规则详情
     */
    val freightRule : String?,
    /**
     * 基础运费
     */
    val baseFreightFee : Double?,
    /**
     * 超重值+超重单位
     */
    val overWeight:String?,


    /**
     * 超重运费
     */
    val overWeightFreightFee : Double?,
    /**
     * 是否显示超重重量
     */
    val whetherOverWeight :Boolean?,


    /**
     * 总运费
     */
    val totalFreightFee : Double?,
    /**
     * 总重量+超重单位
     */
    val totalWeight:String?,
    /**
     * 上门取件运费的描述
     */
    val pickupFeeDesc: String?,
    /**
     * 上门取件运费(高亮)
     */
    val pickupFeeBoldDesc: String?
)
