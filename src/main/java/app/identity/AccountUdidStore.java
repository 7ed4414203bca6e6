/*
 * Key-value store that keeps identity values either in the Android AccountManager user data of one
 * account or, until an account is set, in an in-memory map. Values put before setAccount land in
 * the map. Setting an account queues an AccountWriteTask that copies them onto the account and
 * empties the map, and later reads and writes go straight to the account.
 */
package app.identity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 在账号上设置
 */
public final class AccountUdidStore extends ChainedStore {

    public final AccountManager accountManager;
    public final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<String, String>();
    public Account account;

    public AccountUdidStore(Context context) {
        super();
        accountManager = AccountManager.get(context);
    }

    //设置主账号，更新缓存
    public void setAccount(Account account) {
        if (account != null) {
            this.account = account;
            // Only a non-empty cache needs copying; posting uses the handler inherited from
            // ChainedStore, so setHandler must have been called first.
            if (cache != null && cache.size() > 0) {
                handler.post(new AccountWriteTask(this, account));
            }
        }
    }

    @Override
    public String get(String key) {
        if (account == null) {
            //没有账号，取缓存
            return cache.get(key);
        } else {
            // AccountManager failures are printed and swallowed, so the caller sees null just as
            // for a missing key.
            try {
                return accountManager.getUserData(account, key);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void put(String key, String value) {
        if (account == null) {
            //没有账号，缓存
            cache.put(key, value);
        } else {
            // Null keys or values are not written to the account.
            if (key != null && value != null) {
                try {
                    accountManager.setUserData(account, key, value);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void remove(String key) {
        if (cache != null && cache.containsKey(key)) {
            cache.remove(key);
        }
        // Storing null as user data clears the key on the account; any exception here is ignored
        // so the parent still gets the removal.
        try {
            if (account != null && accountManager != null) {
                accountManager.setUserData(account, key, null);
            }
        } catch (Exception e) {
        }
        // Removal is passed up the chain so every ancestor store drops the key too.
        if (parent != null) {
            parent.remove(key);
        }
    }
}
