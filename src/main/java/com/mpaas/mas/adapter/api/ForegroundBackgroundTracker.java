/*
 * Receives process-level foreground and background callbacks and logs them as "app_start" and
 * "app_end" auto events. Durations are measured with elapsedRealtime in milliseconds. A
 * foregroundTime of 0 means no foreground has been seen yet. The first foreground logs app_start
 * with resume_from_background set to false. Later foreground callbacks count only while
 * inBackground is set. A background callback logs app_end with the time spent in foreground.
 * MasLogger.enableAutoLog registers an instance when trackFgBg is on.
 */
package com.mpaas.mas.adapter.api;

import android.content.Context;
import android.os.SystemClock;

import com.alipay.mobile.common.fgbg.ProcessFgBgWatcher;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.util.ActivityUtil;
import com.alipay.mobile.common.logging.util.ApplicationInfoProvider;

public final class ForegroundBackgroundTracker implements ProcessFgBgWatcher.FgBgCallback {

  /**
   * Set by onMoveToBackground and cleared by onMoveToForeground, so repeated callbacks in the same
   * direction are ignored.
   */
  public boolean inBackground;
  public long backgroundTime;
  public long foregroundTime;

  @Override
  public void onMoveToBackground(String activityName) {
    long now = SystemClock.elapsedRealtime();
    if (!inBackground) {
      inBackground = true;
      backgroundTime = now;
      // Example: foreground at 10000 and background at 25000 give an event_duration of 15000 ms.
      long duration = now - foregroundTime;

      Behavor behavor = new Behavor();
      behavor.setSeedID("app_end");
      behavor.addExtParam("event_duration",String.valueOf(duration));
      behavor.addExtParam("activity_name", activityName);
      // The label is looked up from the activity name through ActivityUtil.getLabel and sent next
      // to the raw name.
      String pageName = (String) ActivityUtil.getLabel(ApplicationInfoProvider.getInstance().getContext(), activityName);
      behavor.addExtParam("activity_label", pageName);
      LoggerFactory.getMpaasLogger().autoEvent(behavor);
      LoggerFactory.getTraceLogger().info("MPFgBgCallback","move to background, activityName="+activityName+", foregroundDuration="+duration);
    }
  }

  @Override
  public void onMoveToForeground(String activityName) {
    long now = SystemClock.elapsedRealtime();
    // Uses zero as the "never in foreground" marker, so the first callback skips the inBackground
    // check.
    if (foregroundTime == 0L) {
      foregroundTime = now;
      logAppStart(activityName, false);
      LoggerFactory.getTraceLogger().info("MPFgBgCallback","App start, move to foreground firstly, activityName="+activityName);
    } else if (inBackground) {
      inBackground = false;
      foregroundTime = now;
      // The background duration only goes to the trace log; the app_start event does not carry it.
      long duration = now - backgroundTime;
      logAppStart(activityName, true);
      LoggerFactory.getTraceLogger().info("MPFgBgCallback","move to foreground, activityName="+activityName+", backgroundDuration="+duration);
    }
  }

  public static void logAppStart(String activityName, boolean resume) {
    Behavor behavor = new Behavor();
    behavor.setSeedID("app_start");
    behavor.addExtParam("resume_from_background", String.valueOf(resume));

    behavor.addExtParam("activity_name", activityName);
    Context context = ApplicationInfoProvider.getInstance().getContext();
    String pageName = (String) ActivityUtil.getLabel(context, activityName);
    behavor.addExtParam("activity_label", pageName);
    // The first call in a process also writes the first-start flag (see FirstStartChecker), and
    // later calls reuse its cached answer.
    behavor.addExtParam("is_first_time", String.valueOf(FirstStartChecker.isFirstStart(context)));
    LoggerFactory.getMpaasLogger().autoEvent(behavor);
  }
}
