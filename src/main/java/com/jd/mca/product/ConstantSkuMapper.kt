/*
 * Ignores the incoming Boolean and always emits the item given at construction, whatever the
 * flag's value.
 */
package com.jd.mca.product

import com.jd.mca.api.entity.AggregateSku

import io.reactivex.rxjava3.functions.Function

internal class ConstantSkuMapper(private val sku: AggregateSku) : Function<Boolean, AggregateSku> {

    override fun apply(t: Boolean): AggregateSku {
        return sku
    }
}
