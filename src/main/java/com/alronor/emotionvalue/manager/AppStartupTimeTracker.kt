/*
 * A process-wide singleton records startup milestones as wall-clock epoch milliseconds from
 * System.currentTimeMillis and turns them into elapsed times. Each record method stamps one field
 * and logs the intervals it can already work out. The getters, getStartupTimeSummary and
 * printStartupTimeInfo compute the same intervals again on demand. Zero in a field means "not
 * recorded yet". The intended call order is recordAppStart, recordOnCreateStart,
 * recordOnCreateEnd, recordFirstActivityStart, recordFirstActivityEnd, and every interval is
 * simply a later stamp minus an earlier one.
 */
package com.alronor.emotionvalue.manager

import com.alronor.emotionvalue.utils.MyLogUtils

/**
 * 应用启动时间追踪器
 * 用于记录和计算应用从启动到完成的总耗时
 */
object AppStartupTimeTracker {
    
    private const val TAG = "AppStartupTimeTracker"
    
    // 应用启动时间
    private var appStartTime: Long = 0
    
    // Application.onCreate() 开始时间
    private var onCreateStartTime: Long = 0
    
    // Application.onCreate() 完成时间
    private var onCreateEndTime: Long = 0
    
    // 第一个Activity启动完成时间
    private var firstActivityEndTime: Long = 0
    
    // 第一个Activity启动开始时间
    private var firstActivityStartTime: Long = 0
    
    /**
     * 记录应用启动时间
     */
    fun recordAppStart() {
        appStartTime = System.currentTimeMillis()
        MyLogUtils.i(TAG, "应用启动时间记录开始: $appStartTime")
    }
    
    /**
     * 记录Application.onCreate()开始时间
     */
    fun recordOnCreateStart() {
        onCreateStartTime = System.currentTimeMillis()
        MyLogUtils.i(TAG, "Application.onCreate() 开始: $onCreateStartTime")
    }
    
    /**
     * 记录Application.onCreate()完成时间
     */
    fun recordOnCreateEnd() {
        onCreateEndTime = System.currentTimeMillis()
        // Worked example: recordOnCreateStart at 1000 and this call at 1250 log an onCreate
        // duration of 250ms.
        val onCreateDuration = onCreateEndTime - onCreateStartTime
        val totalStartupTime = onCreateEndTime - appStartTime
        
        MyLogUtils.i(TAG, "Application.onCreate() 完成: $onCreateEndTime")
        MyLogUtils.i(TAG, "Application.onCreate() 耗时: ${onCreateDuration}ms")
        MyLogUtils.i(TAG, "应用总启动时间(到onCreate结束): ${totalStartupTime}ms")
    }
    
    /**
     * 记录第一个Activity开始时间
     */
    fun recordFirstActivityStart() {
        firstActivityStartTime = System.currentTimeMillis()
        MyLogUtils.i(TAG, "第一个Activity启动时间: $firstActivityStartTime")
        
        // Skips the log when recordAppStart never ran, so an unset zero is never subtracted from a
        // real timestamp.
        if (appStartTime > 0) {
            val startupToActivityTime = firstActivityStartTime - appStartTime
            MyLogUtils.i(TAG, "应用启动到第一个Activity耗时: ${startupToActivityTime}ms")
        }
    }
    
    /**
     * 记录第一个Activity完成时间
     */
    fun recordFirstActivityEnd() {
        firstActivityEndTime = System.currentTimeMillis()
        MyLogUtils.i(TAG, "第一个Activity完成时间: $firstActivityEndTime")
        
        // Only logs the Activity duration when its start was recorded; the app-start total below
        // is guarded separately, so either log can appear without the other.
        if (firstActivityStartTime > 0) {
            val activityStartupTime = firstActivityEndTime - firstActivityStartTime
            MyLogUtils.i(TAG, "第一个Activity启动耗时: ${activityStartupTime}ms")
        }
        
        // 计算总启动时间
        if (appStartTime > 0) {
            val totalStartupTime = firstActivityEndTime - appStartTime
            MyLogUtils.i(TAG, "应用总启动时间(到第一个Activity完成): ${totalStartupTime}ms")
        }
    }
    
