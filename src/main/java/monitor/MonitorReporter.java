/*
 * Reports messages and throwables while the enable_monitor setting is 1, its default. Each report
 * either builds a JSON object with a msg and a stack string and then fetches the monitor from
 * GlobalConfig, or throws a z_2 instead when the caller asks for strict handling and
 * EnvironmentChecks reports strict mode. It also serves as an ErrorCallback2, routing onError to
 * reportThrowable.
 */
package monitor;

import android.text.TextUtils;
import android.util.Log;

import com.ss.android.downloadlib.gc.z_2;

import install.EnvironmentChecks;

import core.GlobalConfig;

import org.json.JSONObject;

import app.callback.JsonUtils;

import callback.ErrorCallback2;

public final class MonitorReporter implements ErrorCallback2 {
   public static MonitorReporter getInstance() {
      return InstanceHolder.INSTANCE;
   }

   public void reportMessage(String message) {
      reportMessage(true, message);
   }

   @Override
   public void onError(Throwable throwable, String message) {
      reportThrowable(true, throwable, message);
   }

   /**
    * Returns null if building the stack string throws, instead of passing the exception on.
    */
   public static String getStackTrace(Throwable throwable) {
      try {
         return Log.getStackTraceString(throwable);
      } catch (Exception e) {
         return null;
      }
   }

   public void reportMessage(boolean throwIfStrict, String message) {
      // Any setting other than 1 turns reporting off entirely, including the strict-mode throw.
      if (GlobalConfig.getSettings().optInt("enable_monitor", 1) != 1) {
         return;
      }
      if (!throwIfStrict || !EnvironmentChecks.isStrictMode(GlobalConfig.getContext())) {
         JSONObject json = new JSONObject();
         JsonUtils.putSafely(json, "msg", message);
         // A fresh Throwable records the caller's stack, since there is no exception to take one
         // from.
         JsonUtils.putSafely(json, "stack", getStackTrace(new Throwable()));
         GlobalConfig.getMonitor();
         return;
      }
      // Reached only when throwIfStrict is true and strict mode is on; z_2 wraps a new
      // RuntimeException carrying the message.
      throw new z_2(new RuntimeException(message));
   }

   /**
    * Follows the same steps as reportMessage(boolean, String).
    */
   public void reportError(boolean throwIfStrict, String message) {
      if (GlobalConfig.getSettings().optInt("enable_monitor", 1) != 1) {
         return;
      }
      if (!throwIfStrict || !EnvironmentChecks.isStrictMode(GlobalConfig.getContext())) {
         JSONObject json = new JSONObject();
         JsonUtils.putSafely(json, "msg", message);
         JsonUtils.putSafely(json, "stack", getStackTrace(new Throwable()));
         GlobalConfig.getMonitor();
         return;
      }
      throw new z_2(new RuntimeException(message));
   }

   public void reportError(String message) {
      reportError(true, message);
   }

   public void reportThrowable(boolean throwIfStrict, Throwable throwable, String message) {
      if (GlobalConfig.getSettings().optInt("enable_monitor", 1) != 1) {
         return;
      }
      if (throwable == null) {
         // A missing throwable is replaced so that both the stack string and the strict-mode throw
         // have an object to work with.
         throwable = new Throwable();
      }
      if (!throwIfStrict || !EnvironmentChecks.isStrictMode(GlobalConfig.getContext())) {
         JSONObject json = new JSONObject();
         // An empty message falls back to the throwable's own message.
         JsonUtils.putSafely(json, "msg", TextUtils.isEmpty(message) ? throwable.getMessage() : message);
         JsonUtils.putSafely(json, "stack", Log.getStackTraceString(throwable));
         GlobalConfig.getMonitor();
         return;
      }
      // The original throwable is wrapped, so its stack survives the rethrow.
      throw new z_2(throwable);
   }
}
