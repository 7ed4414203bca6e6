/*
 * Tracks BaseActivity instances in static state: a list of created activities and a count of
 * visible ones. The count is only incremented and decremented, so it stays correct only if every
 * activityStart is paired with an activityStop. For example, two starts and one stop leave 1.
 */
package com.alronor.emotionvalue.manager;

import com.alronor.emotionvalue.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager {

    /**
     * 所有的Activity
     */
    public static List<BaseActivity> mActivitys = new ArrayList<>();

    /**
     * 可见的Activity个数
     */
    public static int mActivityShowingCount = 0;

    /**
     * 创建一个Activity
     */
    public static void createActivity(BaseActivity activity) {

        mActivitys.add(activity);
    }

    /**
     * 销毁Activity
     */
    public static void destroyActivity(BaseActivity activity) {

        // Removes only the first matching entry; an activity that is not in the list leaves the
        // list unchanged.
        mActivitys.remove(activity);
    }

    /**
     * 由Activity 进入前台
     */
    public static synchronized void activityStart(BaseActivity activity) {

        mActivityShowingCount++;
    }

    /**
     * 由Activity 进入后台
     */
    public static synchronized void activityStop(BaseActivity activity) {

        mActivityShowingCount--;
    }

    /**
     * 获取当前可见（前台）的Activity 个数
     */
    public static int getmActivityShowingCount() {

        return mActivityShowingCount;
    }
}
