/*
 * Supplies reusable RxJava pieces: a converter that disposes subscriptions when the lifecycle
 * owner reaches ON_DESTROY, a throttle for repeated events such as clicks, and a transformer that
 * subscribes on the io scheduler and delivers on the main thread.
 */
package com.jd.mca.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object RxUtil {
    /**
     * 转换自动销毁
     */
    fun <T> autoDispose(
        context: LifecycleOwner
    ): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                context,
                Lifecycle.Event.ON_DESTROY
            )
        )
    }

    /**
     * 转换防抖
     */
    fun <T> singleClick(timeout: Long = 0L, takeLast: Boolean = false): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            val interval = (timeout + 500L).coerceAtLeast(500L)
            // throttleLast emits the latest item at the end of each window, while throttleFirst
            // emits the first item and drops the rest of that window.
            if (takeLast) {
                upstream.throttleLast(interval, TimeUnit.MILLISECONDS)
            } else {
                upstream.throttleFirst(interval, TimeUnit.MILLISECONDS)
            }
        }
    }

    /**
     * 转换调度器
     */
    fun <T> getSchedulerComposer(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
