/*
 * Feeds timing and error events into the shared StatsManager and serializes queued events for
 * upload. Timings are paired calls: recordStartTime stores a start time under a key packed from
 * type and id. A later recordEndStat with the same pair turns the elapsed milliseconds into an
 * event and removes the key; reportPingIfDue and reportPingRtt use this pair for the ping round
 * trip. The error reporters map an exception to an event type and description, adding the network
 * state when a context is available. collectStatsBytes takes a batch under the manager's lock, and
 * only while collection is enabled.
 */
package app.core;

import android.os.SystemClock;

import com.hp.hpl.sparta.z_2;
import com.mpaas.thirdparty.okio.u_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.p1_2;
import com.xiaomi.push.service.q1_2;

import logging.Log2;

public abstract class StatsReporter {
    /**
     * elapsedRealtime of the last ping timer start; 0 means none has started yet.
     */
    public static long lastPingTime = 0;
    public static final int pingRttStatKey = StatsEventType.PING_RTT.getValue();

    /**
     * Returns null when collection is disabled or its period has run out, or when no events are
     * pending. Otherwise it serializes a batch taken with argument 750 on Wi-Fi and 375 otherwise,
     * doing the serialization after the lock is released.
     */
    public static byte[] collectStatsBytes() {
        StatsManager manager = StatsManager.getInstance();
        byte[] result;
        StatsBatch batch;
        synchronized (manager) {
            // Collection switches itself off once the enabled period has passed
            if (manager.enabled && System.currentTimeMillis() - manager.enabledTime > manager.enabledDuration) {
                manager.enabled = false;
                manager.enabledTime = 0L;
            }
            boolean enabled = manager.enabled;
            result = null;
            if (enabled && manager.pendingEvents.size() > 0) {
                batch = manager.collectBatch(!NetworkUtils.isWifi(manager.statsContext.context) ? 375 : 750);
            } else {
                batch = null;
            }
        }
        return batch != null ? Serializer.serialize(batch) : result;
    }

    public static synchronized void recordStartTime(int type, int optional) {
        if (optional < 16777215) {
            // Type takes the top 8 bits and optional the low 24, hence the bound; e.g. type 1 with
            // optional 5 gives key 16777221.
            int key = optional | (type << 24);
            StatsTimers.startTimes.put(key, Long.valueOf(System.currentTimeMillis()));
        } else {
            Log2.d("stats key should less than 16777215");
        }
    }

    public static void reportPingRtt() {
        recordEndStat(0, pingRttStatKey, (String) null, -1);
    }

    /**
     * A missing key, meaning no matching start or a timer already closed, only logs. The elapsed
     * time is stored as int milliseconds, and value is attached only when it is 0 or above.
     */
    public static synchronized void recordEndStat(int type, int statKeyId, String extra, int value) {
        long endTime = System.currentTimeMillis();
        int key = (type << 24) | statKeyId;
        if (StatsTimers.startTimes.containsKey(key)) {
            StatsEvent stat = StatsManager.getInstance().newEvent();
            stat.setType(statKeyId);
            stat.setValue((int) (endTime - ((Long) StatsTimers.startTimes.get(key)).longValue()));
            stat.setHost(extra);
            if (value > -1) {
                stat.setExtra(value);
            }
            StatsManager.getInstance().addEvent(stat);
            StatsTimers.startTimes.remove(key);
            return;
        }
        Log2.d("stats key not found");
    }

    /**
     * A positive requestSize records a success carrying that size; otherwise the exception is
     * mapped to a failure type and description. A NullPointerException on that failure path drops
     * the event silently.
     */
    public static void reportGslbResult(String host, int requestSize, Exception e) {
        StatsEvent stat = StatsManager.getInstance().newEvent();
        if (!(StatsManager.getStatsContext() == null || StatsManager.getStatsContext().context == null)) {
            stat.setExtra(NetworkUtils.isNetworkConnected(StatsManager.getStatsContext().context) ? 1 : 0);
        }
        if (requestSize > 0) {
            stat.setType(StatsEventType.GSLB_REQUEST_SUCCESS.getValue());
            stat.setHost(host);
            stat.setValue(requestSize);
            StatsManager.getInstance().addEvent(stat);
            return;
        }
        try {
            z_2 pair = u_2.a(e);
            stat.setType(((StatsEventType) pair.a).getValue());
            stat.setDescription((String) pair.b);
            stat.setHost(host);
            StatsManager.getInstance().addEvent(stat);
        } catch (NullPointerException ignored) {
        }
    }

    public static void reportErrorFromException(String host, Exception e) {
        try {
            z_2 pair = u_2.M(e);
            StatsEvent stat = StatsManager.getInstance().newEvent();
            stat.setType(((StatsEventType) pair.a).getValue());
            stat.setDescription((String) pair.b);
            stat.setHost(host);
            if (!(StatsManager.getStatsContext() == null || StatsManager.getStatsContext().context == null)) {
                stat.setExtra(NetworkUtils.isNetworkConnected(StatsManager.getStatsContext().context) ? 1 : 0);
            }
            StatsManager.getInstance().addEvent(stat);
        } catch (NullPointerException ignored) {
        }
    }

    public static void reportExceptionStat(String host, Exception e) {
        try {
            z_2 pair = u_2.s(e);
            StatsEvent stat = StatsManager.getInstance().newEvent();
            stat.setType(((StatsEventType) pair.a).getValue());
            stat.setDescription((String) pair.b);
            stat.setHost(host);
            if (!(StatsManager.getStatsContext() == null || StatsManager.getStatsContext().context == null)) {
                stat.setExtra(NetworkUtils.isNetworkConnected(StatsManager.getStatsContext().context) ? 1 : 0);
            }
            StatsManager.getInstance().addEvent(stat);
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * The listener is registered on msg before its initialStatus is read from service.a_17().
     */
    public static void reportBindingStat(XMPushService service, p1_2 msg) {
        BindingStatsListener event = new BindingStatsListener();
        event.finished = false;
        event.service = service;
        event.state = q1_2.binding;
        event.clientInfo = msg;
        msg.a(event);
        event.initialStatus = service.a_17();
    }

    public static void reportChannelStat(int subType, int endReason, int duration, String serverHost, int reason) {
        StatsEvent stat = StatsManager.getInstance().newEvent();
        // The cast keeps only the low 8 bits of subType; e.g. 300 becomes 44.
        stat.setChannel((byte) subType);
        stat.setType(endReason);
        stat.setValue(duration);
        stat.setHost(serverHost);
        stat.setExtra(reason);
        StatsManager.getInstance().addEvent(stat);
    }

    public static void reportChannelCounter(int count) {
        StatsEvent stat = StatsManager.getInstance().newEvent();
        stat.setType(StatsEventType.CHANNEL_STATS_COUNTER.getValue());
        stat.setExtra(count);
        StatsManager.getInstance().addEvent(stat);
    }

    public static void reportPingIfDue() {
        // Starts a ping timer on the first call or once more than 7200000 ms of elapsedRealtime
        // have passed since the last start; otherwise nothing is recorded, so pings are timed at
        // most once per two hours.
        if (lastPingTime == 0 || SystemClock.elapsedRealtime() - lastPingTime > 7200000) {
            lastPingTime = SystemClock.elapsedRealtime();
            recordStartTime(0, pingRttStatKey);
        }
    }
}
