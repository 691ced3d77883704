/*
 * Each of the three result shapes (ResultEntity, ColorResultEntity, CodeResultEntity) gets an
 * error fallback and a switch map. The fallback turns a thrown error into a result that carries
 * ApiFactory.createErrorEntity's output. The switch map then drops any result whose code is the
 * expired or invalid sign-in code, after signInProblem has pushed its message to
 * accountSignInProblemSubject. The consumers run side effects on data that arrives, storing
 * settings, unread counts and cart change signals. Unchecked casts are suppressed file-wide
 * because each step casts to the result type its caller expects.
 */
@file:Suppress("UNCHECKED_CAST")

package com.jd.mca.api

import com.jd.mca.JDApplication
import com.jd.mca.api.body.AddCartSku
import com.jd.mca.api.entity.AppInfoEntity
import com.jd.mca.api.entity.CartEntity
import com.jd.mca.api.entity.CodeResultEntity
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.DeliveryAddressEntity
import com.jd.mca.api.entity.ErrorEntity
import com.jd.mca.api.entity.MessageCountEntity
import com.jd.mca.api.entity.MigrationSwitchEntity
import com.jd.mca.api.entity.ResultEntity
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.MessageUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/*
 * The steps ApiFactory's result composers are built from. They run after the scheduler composer,
 * so on the main thread. A result is typed by its call; the steps pass it on unchanged in type.
 */

/** 登录过期/失效：通知一次（见 ApiFactory.onAccountSignInExpired），结果不再下发 */
private fun ApiFactory.signInProblem(code: Int?, msg: String?): Boolean {
    // Any other code, null included, lets the result pass; e.g. the expired code returns true.
    if (code != accountSignInExpiredCode && code != accountSignInInvalidCode) return false
    // A null message is sent as an empty string, since an RxJava subject rejects null items.
    accountSignInProblemSubject.onNext(msg ?: "")
    return true
}

/** 数据包装为ResultEntity */
object ResultMapper : Function<Any?, ResultEntity<Nothing>> {
    /**
     * Wraps any value, null included, as data with no error; the cast changes only the static
     * type.
     */
    override fun apply(t: Any?): ResultEntity<Nothing> = ResultEntity(t, null) as ResultEntity<Nothing>
}

/** 网络错误转为带ErrorEntity的ResultEntity */
class ResultErrorReturn(private val factory: ApiFactory) : Function<Throwable, ResultEntity<Nothing>> {
    /**
     * Turns the stream's error into a normal item, so subscribers get one result rather than
     * onError.
     */
    override fun apply(t: Throwable): ResultEntity<Nothing> =
        ResultEntity(null, factory.createErrorEntity(t)) as ResultEntity<Nothing>
}

class ResultSwitchMap(private val factory: ApiFactory) : Function<ResultEntity<Any?>, Observable<ResultEntity<Nothing>>> {
    /**
     * A sign-in failure becomes an empty Observable, so this call delivers no item. Any other
     * result, with or without an error, goes on.
     */
    override fun apply(t: ResultEntity<Any?>): Observable<ResultEntity<Nothing>> =
        if (factory.signInProblem(t.error?.code, t.error?.title)) Observable.empty()
        else Observable.just(t as ResultEntity<Nothing>)
}

/** Color网络错误转为失败结果 */
object ColorResultErrorFallback : Function<Throwable, ColorResultEntity<Nothing>> {
    override fun apply(t: Throwable): ColorResultEntity<Nothing> {
        val error = ApiFactory.instance.createErrorEntity(t)
        // The result has no data, and the error's code and title are each passed twice.
        return ColorResultEntity(null, null, false, error.code, error.title, error.title, error.code)
    }
}

class ColorResultSwitchMap(private val factory: ApiFactory) : Function<ColorResultEntity<Any?>, Observable<ColorResultEntity<Nothing>>> {
    /**
     * Color results carry the sign-in code in code and the message in msg.
     */
    override fun apply(t: ColorResultEntity<Any?>): Observable<ColorResultEntity<Nothing>> =
        if (factory.signInProblem(t.code, t.msg)) Observable.empty()
        else Observable.just(t as ColorResultEntity<Nothing>)
}

/** impact 为第三方服务，不涉及登录状态 */
object ImpactResultMapper : Function<Any?, ResultEntity<Nothing>> {
    override fun apply(t: Any?): ResultEntity<Nothing> = ResultEntity(t, null) as ResultEntity<Nothing>
}

class ImpactResultErrorReturn(private val factory: ApiFactory) : Function<Throwable, ResultEntity<Nothing>> {
    override fun apply(t: Throwable): ResultEntity<Nothing> =
        ResultEntity(null, factory.createErrorEntity(t)) as ResultEntity<Nothing>
}

