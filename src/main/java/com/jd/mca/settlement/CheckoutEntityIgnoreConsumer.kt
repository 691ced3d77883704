/*
 * A consumer that discards each checkout response without any side effect.
 */
package com.jd.mca.settlement

import com.jd.mca.api.entity.CheckoutEntity
import com.jd.mca.api.entity.ColorResultEntity
import io.reactivex.rxjava3.functions.Consumer

private object CheckoutEntityIgnoreConsumer : Consumer<ColorResultEntity<CheckoutEntity>> {
    override fun accept(checkoutEntityColorResultEntity: ColorResultEntity<CheckoutEntity>) {}
}
