/*
 * Unit of work that returns an untyped result, which SafeExecutor casts to the caller's type.
 */
package monitor;

public interface ResultTask {
   Object compute();
}