object ImpactResultSwitchMap : Function<ResultEntity<Any?>, Observable<ResultEntity<Nothing>>> {
    /**
     * Only the cast happens here; results that carry an error pass on as well.
     */
    override fun apply(t: ResultEntity<Any?>): Observable<ResultEntity<Nothing>> =
        Observable.just(t as ResultEntity<Nothing>)
}

class CodeResultErrorReturn(private val factory: ApiFactory) : Function<Throwable, CodeResultEntity<Nothing>> {
    /**
     * The failed result carries only the error entity, with null in the other fields and the flag
     * false.
     */
    override fun apply(t: Throwable): CodeResultEntity<Nothing> =
        CodeResultEntity(null, null, null, null, false, factory.createErrorEntity(t)) as CodeResultEntity<Nothing>
}

class CodeResultSwitchMap(private val factory: ApiFactory) : Function<CodeResultEntity<Any?>, Observable<CodeResultEntity<Nothing>>> {
    /**
     * Code results are checked by code_2, not by an error entity.
     */
    override fun apply(t: CodeResultEntity<Any?>): Observable<CodeResultEntity<Nothing>> =
        if (factory.signInProblem(t.code_2, t.msg)) Observable.empty()
        else Observable.just(t as CodeResultEntity<Nothing>)
}

/** Color地址列表转为ResultEntity，失败时带上错误信息 */
object DeliveryAddressMapper : Function<ColorResultEntity<List<DeliveryAddressEntity>>, ResultEntity<List<DeliveryAddressEntity>>> {
    /**
     * success must be exactly true. false or null yields an ErrorEntity built from msg and code,
     * and data is still passed along.
     */
    override fun apply(t: ColorResultEntity<List<DeliveryAddressEntity>>): ResultEntity<List<DeliveryAddressEntity>> =
        ResultEntity(t.data, if (t.success == true) null else ErrorEntity(t.msg, t.code))
            as ResultEntity<List<DeliveryAddressEntity>>
}

/** 保存弹窗/迁移开关 */
object PopupSwitchConsumer : Consumer<ColorResultEntity<MigrationSwitchEntity>> {
    override fun accept(t: ColorResultEntity<MigrationSwitchEntity>) {
        // Null data saves nothing, so the earlier stored switch stays.
        t.data?.let { CommonUtil.setMigrationSwitchInfo(it) }
    }
}

/** 保存用户、会员、条款等配置 */
object AppInfoConsumer : Consumer<ColorResultEntity<AppInfoEntity>> {
    override fun accept(t: ColorResultEntity<AppInfoEntity>) {
        // Null data leaves the stored app info as it was.
        t.data?.let { CommonUtil.setAppInfo(JDApplication.instance, it) }
    }
}

/** 更新未读消息数 */
object MessageCountConsumer : Consumer<ColorResultEntity<MessageCountEntity>> {
    override fun accept(t: ColorResultEntity<MessageCountEntity>) {
        // Only the unread counts are stored; null data leaves them unchanged.
        t.data?.let { MessageUtil.setUnReadMessage(it.unReadCounts) }
    }
}

/** 加购成功后刷新购物车 */
class AddCartConsumer(private val skus: List<AddCartSku>, private val factory: ApiFactory) : Consumer<ColorResultEntity<Unit>> {
    override fun accept(t: ColorResultEntity<Unit>) {
        // success false or null sends no cart signal.
        if (t.success == true) CartUtil.emitCartAdded(true)
    }
}

object UpdateCartConsumer : Consumer<ColorResultEntity<Unit>> {
    override fun accept(t: ColorResultEntity<Unit>) {
        // Sends the same signal as an add, so cart listeners refresh after an update too.
        if (t.success == true) CartUtil.emitCartAdded(true)
    }
}

object DeleteCartConsumer : Consumer<ColorResultEntity<Unit>> {
    override fun accept(t: ColorResultEntity<Unit>) {
        // Deletion also sends the add signal, so listeners cannot tell the two apart.
        if (t.success == true) CartUtil.emitCartAdded(true)
    }
}

/** 购物车结果与其类型（CartUtil.getCartType）成对下发，并通知购物车列表变化 */
class CartListSwitchMap(private val shopId: Int?) : Function<ColorResultEntity<CartEntity>, Observable<Pair<ColorResultEntity<CartEntity>, Int>>> {
    override fun apply(t: ColorResultEntity<CartEntity>): Observable<Pair<ColorResultEntity<CartEntity>, Int>> {
        // Sent even for a failed result, when data may be null.
        CartUtil.emitCartList(t.data, shopId)
        // A missing tab list is passed as empty, and only the first value of getCartType's pair
        // goes out beside the result.
        return Observable.just(Pair(t, CartUtil.getCartType(shopId, t.data?.cartTabInfos ?: listOf()).first))
    }
}
