/*
 * StorageAgent for the "openudid" key, reading and writing it in the owning store and accepting
 * values that pass CommonUtils2.isValidId.
 */
package app.identity;

import util.CommonUtils2;

public final class OpenUdidAgent implements StorageAgent {

    public final ChainedStore store;

    public OpenUdidAgent(ChainedStore store) {
        this.store = store;
    }

    @Override
    public boolean isValid(Object target) {

        return CommonUtils2.isValidId((String) target);

    }

    @Override
    public void write(Object target) {
        store.put("openudid", (String)target);
    }

    @Override
    public boolean isEqual(Object current, Object target) {
        return CommonUtils2.equal((String)current, (String)target);
    }

    @Override
    public Object merge(Object current, Object target, ChainedStore parent) {
        // Delegating to the parent's resolveOpenUdid makes each ancestor resolve and possibly
        // rewrite its own copy before this store compares.
        if (parent != null) {
            return parent.resolveOpenUdid((String)current, (String)target);
        } else {
            return current;
        }
    }

    @Override
    public Object read() {
        return store.get("openudid");
    }
}
