/*
 * Static pass-through that sends activity and fragment lifecycle events, plus manual page enter
 * and leave marks, to the auto-tracking library. The lifecycle methods look up the track agent on
 * every call through getTrackAgent2, so each event goes to whatever agent the current AutoTracker
 * holder returns. MasLogger.init launches AutoTracker with a TrackerHolder, whose agent is one
 * DefaultTrackAgent. enterView and leaveView use TrackIntegrator directly and do not go through
 * the agent.
 */
package com.mpaas.mas.adapter.api;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alipay.mobile.monitor.track.AutoTracker;
import com.alipay.mobile.monitor.track.AutoTrackerHolder;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.monitor.track.agent.TrackAgent;

public final class AutoTrackFacade {

  /**
   * Resolves the agent through AutoTracker.getImpl().getAutoTrackerHolder().getTrackAgent() each
   * time, with no caching, so the result follows any change to the holder.
   */
  public static TrackAgent getTrackAgent2() {

    AutoTracker tracker = AutoTracker.getImpl();
    // 获取 AutoTracker 的上下文
    AutoTrackerHolder trackerHolder = tracker.getAutoTrackerHolder();

    // 获取DefaultTrackAgent
    return trackerHolder.getTrackAgent();
  }

	/**
	 * 标记开始进入指定页面（View）
	 *
	 * @param view 页面View对象
	 * @param pageName 页面名称
	 */
	public static void enterView(View view, String pageName) {
		// Should be paired with leaveView using the same view and page name, so the page visit is
		// closed.
		TrackIntegrator.getInstance().enterView(view, pageName);
	}

	/**
	 * 标记离开指定页面（View）
	 *
	 * @param view 页面View对象
	 * @param pageName 页面名称
	 */
	public static void leaveView(View view, String pageName) {
		TrackIntegrator.getInstance().leaveView(view, pageName);
	}

	/**
	 * Each lifecycle forwarder below hands its arguments unchanged to the matching method of the
	 * agent returned by getTrackAgent2.
	 */
	public static void onActivityCreate(Activity activity) {
		getTrackAgent2().onActivityCreate(activity);
	}

	public static void onActivityDestroy(Activity activity) {
		getTrackAgent2().onActivityDestroy(activity);
	}

	public static void onActivityPause(Activity activity) {
		getTrackAgent2().onActivityPause(activity);
	}

	public static void onActivityResume(Activity activity) {
		getTrackAgent2().onActivityResume(activity);
	}

	public static void onActivityWindowFocusChanged(Activity activity, boolean hasFocus) {
		getTrackAgent2().onActivityWindowFocusChanged(activity, hasFocus);
	}

	public static void onFragmentDestroy(Fragment fragment) {
		getTrackAgent2().onFragmentDestroy(fragment);
	}

	public static void onFragmentHiddenChanged(Fragment fragment, boolean hidden) {
		getTrackAgent2().onFragmentHiddenChanged(fragment, hidden);
	}

	public static void onFragmentPause(Fragment fragment) {
		getTrackAgent2().onFragmentPause(fragment);
	}

	public static void onFragmentResume(Fragment fragment) {
		getTrackAgent2().onFragmentResume(fragment);
	}
	/**
	 * Takes the visibility flag that a fragment receives in setUserVisibleHint and forwards it
	 * unchanged.
	 */
	public static void onFragmentSetUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
		getTrackAgent2().onFragmentSetUserVisibleHint(fragment, isVisibleToUser);
	}


}
