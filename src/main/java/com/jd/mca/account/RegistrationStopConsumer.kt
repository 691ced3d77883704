/*
 * Stores the registration-stop data from an API result in CommonUtil's shared field. A result
 * without data is ignored and leaves any earlier stored value unchanged.
 */
package com.jd.mca.account

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.RegistrationStopEntity
import com.jd.mca.util.CommonUtil
import io.reactivex.rxjava3.functions.Consumer

internal object RegistrationStopConsumer : Consumer<ColorResultEntity<RegistrationStopEntity>> {

    override fun accept(entity: ColorResultEntity<RegistrationStopEntity>) {
        val data = entity.data ?: return

        CommonUtil.registrationStopEntity = data
    }
}
