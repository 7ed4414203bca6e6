/*
 * Keeps a static list of activities, guarded by the class lock, that callers add on creation and
 * remove on destruction, so the count gives how many are alive.
 */
package com.alronor.emotionvalue.utils.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已创建且未销毁的 Activity 列表
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    private ActivityCollector() {
    }

    public static synchronized void addActivity(Activity activity) {
        // The contains check keeps an activity from being counted twice if it is added again.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static synchronized int getActivityCount() {
        return activities.size();
    }
}
