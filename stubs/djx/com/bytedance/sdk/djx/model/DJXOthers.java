/* Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx), which no registry serves: only the members this project calls. */
package com.bytedance.sdk.djx.model;

/** Extra facts that come with a result; the project reads none of them. */
public class DJXOthers {
}
