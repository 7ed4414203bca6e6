/*
 * Callback that receives a failure's throwable together with a descriptive message.
 */
package callback;

public interface ErrorCallback2 {
  void onError(Throwable err, String message);
}
