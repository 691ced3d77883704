/*
 * Keeps edit-address state in LiveData plus an optional event handler, and builds the zip code
 * city lookup call.
 */
package com.jd.mca.address.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jd.mca.address.EditAddressActivity
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.ResultEntity

import io.reactivex.rxjava3.core.Observable

class EditAddressViewModel : ViewModel() {
    val data: MutableLiveData<InnerEditAddressEntity> = MutableLiveData()

    var action: EditAddressActivity.InnerEventHandler? = null

    /**
     * Packs both codes into a QueryCityBody, sends it via the address service and applies the
     * shared result composer.
     */
    fun queryCityByZipCode(gisCode: String, zipCode: String): Observable<ResultEntity<AddressEntity>> {
        val body = QueryCityBody(gisCode, zipCode)
        return ApiFactory.instance.getService(IAddressService::class.java)
            .queryCityByZipCode(body)
            .compose(ApiFactory.instance.resultComposer())
    }
}
