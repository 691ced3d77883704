/*
 * Caches member info in the app view model and persists it as JSON in preferences under an
 * account-scoped key, reloading from preferences on a cache miss. isMember and requestMember gate
 * streams on the cached member type. Member home info lives only in preferences, the banner URL
 * only in memory, and payments are announced through a subject.
 */
package com.jd.mca.util

import android.content.Context

import com.google.gson.Gson
import com.jd.mca.api.entity.MemberHomeEntity
import com.jd.mca.api.entity.MemberInfoEntity
import com.jd.mca.base.AppPreferences

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object MemberUtil {

    /**
     * Elvis binds tighter than >=, so this is (type ?: -1) >= 0: type 2 gives true, a missing type
     * becomes -1 and gives false.
     */
    fun isMember(context: Context) = getMemberInfo(context)?.type ?: -1 >= 0

    /**
     * A member gets t once followed by completion; anyone else gets an empty stream, so the
     * chained steps are skipped.
     */
    fun <T> requestMember(context: Context, t: T): Observable<T> {
        return if (isMember(context)) {
            Observable.just(t)
        } else Observable.empty()
    }

    fun requestMember(context: Context): Observable<Unit> {
        return requestMember(context, Unit)
    }

    fun setMemberInfo(context: Context, value: MemberInfoEntity?) {
        AppPreferences.appViewModel.memberInfo = value
        AppPreferences.preferences.put(
            AppPreferences.buildKey("memberInfo", "account", context),
            value?.let { Gson().toJson(it) }
        )
    }

    fun getMemberInfo(context: Context): MemberInfoEntity? {
        val appViewModel = AppPreferences.appViewModel
        // On a cache miss the stored JSON is parsed; when nothing is stored a default
        // MemberInfoEntity is cached, so later calls skip the preferences read until
        // setMemberInfo(null) clears it.
        if (appViewModel.memberInfo == null) {
            val value = AppPreferences.preferences.getString(
                AppPreferences.buildKey(
                    "memberInfo",
                    "account",
                    context
                ),
                null
            )
            appViewModel.memberInfo = if (!value.isNullOrEmpty()) {
                Gson().fromJson(value, MemberInfoEntity::class.java)
            } else MemberInfoEntity()
        }
        return appViewModel.memberInfo
    }

    fun setMemberHomeInfo(context: Context, value: MemberHomeEntity?): Boolean {
        return AppPreferences.preferences.put(
            AppPreferences.buildKey("memberHomeInfo", "account", context),
            value?.let { Gson().toJson(it) }
        )
    }

    /**
     * Not cached: parsed again on each call, and null when nothing is stored.
     */
    fun getMemberHomeInfo(context: Context): MemberHomeEntity? {
        val value = AppPreferences.preferences.getString(
            AppPreferences.buildKey("memberHomeInfo", "account", context),
            null
        )
        return if (!value.isNullOrEmpty()) {
            Gson().fromJson(value, MemberHomeEntity::class.java)
        } else null
    }


    fun clear(context: Context) {
        setMemberInfo(context, null)
        setMemberHomeInfo(context, null)
    }

    /**
     * Only imageUrl is used, and it is held in memory, not persisted.
     */
    fun setMemberBannerImage(context: Context? = null, imageUrl: String?, key: String = "banner") {
        AppPreferences.appViewModel.memberBannerImageUrl = imageUrl
    }


    /**
     * Subscribers receive only payments emitted after they subscribe.
     */
    private val memberPaidEmitter = PublishSubject.create<Unit>()

    fun emitMemberPaid() {
        memberPaidEmitter.onNext(Unit)
    }
    fun memberPaid(): Observable<Unit> = memberPaidEmitter


    private val memberStateErrorSubject = PublishSubject.create<String>()
}
