/* Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx), which no registry serves: only the members this project calls. */
package com.bytedance.sdk.djx.model;

/** The signed-in user; the stand-in has no accounts. */
public class DJXUser {
}
