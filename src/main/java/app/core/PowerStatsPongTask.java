/*
 * Carries a pong event's context, timestamp and screen state to whichever thread runs it, then
 * passes them to PowerStatsHelper.onPong.
 */
package app.core;

import android.content.Context;
import e9.Log2;

/** Process the pong event. */
public final class PowerStatsPongTask implements Runnable {
	public final Context app;
	public final long timestamp;
	public final boolean screenOn;
	/**
	 * Constructor.
	 * @param app the application context
	 */
	public PowerStatsPongTask(Context app, long timestamp, boolean screenOn) {
		this.app = app;
		this.timestamp = timestamp;
		this.screenOn = screenOn;
	}
	@Override
	public void run() {
		// Exceptions from the handler are caught and logged by message, so none leave run.
		try {
			PowerStatsHelper.onPong(app, timestamp, screenOn);
		} catch (Exception ex) {
			Log2.log("PowerStatsSP onPong exception: " + ex.getMessage());
		}
	}
}
