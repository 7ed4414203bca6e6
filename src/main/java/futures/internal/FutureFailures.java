package futures.internal;

import com.google.common.util.concurrent.f_2;
import com.google.common.util.concurrent.k_2;
import com.google.common.util.concurrent.q_2;

/**
 * Reads the failure stored inside a future directly.
 */
public abstract class FutureFailures {

  /**
   * Returns the failure held within the given future, or null if none is found.
   */
  public static Throwable tryInternalFastPathGetFailure(FailureAccess future) {
    // Throws ClassCastException if future is not a q_2; no check guards this cast.
    final q_2 castFuture = (q_2) future;
    // Returns null unless future is a k_2 whose field b holds an f_2.
    if (castFuture instanceof k_2) {
      final Object v = castFuture.b;
      if (v instanceof f_2) {
        return ((f_2) v).a;
      }
    }

    return null;
  }
}
