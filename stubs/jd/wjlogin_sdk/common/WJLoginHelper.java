// Stand-in for the maker's sign-in SDK (jd.wjlogin_sdk): the sign-in helper. No sign-in service is called:
// accounts registered through it are kept in the app's SharedPreferences (account -> MD5 of the password),
// and every request answers, on the main thread, through the callback the app passes. A wrong password or
// an unknown account is refused through the fail callback. The shop's backend keeps no accounts of its own: its
// stand-in (same process) checks and changes them here (accountExists, resetPassword, changePassword,
// renameAccount, deleteAccount). A sign-in ticket (a2) ends when its account's password changes, the account
// is deleted or it signs out; the backend then answers requests carrying it as signed out (signInEnded).
package jd.wjlogin_sdk.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

import jd.wjlogin_sdk.common.listener.OnA2RefreshCallback;
import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.common.listener.OnDataCallback;
import jd.wjlogin_sdk.common.listener.OnLoginCallback;
import jd.wjlogin_sdk.model.ClientInfo;
import jd.wjlogin_sdk.model.FBTokenInfo;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.GlobalRegisterInfo;
import jd.wjlogin_sdk.model.GoogleTokenInfo;
import jd.wjlogin_sdk.model.SuccessResult;
import jd.wjlogin_sdk.util.MD5;

public class WJLoginHelper {
    private static final String ACCOUNT = "account.";
    private static final String TICKET = "a2.";
    /** An account's new name after its email or phone number changed: the pin it signed in with still finds it. */
    private static final String MOVED = "moved.";
    private final SharedPreferences prefs;
    private final Handler main = new Handler(Looper.getMainLooper());
    private static volatile WJLoginHelper current;

    private WJLoginHelper(Context context) {
        prefs = context.getSharedPreferences("wjlogin_accounts", Context.MODE_PRIVATE);
        current = this;
    }

    /** The account as registered: an email as it is, a phone number after its country code. */
    private static String registered(String account, String country) {
        WJLoginHelper h = current;
        if (h == null || account == null) return null;
        return h.exists(account) ? account : h.exists(country + account) ? country + account : null;
    }

    public static boolean accountExists(String account, String country) {
        return registered(account, country) != null;
    }

    /** A forgotten password replaced; false for an unknown account. */
    public static boolean resetPassword(String account, String country, String password) {
        String key = registered(account, country);
        if (key == null || password == null || password.isEmpty()) return false;
        current.prefs.edit().putString(ACCOUNT + key, MD5.encrypt32(password)).apply();
        current.endSignIns(key);
        return true;
    }

    /** A signed-in account's password changed; false unless the current one matches. */
    public static boolean changePassword(String pin, String oldPassword, String password) {
        String key = registered(accountOf(pin), "");
        return key != null && oldPassword != null
                && MD5.encrypt32(oldPassword).equals(current.prefs.getString(ACCOUNT + key, null))
                && resetPassword(key, "", password);
    }

    /** The account a pin signs in as now: the pin itself, or the name its account moved to. */
    public static String accountOf(String pin) {
        WJLoginHelper h = current;
        String account = pin == null ? "" : pin;
        while (h != null && h.prefs.contains(MOVED + account)) account = h.prefs.getString(MOVED + account, account);
        return account;
    }

    /** A signed-in account's email or phone number changed; false for an unknown account or a taken name. */
    public static boolean renameAccount(String pin, String newAccount) {
        String key = registered(accountOf(pin), "");
        if (key == null || newAccount == null || newAccount.isEmpty() || current.exists(newAccount)) return false;
        SharedPreferences.Editor edit = current.prefs.edit().remove(ACCOUNT + key)
                .putString(ACCOUNT + newAccount, current.prefs.getString(ACCOUNT + key, "")).putString(MOVED + key, newAccount);
        for (Map.Entry<String, ?> e : current.prefs.getAll().entrySet()) {
            if (e.getKey().startsWith(TICKET) && key.equals(e.getValue())) edit.putString(e.getKey(), newAccount);
        }
        edit.apply();
        return true;
    }

    /** A deleted account: it no longer signs in and its sign-ins end; false for an unknown account. */
    public static boolean deleteAccount(String pin) {
        String key = registered(accountOf(pin), "");
        if (key == null) return false;
        current.prefs.edit().remove(ACCOUNT + key).apply();
        current.endSignIns(key);
        return true;
    }

    /** True for a ticket this helper issued whose sign-in has ended. */
    public static boolean signInEnded(String a2) {
        WJLoginHelper h = current;
        return h != null && a2 != null && !a2.isEmpty() && "".equals(h.prefs.getString(TICKET + a2, null));
    }

