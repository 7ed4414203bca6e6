/*
 * Tracks live Activities in one static synchronized list so that code anywhere can finish chosen
 * screens, or all of them. registerActivityListener hooks the application's lifecycle callbacks:
 * creation appends an Activity and destruction removes it. Activities created before that
 * registration are never tracked. Each finish method first collects its targets into a separate
 * list, removes them from the shared list, then calls finish() on each. Because the list is
 * static, getInstance users and the static getActivityList see the same data.
 */
package com.alronor.emotionvalue.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.alronor.emotionvalue.base.BaseApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 管理进程中的所有Activity,
 * 每打开一个就往里添加一个，关闭一个，就移除一个
 * 需要随时结束整个应用进程时会有用
 */
public class ActivityManagerUtils {
    /**
     * Static and never reassigned, so every accessor returns this same object. Entries are kept in
     * creation order.
     */
    private static List<Activity> mActivitys=Collections.synchronizedList(new LinkedList< Activity>());

    private static ActivityManagerUtils activityManagerUtils = null;

    public static ActivityManagerUtils getInstance(){
        if (activityManagerUtils == null){
            synchronized (ActivityManagerUtils.class){
                if (activityManagerUtils == null){
                    activityManagerUtils = new ActivityManagerUtils();
                }
            }
        }
        return activityManagerUtils;
    }

    private ActivityManagerUtils(){
    }

    /**
     * 获取activity堆栈
     * @return
     */
    public static List getActivityList() {
        // Returns the live list itself as a raw List, so changes made by callers alter the
        // tracking directly.
        return mActivitys;
    }

    /**
     * 获取activity堆栈
     * @return
     */
    public List<Activity> getmActivitys() {
        return mActivitys;
    }

    /**
     * 注册activity的生命周期监听类、方便管理Activity
     */
    public void registerActivityListener(){
        // Each call registers one more callback, so calling this twice would push every Activity
        // twice. Call it once at startup.
        BaseApplication.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added at onCreate, so the list order follows creation order.
                pushActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                LogUtils.d("onActivityResumed: activityList:size:" + (getActivityList() != null ? getActivityList().size() : 0));

            }

            @Override
            public void onActivityPaused(Activity activity) {
                LogUtils.d("onActivityPaused: activityList:size:" + (getActivityList() != null ? getActivityList().size() : 0));


            }

            @Override
            public void onActivityStopped(Activity activity) {

                LogUtils.d("onActivityStopped: activityList:size:" + (getActivityList() != null ? getActivityList().size() : 0));
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                LogUtils.d("onActivitySaveInstanceState: activityList:size:" + (getActivityList() != null ? getActivityList().size() : 0));
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (getActivityList() == null || getActivityList().isEmpty()) {
                    return;
                }
                // Activities already removed by a finish method are skipped here, so no entry is
                // removed twice.
                if (getActivityList().contains(activity)) {
                    popActivity(activity);
                }
            }
        });
    }


    /**
     * 把一个activity从activity栈内移除
     *
     * @param activity
     */
    public void popActivity(Activity activity) {
        if (mActivitys != null) {
            // remove deletes only the first equal entry.
            mActivitys.remove(activity);
            LogUtils.d("popActivity: activityList:size:" + mActivitys.size());

        } else {
            LogUtils.d("popActivity:  mActivitys == null");

        }
    }

    /**
     * 把一个activity添加到activity栈内
     *
     * @param activity
     */
    public void pushActivity(Activity activity) {
        if (mActivitys != null) {
            // No duplicate check is made; pushing the same Activity twice stores it twice.
            mActivitys.add(activity);
            LogUtils.d("pushActivity: activityList:size:" + mActivitys.size());
        } else {
            LogUtils.d("pushActivity: mActivitys == null");
        }

    }


    /**
     * 关闭指定activity
     */

    public void finishActivity(Class<?> activityName) {
        if (mActivitys == null || mActivitys.isEmpty()) return;
        List<Activity> needFinishedActivityList = new ArrayList<>();
        for (Activity activity : mActivitys) {
            // Matches by exact class, so instances of subclasses of activityName are not finished.
            if (null != activity && activity.getClass().equals(activityName)) {
                needFinishedActivityList.add(activity);
            }
        }
        // Collecting first and removing afterwards avoids changing the list while iterating it.
        // Because the entries are gone before finish() runs, onActivityDestroyed later finds them
        // absent.
        mActivitys.removeAll(needFinishedActivityList);
        for (int i = 0; i < needFinishedActivityList.size(); i++) {
            Activity activity = needFinishedActivityList.get(i);
            if (null != activity) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭指定activity集合
     *
     * @param activityNames
     */
    public void finishActivityCollection(@NonNull List<Class> activityNames) {
        if (mActivitys == null || mActivitys.isEmpty()) return;
        List<Activity> needFinishedActivityList = new ArrayList<>();
        //循环集合
        for (int i = 0; i < activityNames.size(); i++) {
            //取得需要关闭的activity
            Class activityName = activityNames.get(i);
            for (Activity activity : mActivitys) {
                if (null != activity && activity.getClass().equals(activityName)) {
                    // The contains check stops duplicates when a class appears twice in
                    // activityNames. For example, [A.class, A.class] still finishes each A
                    // instance once.
                    if (!needFinishedActivityList.contains(activity)) {
                        needFinishedActivityList.add(activity);
                    }
                }
            }
        }
        mActivitys.removeAll(needFinishedActivityList);
        for (int i = 0; i < needFinishedActivityList.size(); i++) {
            Activity activity = needFinishedActivityList.get(i);
            if (null != activity) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有activity
     */
    public void finishAllActivity() {
        if (mActivitys == null) return;
        //不要直接在第一个循环里移除,会出现并发访问操作异常
        List<Activity> needFinishedActivityList = new ArrayList<>();
        // The inner loop already collects every non-null entry. The outer loop repeats that scan
        // once per tracked Activity, and the contains check keeps each instance once, so three
        // activities still yield three entries. An empty list yields none.
        for (int i = 0; i < mActivitys.size(); i++) {
            for (Activity activity : mActivitys) {
                if (null != activity) {
                    if (!needFinishedActivityList.contains(activity)) {
                        needFinishedActivityList.add(activity);
                    }

                }
            }

        }
        mActivitys.removeAll(needFinishedActivityList);
        LogUtils.d("needFinishedActivityList :" +  needFinishedActivityList);
        for (int i = 0; i < needFinishedActivityList.size(); i++) {
            Activity activity = needFinishedActivityList.get(i);
            if (null != activity) {
                activity.finish();
            }

        }

    }

    /**
     * 关闭除MainActivity之外的所有Activity
     */
    public void finishAllActivityExceptMain() {
        if (mActivitys == null || mActivitys.isEmpty()) return;
        List<Activity> needFinishedActivityList = new ArrayList<>();
        for (Activity activity : mActivitys) {
            if (null != activity) {
                // Matches by simple name, so every instance of any class named MainActivity, in
                // any package, is kept open.
                if (!activity.getClass().getSimpleName().equals("MainActivity")) {
                    if (!needFinishedActivityList.contains(activity)) {
                        needFinishedActivityList.add(activity);
                    }
                }
            }

        }
        mActivitys.removeAll(needFinishedActivityList);
        LogUtils.d("finishAllActivityExceptMain, needFinishedActivityList: " + needFinishedActivityList);
        for (Activity activity : needFinishedActivityList) {
            if (null != activity) {
                activity.finish();
            }
        }
    }
}
