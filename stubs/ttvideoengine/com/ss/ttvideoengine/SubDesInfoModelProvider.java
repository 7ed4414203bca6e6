/* Stand-in for ByteDance's TTVideoEngine (com.ss.ttvideoengine), a video engine that no registry serves and
 * that is not rebuilt: only the members this project calls. There is no engine for them to act on. */
package com.ss.ttvideoengine;

public interface SubDesInfoModelProvider {
}
