/*
 * Contract for the configuration passed to SDK initialization: identifiers, channel, extras,
 * feature flags, attributes and blocked packages.
 */
package app.init;

import java.util.List;
import java.util.Map;

public interface ConfigParams {
    String getAppId();

    String getDeviceId();

    Map<String, Object> getExtras();

    String getChannel();

    Map<String, Integer> getFeatureFlags();

    List<String> getBlockedPackages();

    Map<String, Object> getAttributes();
}
