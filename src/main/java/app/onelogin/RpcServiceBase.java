/*
 * Holds the static RpcService that OneLoginInitTask reads, which is null until assigned.
 */
package app.onelogin;

public abstract class RpcServiceBase {
    public static final boolean $assertionsOff = true;
    public static RpcService service;
}
