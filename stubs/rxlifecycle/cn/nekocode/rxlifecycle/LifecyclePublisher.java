/* Stand-in for RxLifecycle (cn.nekocode.rxlifecycle), which no registry serves: the project only casts
 * to this type (network/ActivityObservableTransformer), so it has no members. */
package cn.nekocode.rxlifecycle;

public interface LifecyclePublisher {
}
