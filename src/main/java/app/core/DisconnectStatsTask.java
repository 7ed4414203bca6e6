/*
 * Packs the arguments for one DisconnectStatsSP.onDisconnection call so the call can be run later,
 * for example on a handler thread. Any exception from that call is logged through Log2 and not
 * rethrown, so it does not reach the thread that runs the task.
 */
package app.core;

import android.content.Context;

import app.log.Log2;

public final class DisconnectStatsTask implements Runnable {
    public final Context context;
    public final String key;
    public final boolean flag;
    public final long duration;
    public final int count;
    public final long timestamp;
    public final int code;
    public final String label;
    public final int type;

    /**
     * Arguments are stored in order and forwarded to onDisconnection in that same order, whatever
     * the field names suggest.
     */
    public DisconnectStatsTask(Context context, String key, boolean startEmpty, long delay, int min, long days, int max, String pattern, int encode) {
        this.context = context;
        this.key = key;
        this.flag = startEmpty;
        this.duration = delay;
        this.count = min;
        this.timestamp = days;
        this.code = max;
        this.label = pattern;
        this.type = encode;
    }

    @Override
    public void run() {
        // Catching here keeps a failing stats update from ending the thread that runs the task.
        try {
            DisconnectStatsSP.onDisconnection(context, key, flag, duration, count, timestamp, code, label, type);
        } catch (Exception ex) {
            Log2.log("DisconnectStatsSP onDisconnection exception: " + ex.getMessage());
        }
    }
}
