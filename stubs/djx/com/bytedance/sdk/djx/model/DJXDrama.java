/* Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx), which no registry serves: only the members this project calls. */
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public long groupId;
    public String title;
    public String coverImage;
    public String type;
    /** 0 when every episode is out. */
    public int status;
    public int total;
    /** The episode the user reached, and how far it is unlocked. */
    public int index;
    public int unlockIndex;
    /** How far into the episode the user watched. */
    public long actionTime;
}