    /**
     * 获取Application.onCreate()耗时
     */
    fun getOnCreateDuration(): Long {
        // Returns -1 when either stamp is missing; for example, start 5000 and end 5320 give 320.
        return if (onCreateStartTime > 0 && onCreateEndTime > 0) {
            onCreateEndTime - onCreateStartTime
        } else {
            -1L
        }
    }
    
    /**
     * 获取应用总启动时间（到onCreate结束）
     */
    fun getTotalStartupTimeToOnCreate(): Long {
        // Same sentinel rule: -1 unless both the app start and the onCreate end were recorded.
        return if (appStartTime > 0 && onCreateEndTime > 0) {
            onCreateEndTime - appStartTime
        } else {
            -1L
        }
    }
    
    /**
     * 获取应用总启动时间（到第一个Activity完成）
     */
    fun getTotalStartupTimeToFirstActivity(): Long {
        // Returns -1 until both the app start and the first Activity end are recorded.
        return if (appStartTime > 0 && firstActivityEndTime > 0) {
            firstActivityEndTime - appStartTime
        } else {
            -1L
        }
    }
    
    /**
     * 获取应用启动时间
     */
    fun getAppStartTime(): Long = appStartTime
    
    /**
     * 获取应用启动时间统计信息
     */
    fun getStartupTimeSummary(): String {
        // Builds a multi-line report in which each line appears only when both stamps it needs are
        // nonzero, so a tracker with nothing recorded returns just the header line.
        val summary = StringBuilder()
        summary.append("应用启动时间统计:\n")
        
        if (onCreateStartTime > 0 && onCreateEndTime > 0) {
            summary.append("- Application.onCreate() 耗时: ${getOnCreateDuration()}ms\n")
        }
        
        if (appStartTime > 0 && onCreateEndTime > 0) {
            summary.append("- 应用总启动时间(到onCreate结束): ${getTotalStartupTimeToOnCreate()}ms\n")
        }
        
        if (appStartTime > 0 && firstActivityEndTime > 0) {
            summary.append("- 应用总启动时间(到第一个Activity完成): ${getTotalStartupTimeToFirstActivity()}ms\n")
        }
        
        // The first-Activity duration is computed inline here because no getter exists for it.
        if (firstActivityStartTime > 0 && firstActivityEndTime > 0) {
            summary.append("- 第一个Activity启动耗时: ${firstActivityEndTime - firstActivityStartTime}ms\n")
        }
        
        return summary.toString()
    }
    
    /**
     * 打印启动时间统计到日志
     */
    fun printStartupTimeInfo() {
        // Raw timestamps are logged even when still zero, which shows which milestones were never
        // recorded.
        MyLogUtils.i(TAG, "========== 应用启动时间统计 ==========")
        MyLogUtils.i(TAG, "应用启动时间: $appStartTime")
        MyLogUtils.i(TAG, "Application.onCreate() 开始: $onCreateStartTime")
        MyLogUtils.i(TAG, "Application.onCreate() 结束: $onCreateEndTime")
        MyLogUtils.i(TAG, "第一个Activity启动: $firstActivityStartTime")
        MyLogUtils.i(TAG, "第一个Activity完成: $firstActivityEndTime")
        
        if (onCreateStartTime > 0 && onCreateEndTime > 0) {
            MyLogUtils.i(TAG, "Application.onCreate() 耗时: ${getOnCreateDuration()}ms")
        }
        
        if (appStartTime > 0 && onCreateEndTime > 0) {
            MyLogUtils.i(TAG, "应用总启动时间(到onCreate结束): ${getTotalStartupTimeToOnCreate()}ms")
        }
        
        if (appStartTime > 0 && firstActivityEndTime > 0) {
            MyLogUtils.i(TAG, "应用总启动时间(到第一个Activity完成): ${getTotalStartupTimeToFirstActivity()}ms")
        }
        
        if (firstActivityStartTime > 0 && firstActivityEndTime > 0) {
            MyLogUtils.i(TAG, "第一个Activity启动耗时: ${firstActivityEndTime - firstActivityStartTime}ms")
        }
        
        MyLogUtils.i(TAG, "=====================================")
    }
}