    /** Ends every sign-in of the account: its tickets stay known, with no account. */
    private void endSignIns(String account) {
        SharedPreferences.Editor edit = prefs.edit();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (e.getKey().startsWith(TICKET) && account.equals(e.getValue())) edit.putString(e.getKey(), "");
        }
        edit.apply();
    }

    public static WJLoginHelper createInstance(Context context, ClientInfo clientInfo, boolean isDebug) {
        return new WJLoginHelper(context.getApplicationContext());
    }

    public void setWJLoginExtendProxy(WJLoginInternationalExtendProxy proxy) {
    }

    public void setLoginURL(String url) {
    }

    public void setReportURL(String url) {
    }

    public String getPin() {
        return prefs.getString("pin", "");
    }

    public String getA2() {
        return prefs.getString("a2", "");
    }

    private static String key(String account, String country, boolean isPhone) {
        return isPhone ? country + account : account;
    }

    private boolean exists(String account) {
        return prefs.contains(ACCOUNT + account);
    }

    private void signIn(String account) {
        String a2 = UUID.randomUUID().toString();
        prefs.edit().putString("pin", account).putString("a2", a2).putString(TICKET + a2, account).apply();
    }

    private void saveAccount(String account, String passwordMd5) {
        prefs.edit().putString(ACCOUNT + account, passwordMd5).remove(MOVED + account).apply();
        signIn(account);
    }

    private static FailResult fail(int replyCode, String message) {
        FailResult fail = new FailResult();
        fail.setReplyCode((byte) replyCode);
        fail.setMessage(message);
        return fail;
    }

    private static SuccessResult success(String value) {
        SuccessResult result = new SuccessResult();
        result.setStrVal(value);
        return result;
    }

    private void post(Runnable answer) {
        main.post(answer);
    }

    /** Session id for sign-in (type 4) or registration (type 1); no captcha is asked for. */
    public void globalGetSid(int type, JSONObject param, OnCommonCallback callback) {
        post(callback::onSuccess);
    }

    public void JDGlobalLoginWithPassword(String account, String passwordMd5, String sid, String token, OnLoginCallback callback) {
        post(() -> {
            callback.beforeHandleResult();
            String saved = prefs.getString(ACCOUNT + account, null);
            if (saved == null) {
                callback.getFailureProcessor().accountNotExist(fail(0x08, "This account does not exist."));
            } else if (!saved.equals(passwordMd5)) {
                callback.getFailureProcessor().onCommonHandler(fail(0x06, "The account or password is incorrect."));
            } else {
                signIn(account);
                callback.onSuccess();
            }
        });
    }

    /** Signs in with a ticket this helper issued earlier. */
    public void globalBindAccountLogin(String token, OnCommonCallback callback) {
        post(() -> {
            String account = prefs.getString(TICKET + token, null);
            if (account == null || account.isEmpty()) {
                callback.onFail(fail(0x07, "The sign-in token is not valid."));
            } else {
                signIn(account);
                callback.onSuccess();
            }
        });
    }

    public void globalRefreshA2(OnA2RefreshCallback callback) {
        post(() -> {
            if (getA2().isEmpty() || "".equals(prefs.getString(TICKET + getA2(), null))) callback.onFail(fail(0x0d, "Please sign in again."));
            else callback.onA2NoNeedRefresh();
        });
    }

    /** Before registration: an account that is already registered is refused. */
    public void globalCheckImageCodeAndAccount(String sid, String token, String account, String country, boolean isPhone, OnCommonCallback callback) {
        post(() -> {
            if (exists(key(account, country, isPhone))) callback.onFail(fail(0x1e, "This account is already registered."));
            else callback.onSuccess();
        });
    }

    /** No message is sent; registration takes any code that is not empty. */
    public void globalGetMessageCode(String account, String country, boolean isPhone, OnDataCallback<SuccessResult> callback) {
        post(() -> callback.onSuccess(success("")));
    }

    public void registerVerifyMessageCode(String account, String country, String code, boolean isPhone, OnCommonCallback callback) {
        post(() -> {
            if (code == null || code.isEmpty()) callback.onFail(fail(0x10, "Please enter the verification code."));
            else callback.onSuccess();
        });
    }

    public void registerSetPassword(String account, String country, String password, boolean isPhone, OnCommonCallback callback) {
        post(() -> {
            saveAccount(key(account, country, isPhone), MD5.encrypt32(password));
            callback.onSuccess();
        });
    }

    public void globalRegister(String account, String code, String password, String country, boolean isPhone, GlobalRegisterInfo info, OnCommonCallback callback) {
        post(() -> {
            String key = key(account, country, isPhone);
            if (code == null || code.isEmpty()) {
                callback.onFail(fail(0x10, "Please enter the verification code."));
            } else if (exists(key)) {
                callback.onFail(fail(0x1e, "This account is already registered."));
            } else {
                saveAccount(key, MD5.encrypt32(password));
                callback.onSuccess();
            }
        });
    }

    public void globalGoogleLogin(GoogleTokenInfo tokenInfo, JSONObject extra, OnDataCallback<SuccessResult> callback) {
        String id = tokenInfo.getEmail() != null ? tokenInfo.getEmail() : tokenInfo.getUserId();
        thirdPartyLogin("google:" + id, callback);
    }

    public void globalFBLogin(FBTokenInfo tokenInfo, JSONObject extra, OnDataCallback<SuccessResult> callback) {
        thirdPartyLogin("facebook:" + tokenInfo.getUserid(), callback);
    }

    /** A third-party account is registered on its first sign-in (LoginRegStatus 1), then signed in (0). */
    private void thirdPartyLogin(String account, OnDataCallback<SuccessResult> callback) {
        post(() -> {
            boolean known = exists(account);
            if (known) signIn(account);
            else saveAccount(account, "");
            callback.onSuccess(success("{\"LoginRegStatus\":" + (known ? 0 : 1) + "}"));
        });
    }

    public void globalExitLogin() {
        SharedPreferences.Editor edit = prefs.edit().remove("pin").remove("a2");
        if (!getA2().isEmpty()) edit.putString(TICKET + getA2(), "");
        edit.apply();
    }
}
