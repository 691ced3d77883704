/*
 * Gates actions behind a login: when CommonUtil holds no pin it opens the account screen,
 * otherwise it answers true at once. Screens report the login outcome through the emit methods,
 * which feed one shared subject that requestLogin and requestRegister callers listen on. Log-state
 * and member-info changes are broadcast through their own subjects and delivered on the main
 * thread. logout ends the JDLoginUtil, Firebase and Facebook sessions, clears local account state
 * and can restart the task at the account screen.
 */
package com.jd.mca.util

import android.app.NotificationManager
import android.content.Context
import android.content.Intent

import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.jd.baengine.BAEngine
import com.jd.mca.account.AccountActivity
import com.jd.mca.util.jd.JDLoginUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Logged in means a non-empty pin, the same test needLogin inverts.
 */
fun Context.hasLogin() = CommonUtil.getPin(this).isNotEmpty()

object LoginUtil {
    // A PublishSubject replays nothing, so callers must subscribe before the account screen
    // reports; it never completes, so a subscriber also sees outcomes from later login flows
    // unless it limits itself, e.g. with take(1).
    private val mLoginSubject = PublishSubject.create<Boolean>()
    private val mResetPasswordSubject = PublishSubject.create<Unit>()
    val closeLoginPagesSubject = PublishSubject.create<Unit>()
    private val mLogStateSubject = PublishSubject.create<Unit>()
    private val mMemberInfoSubject = PublishSubject.create<Unit>()
    @set:JvmName("inUnionLoginProcess")
    var isInUnionLoginProcess = false
    var isInJoybuyH5LoginProcess = false

    fun requestLogin(context: Context, isContinue: Boolean = true): Observable<Boolean> {
        return if (needLogin(context)) {
            val loginIntent = Intent(context, AccountActivity::class.java)
                .apply { putExtra("TAG_NEED_LOGIN", true) }
            context.startActivity(loginIntent)
            // With isContinue false the caller gets a stream that completes with no value, so
            // nothing downstream runs even after a later success.
            if (isContinue) mLoginSubject else Observable.empty()
        } else Observable.just(true)
    }

    // Same gate as requestLogin, but also hands the account screen an invite code, a search code
    // and a sku id that defaults to -1.
    fun requestRegister(
        context: Context,
        isContinue: Boolean = true,
        ext: String = "",
        searchCode: String = "",
        skuId: Long = -1
    ): Observable<Boolean> {
        return if (needLogin(context)) {
            val loginIntent = Intent(context, AccountActivity::class.java).apply {
                putExtra("TAG_NEED_LOGIN", true)
                putExtra("TAG_INVITE_CODE", ext)
                putExtra("TAG_SEARCH_CODE", searchCode)
                putExtra("TAG_YDYP_SKU_ID", skuId)
            }
            context.startActivity(loginIntent)
            if (isContinue) mLoginSubject else Observable.empty()
        } else Observable.just(true)
    }

    private fun needLogin(context: Context): Boolean {
        return CommonUtil.getPin(context).isEmpty()
    }

    fun emitLoginSuccess() = mLoginSubject.onNext(true)

    fun emitLoginCancel() = mLoginSubject.onNext(false)

    // Drops cancels (false) and maps each success to Unit.
    fun loginSuccess(): Observable<Unit> = mLoginSubject.filter { it }.map { }

    fun emitResetPasswordSuccess() = mResetPasswordSubject.onNext(Unit)

    fun emitCloseLoginPages() = closeLoginPagesSubject.onNext(Unit)

    fun resetPasswordSuccess(): Observable<Unit> = mResetPasswordSubject

    // Order matters: the post-login refresh runs only when logged in, the badge is recomputed
    // (zero when logged out), addresses and switches refresh, and subscribers are told last so
    // they see the updated state.
    fun emitLogStateChanged() {
        if (CommonUtil.isLogin()) {
            DialogManagerUtil.resetLogin()
            MessageUtil.requestMessage()
        }
        MessageUtil.onLoginMessageChange()
        AddressUtil.emitAddressesUpdated()
        CommonUtil.getCommonSwitch()
        mLogStateSubject.onNext(Unit)
    }

    // Observing on the main thread lets subscribers touch UI even when emitLogStateChanged runs on
    // another thread.
    fun logoutStateChanged(): Observable<Unit> = mLogStateSubject.observeOn(AndroidSchedulers.mainThread())

    fun emitMemberInfo() = mMemberInfoSubject.onNext(Unit)

    fun memberInfoChange(): Observable<Unit> = mMemberInfoSubject.observeOn(AndroidSchedulers.mainThread())

    fun registerMember() {
    }

    /**
     * 退出登录
     */
    fun logout(context: Context, toLogin: Boolean = true) {
        // Each third-party session is ended only if one exists (a Firebase user, a Facebook
        // token); push binding, notifications and stored account data are cleared before messages
        // and addresses are reset.
        JDLoginUtil.logout()
        val mAuth = FirebaseAuth.getInstance()
        if (mAuth.currentUser != null) {
            mAuth.signOut()
        }
        AccessToken.getCurrentAccessToken()?.let {
            LoginManager.getInstance().logOut()
        }
        CommonUtil.unBindPushClientId()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        CommonUtil.clear(context)
        BAEngine.getInstance().logout()
        MessageUtil.clearMessage()
        AddressUtil.emitAddresses()
        if (toLogin) {
            val loginIntent = Intent(context, AccountActivity::class.java)
            // CLEAR_TASK drops every existing activity, so Back cannot return to logged-in
            // screens; NEW_TASK is required alongside it and also allows a non-activity context.
            loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(loginIntent)
        }
    }

    @set:JvmName("canStartHomeActivity")
    var canStartHomeActivity = true

    fun setInUnionLoginProcess(value: Boolean) { isInUnionLoginProcess = value }
    fun setCanStartHomeActivity(value: Boolean) { canStartHomeActivity = value }
}
