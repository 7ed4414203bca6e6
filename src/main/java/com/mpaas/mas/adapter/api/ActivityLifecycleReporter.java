/*
 * Tracks how many activities are started to tell when the whole app moves between foreground and
 * background, and reports each switch to the log context, the Tianyan context and the client
 * auto-event handler. When the count drops to zero, it marks the app as in background and calls
 * MasLogger.uploadAll to flush and upload logs. The next start after that clears the flag and
 * calls MasLogger.reportClientLaunch, which applies its own interval check.
 * MasLogger.monitorActivityLifecycle registers one new instance per call.
 */
package com.mpaas.mas.adapter.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alipay.android.phone.mobilesdk.monitor.handlers.ClientAutoEventHandler;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.tianyan.mobilesdk.TianyanFactory;

public final class ActivityLifecycleReporter implements Application.ActivityLifecycleCallbacks {

  /**
   * Number of started but not yet stopped activities; the start and stop callbacks keep it in
   * step.
   */
  public int activityCount = 0;
  /**
   * Starts false, so the first activity start after registration is not reported as a return to
   * foreground.
   */
  public boolean inBackground = false;

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public void onActivityStarted(Activity activity) {
    activityCount++;
    // Only a start that follows a drop to zero counts as a foreground switch; starts that only
    // raise the count, such as 1 to 2, report nothing.
    if (inBackground) {
      inBackground = false;
      LoggerFactory.getLogContext().notifyClientEvent("ClientEvent_GotoForeground", null);
      TianyanFactory.getTianyanContext().onFrameworkBroughtToForeground();
      ClientAutoEventHandler.getInstance().onMonitorForeground("onActivityStarted");
      MasLogger.reportClientLaunch();
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    // The resume key is the activity class name followed by the fixed suffix "|null|2".
    TianyanFactory.getTianyanContext().onFrameworkActivityResume(activity.getClass().getName() + "|null|2");
  }

  @Override
  public void onActivityPaused(Activity activity) {

  }

  @Override
  public void onActivityStopped(Activity activity) {
    --activityCount;

    // Uses <= rather than == so a count that goes negative still reads as background. Example: A
    // starts (1), B starts (2), A stops (1), B stops (0), so the background path runs once.
    if (activityCount <= 0) {
      inBackground = true;
      LoggerFactory.getLogContext().notifyClientEvent("gotoBackground", null);
      TianyanFactory.getTianyanContext().onFrameworkActivityUserLeavehint();
      // 通知天眼进入后台事件
      ClientAutoEventHandler.getInstance().onMonitorBackground("onActivityStopped");
      MasLogger.uploadAll();
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {

  }
}
