/*
 * Fetches settings for the monitor by trying a list of URLs in order. Each URL gets
 * "&encrypt=close" appended and is sent a gzip-compressed JSON body. The response is parsed as
 * JSON, resolved through SettingsParser and stored back on the monitor. Nothing happens when
 * SDKMonitor.c(monitor) is null.
 */
package app.monitor;

import app.apm.RequestBodyFactory;
import app.config.SettingsParser;
import app.log.ApmLog;
import app.net.CompressType;
import app.net.NetworkUtils;

import com.bytedance.framwork.core.apm.SDKMonitor;

import java.util.List;

import org.json.JSONObject;

public final class SettingsFetcher implements Runnable {
    public final SDKMonitor monitor;

    public SettingsFetcher(SDKMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        SDKMonitor monitor = this.monitor;
        try {
            if (SDKMonitor.c(monitor) != null) {
                // Stop at the first URL whose request does not fail
                for (String url : (List<String>) SDKMonitor.d(monitor)) {
                    // The URL returned by SDKMonitor.a(monitor, url) is used as a StringBuilder,
                    // and the fixed query parameter is appended to it.
                    String fullUrl = SDKMonitor.a(monitor, url).append("&encrypt=close").toString();
                    try {
                        // Called for its effect before each attempt; its result is unused.
                        SDKMonitor.e(monitor);
                        byte[] bytes = NetworkUtils.request(fullUrl, RequestBodyFactory.create(SDKMonitor.f(monitor)), CompressType.GZIP, "application/json; charset=utf-8", false, null).getBody();
                        if (bytes != null) {
                            // The bytes are decoded with the platform default charset.
                            JSONObject settings = new JSONObject(new String(bytes));
                            if (SDKMonitor.g(monitor)) {
                                ApmLog.log("ApmInsight", "SDK origin settings:" + settings.toString());
                            }
                            // The parsed settings are resolved a second time against the same
                            // SDKMonitor.h value before being stored.
                            SDKMonitor.a(monitor, SettingsParser.resolve(SettingsParser.parse(settings, SDKMonitor.h(monitor)), SDKMonitor.h(monitor)));
                        }
                        // Reached even when the body is null, so later URLs are skipped and no
                        // settings are applied.
                        return;
                    } catch (Throwable e) {
                        // Any failure of this URL, including invalid JSON, is only printed, and
                        // the loop moves on to the next URL.
                        e.printStackTrace();
                    }
                }
                // Reached when every URL failed or the list was empty; the listener is not
                // notified on this path.
                return;
            }
        } catch (Throwable e) {
            // Notify the monitor's listener of the failure only once
            if (!SDKMonitor.a(monitor)) {
                SDKMonitor.a(monitor, true);
                SDKMonitor.b(monitor).a(monitor);
            }
            e.printStackTrace();
        }
    }
}
