/*
 * AutoTrackerHolder that MasLogger.init passes to AutoTracker.launch. It gives the tracker the
 * Application as its context. Its single DefaultTrackAgent is created in the constructor, so every
 * getTrackAgent call on one holder returns the same agent.
 */
package com.mpaas.mas.adapter.api;

import android.app.Application;
import android.content.Context;

import com.alipay.mobile.monitor.track.AutoTrackerHolder;
import com.alipay.mobile.monitor.track.agent.DefaultTrackAgent;
import com.alipay.mobile.monitor.track.agent.TrackAgent;

/** 自动收集 */
public final class TrackerHolder implements AutoTrackerHolder{
  final Application application;
  public final DefaultTrackAgent trackAgent;

  public TrackerHolder(Application application) {
    this.application = application;
    trackAgent = new DefaultTrackAgent();
  }

	@Override
	public Context getContext() {
		return application;
	}

	@Override
	public TrackAgent getTrackAgent() {
		return trackAgent;
	}
}
