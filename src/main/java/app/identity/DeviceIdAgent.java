/*
 * StorageAgent for the "device_id" key, with reads and writes going to the owning store and
 * merging recursing into the parent's resolveDeviceId.
 */
package app.identity;

import android.text.TextUtils;

import util.CommonUtils2;

public final class DeviceIdAgent implements StorageAgent {
    public final ChainedStore store;

    public DeviceIdAgent(ChainedStore store) {
        this.store = store;
    }

    @Override
    public boolean isValid(Object target) {
        // TextUtils.isEmpty is true for both null and "", so any non-empty string counts as valid,
        // a looser test than the udid agents use.
        return !TextUtils.isEmpty((String) target);
    }

    @Override
    public void write(Object target) {
        store.put("device_id", (String) target);
    }

    @Override
    public boolean isEqual(Object current, Object target) {
        return CommonUtils2.equal((String) current, (String) target);
    }

    @Override
    public Object merge(Object current, Object target, ChainedStore parent) {
        return parent != null ? parent.resolveDeviceId((String) current, (String) target) : current;
    }

    @Override
    public Object read() {
        return store.get("device_id");
    }
}
