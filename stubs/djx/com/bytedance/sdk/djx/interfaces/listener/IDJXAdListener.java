/* Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx), which no registry serves: only the members this project calls. */
package com.bytedance.sdk.djx.interfaces.listener;

/** The widget's stand-in shows no content, so it has no events to report here. */
public abstract class IDJXAdListener {
}
