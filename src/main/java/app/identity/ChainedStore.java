/*
 * Base for stores linked through parent, each resolving an identity value against its own copy and
 * its ancestors'. resolve is driven by a StorageAgent bound to one key: it reads the local value,
 * lets the parent chain resolve first through agent.merge, and writes the result locally only when
 * it differs. This keeps every store in the chain agreeing. setHandler and remove also travel up
 * the parent chain.
 */
package app.identity;

import android.os.Handler;

public abstract class ChainedStore {

    public ChainedStore parent;
    public Handler handler;

    /**
     * @param sourceParam 传入的当前值
     * @param target      上层透传下来的值
     * @param agent       代理
     */
    public final <T> T resolve(T sourceParam, T target, StorageAgent agent) {
        if (agent == null) throw new IllegalArgumentException("agent == null");
        //上层存储器
        final ChainedStore parent = this.parent;
        //本地存储的值
        T stored = (T) agent.read();
        //传入的值是否有效
        boolean sourceValid = agent.isValid(sourceParam);
        //本地存储值是否有效
        boolean storeValid = agent.isValid(stored);
        // An invalid input is replaced by a valid stored value, so the local copy wins over a bad
        // caller value.
        if (!sourceValid && storeValid) {
            //值不合法，并且本地有存储，那使用本地的值
            //对传入的值，做一个兼容
            sourceParam = stored;
        }
        if (parent != null) {
            //有上层，则调用父节点取
            final T merged = (T) agent.merge(sourceParam, target, parent);
            // Writes only on change, avoiding a redundant store write when the chain agrees with
            // the local value.
            if (!agent.isEqual(merged, stored)) {
                agent.write(merged);
            }
            //返回
            return merged;
        } else {

            // At the root: if neither input nor stored value is valid, the value passed down is
            // used, e.g. source null, stored null, target "abc" writes and returns "abc". With a
            // valid source "x" and stored "y", target becomes "x", which is written and returned.
            // If only the stored value is valid, it is returned without a write.
            boolean nil = false;
            if (!sourceValid && !storeValid) {
                //传入的值不合法，本地存储的值也不合法，使用上层透传的值
                nil = true;
            } else {
                target = sourceParam;
            }
            if ((nil && agent.isValid(target)) || (sourceValid && !agent.isEqual(target, stored))) {
                //与本地存储不一致时写入
                agent.write(target);
            }
            return target;
        }
    }

    public String resolveClientUdid(String current, String target) {
        return this.resolve(current, target, new ClientUdidAgent(this));
    }

    public String resolveDeviceId(String current, String target) {
        return this.resolve(current, target, new DeviceIdAgent(this));
    }

    public String resolveOpenUdid(String current, String target) {
        return this.resolve(current, target, new OpenUdidAgent(this));
    }

    public void remove(String key) {
        if (this.parent != null) {
            this.parent.remove(key);
        }
    }

    public void setHandler(Handler handler) {
        if (this.parent != null) {
            this.parent.setHandler(handler);
        }
        this.handler = handler;
    }

    public abstract void put(String key, String value);

    public abstract String get(String key);
}
