/* Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx), which no registry serves: only the members this project calls. */
package com.bytedance.sdk.djx.interfaces.listener;

/** Told about episode unlocking; the widget's stand-in plays nothing, so nothing is ever unlocked. */
public interface IDJXDramaUnlockListener {
}
