/*
 * One account string lives in a single eagerly built instance. init loads the stored value, and
 * setAccount and clearAccount change memory first, then the store once init has set it.
 */
package com.jd.baengine.manager;

import android.content.Context;

import com.jd.baengine.util.SharedPrefsStore;

/**
 * The signed-in account attached to every record; kept in shared preferences across starts.
 */
public class AccountManager {
    private static final String KEY = "account";
    private static final AccountManager instance = new AccountManager();
    private SharedPrefsStore store;
    /**
     * Volatile, so a thread calling getAccount sees the latest set or clear.
     */
    private volatile String account = "";

    public static AccountManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        store = SharedPrefsStore.getInstance(context);
        // Replaces any value set before init with the stored one, or with empty when none is
        // stored.
        account = store.getString(KEY, "");
    }

    public void setAccount(String account) {
        this.account = account;
        // Before init the store is null, so the value lives only in memory.
        if (store != null) store.putString(KEY, account);
    }

    public void clearAccount() {
        account = "";
        if (store != null) store.remove(KEY);
    }

    public String getAccount() {
        return account;
    }
}
