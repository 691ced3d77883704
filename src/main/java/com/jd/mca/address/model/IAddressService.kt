/*
 * Maps address operations to Retrofit POST calls: each argument becomes the request body, and each
 * returned Observable emits the decoded reply, sending the request only once subscribed.
 */
package com.jd.mca.address.model

import com.jd.mca.api.entity.CodeResultEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface IAddressService {

    @POST("v1/addr/default/address")
    fun setAddressAsDefault(@Body body: AddressBody): Observable<AddressResultEntity>

    @POST("v1/addr/delete")
    fun deleteAddress(@Body body: AddressBody): Observable<AddressResultEntity>

    @POST("v1/addr/city/query")
    fun queryCityByZipCode(@Body body: QueryCityBody): Observable<AddressEntity>

    @POST("v1/addr/gis/query")
    fun queryGisByCode(@Body body: GisBody): Observable<CodeResultEntity<GisEntity>>

    /** body: the address to save, an AddressEditBody. */
    @POST("v1/addr/add")
    fun createAddress(@Body body: Any): Observable<AddressEntity>

    /**
     * The body is typed Any, so any object the converter can serialize compiles here.
     */
    @POST("v1/addr/update")
    fun editAddress(@Body body: Any): Observable<AddressEntity>
}
