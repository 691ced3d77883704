/*
 * Wraps the Verify captcha SDK: getVerify gives a configured instance, and init starts
 * international initialization, turning each SDK callback into an InitData event on one shared
 * PublishSubject. verifySuccess, verifyInvalid and verifyFail each filter that one stream by event
 * name. A PublishSubject does not replay, so callers must subscribe before init's callbacks fire
 * or they miss the result.
 */
package com.jd.mca.util.jd

import android.content.Context
import com.jd.mca.JDApplication
import com.jd.mca.util.CommonUtil
import com.jd.verify.ShowCapCallback
import com.jd.verify.Verify
import com.jd.verify.model.IninVerifyInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

object JDVerifyUtil {

    /**
     * These names tag events on the subject, and each observer method filters on exactly one of
     * them.
     */
    private const val INIT_SUCCESS = "INIT_SUCCESS"
    private const val INIT_FAIL = "INIT_FAIL"
    private const val INIT_INVALID = "INIT_INVALID"

    /**
     * All init calls share this subject, so a subscriber receives the results of every init, not
     * only the one it started.
     */
    private val mInitSubject: PublishSubject<InitData> = PublishSubject.create()

    /**
     * 获取 Verify 实例
     */
    val getVerify: () -> Verify = {
        Verify.getInstance()
            .setInternationalURL("https://captcha.example/jcap/html/app-captcha.html")
            .setLoading(true)
    }

    /**
     * 初始化 Verify
     *
     * @param verify Verify
     * @param context Context
     * @param sid SID
     */
    fun init(verify: Verify, context: Context, sid: String, account: String) {
        verify.initInternational(
            sid, context, CommonUtil.getAppUuid(JDApplication.getInstance()),
            object : ShowCapCallback {
                override fun showCap() {
                    Timber.d("[Verify] showCap")
                }

                override fun onSuccess(initVerifyInfo: IninVerifyInfo) {
                    Timber.d("[Verify] init onSuccess sid: $sid vt: ${initVerifyInfo.vt}")
                    // successData is set on every success event, which is what makes the !! in
                    // verifySuccess hold.
                    mInitSubject.onNext(InitData(INIT_SUCCESS).apply {
                        successData = InitSuccessData(sid, initVerifyInfo.vt)
                    })
                }

                override fun onFail(msg: String) {
                    Timber.d("[Verify] onFail: $msg")
                    mInitSubject.onNext(InitData(INIT_FAIL).apply { this.msg = msg })
                }

                override fun showButton(BtnType: Int) {
                    Timber.d("[Verify] showButton: $BtnType")
                }

                override fun invalidSessiongId() {
                    Timber.d("[Verify] invalidSessiongId")
                    mInitSubject.onNext(InitData(INIT_INVALID))
                }

                override fun onSSLError() {
                    Timber.d("[Verify] onSSLError")
                    // Sent with msg left null, so verifyFail reports an empty string for SSL and
                    // load failures.
                    mInitSubject.onNext(InitData(INIT_FAIL))
                }

                override fun loadFail() {
                    Timber.d("[Verify] loadFail")
                    mInitSubject.onNext(InitData(INIT_FAIL))
                }
            },
            CommonUtil.getCountryCode(JDApplication.getInstance()), account, "nl"
        )
    }

    /**
     * 验证成功
     */
    fun verifySuccess(): Observable<InitSuccessData> {
        return mInitSubject.filter { it.funcName == INIT_SUCCESS }
            .map { it.successData!! }
    }

    /**
     * 验证失效
     */
    fun verifyInvalid(): Observable<Unit> {
        return mInitSubject.filter { it.funcName == INIT_INVALID }
            .map { }
    }

    /**
     * 验证失败
     */
    fun verifyFail(): Observable<String> {
        return mInitSubject.filter { it.funcName == INIT_FAIL }
            .map { it.msg ?: "" }
    }

    /**
     * Only onFail sets msg, and only onSuccess sets successData.
     */
    private data class InitData(
        val funcName: String,
        var msg: String? = null,
        var successData: InitSuccessData? = null,
    )

    /**
     * token carries the vt value from the SDK's init result, paired with the sid that was passed
     * to init.
     */
    data class InitSuccessData(
        val sid: String,
        val token: String,
    )

}
