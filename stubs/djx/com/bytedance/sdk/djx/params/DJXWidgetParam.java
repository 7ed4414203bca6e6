/* Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx), which no registry serves: only the members this project calls. */
package com.bytedance.sdk.djx.params;

/** The base of a widget's settings, which the SDK's controllers extend. */
public class DJXWidgetParam {
}
