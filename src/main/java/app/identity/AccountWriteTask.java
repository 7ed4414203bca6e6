/*
 * Runnable posted by AccountUdidStore.setAccount that copies every cached key-value pair into the
 * given account's user data and then empties the cache. Values stored before an account existed
 * thus move onto it. An exception stops the copy before the clear, so the cache keeps all its
 * entries, including ones already written.
 */
package app.identity;

import android.accounts.Account;

import java.util.Iterator;
import java.util.Map;

public final class AccountWriteTask implements Runnable {

    public final AccountUdidStore store;
    public final Account account;

    public AccountWriteTask(AccountUdidStore store, Account account) {
        this.store = store;
        this.account = account;
    }

    @Override
    public void run() {
        try {
            if (store.cache != null && store.cache.size() > 0 && store.accountManager != null) {

                Iterator<Map.Entry<String, String>> it = store.cache.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry == null) continue;
                    store.accountManager.setUserData(account, entry.getKey(), entry.getValue());
                }

                store.cache.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
