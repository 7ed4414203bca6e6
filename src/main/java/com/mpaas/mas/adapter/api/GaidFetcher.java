/*
 * Runnable that MasLogger.useGAID runs on a new thread. It reads the Google Play services
 * advertising ID and stores it as the log context's client ID. Any Throwable, including a missing
 * Play services library, is caught and logged, and the client ID is then left as it was.
 */
package com.mpaas.mas.adapter.api;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class GaidFetcher implements Runnable {

  final Context context;

  public GaidFetcher(Context context) {
    this.context = context;
  }

  @Override
  public final void run() {
    try {
      AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
      String gaid = advertisingIdInfo.getId();
      LoggerFactory.getLogContext().setClientId(gaid);
    } catch (Throwable e) {
      LoggerFactory.getTraceLogger().error("MPLogger", "getGAID error", e);
    }
  }
}
