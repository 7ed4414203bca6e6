/*
 * Classifies the startup durations exposed by BaseApplication into PerformanceLevel bands and
 * turns them into text. getDebugInfo and getStartupSummary return multi-line strings, while
 * printDetailedReport and printPerformanceRecommendations send the same figures to MyLogUtils
 * together with fixed threshold advice. All state lives in BaseApplication, and each method reads
 * its getters afresh, so the output reflects whatever is recorded at call time. The summary and
 * the detailed report skip any duration that is zero or negative.
 */
package com.alronor.emotionvalue.utils;

import com.alronor.emotionvalue.base.BaseApplication;

/**
 * 启动时间监控工具类
 * 用于统计和分析应用启动性能
 */
public class StartupTimeMonitor {

    private static final String TAG = "StartupTimeMonitor";

    /**
     * 性能等级枚举
     */
    public enum PerformanceLevel {
        /**
         * Bands are half-open [minTime, maxTime), in milliseconds, and contiguous, so 999 ms is
         * EXCELLENT and 1000 ms is GOOD.
         */
        EXCELLENT("优秀", 0, 1000),
        GOOD("良好", 1000, 2000),
        AVERAGE("一般", 2000, 3000),
        POOR("较差", 3000, 5000),
        VERY_POOR("很差", 5000, Long.MAX_VALUE);

        private final String description;
        private final long minTime;
        private final long maxTime;

        PerformanceLevel(String description, long minTime, long maxTime) {
            this.description = description;
            this.minTime = minTime;
            this.maxTime = maxTime;
        }

        public String getDescription() {
            return description;
        }

        public boolean isInRange(long time) {
            // isInRange(3000) is false for AVERAGE and true for POOR, because maxTime is
            // exclusive.
            return time >= minTime && time < maxTime;
        }

        public static PerformanceLevel getLevel(long time) {
            // values() returns the constants in declaration order; the bands do not overlap, so at
            // most one matches.
            for (PerformanceLevel level : values()) {
                if (level.isInRange(time)) {
                    return level;
                }
            }
            // Negative times and Long.MAX_VALUE itself match no band and fall back here.
            return VERY_POOR;
        }
    }

    /**
     * 获取启动时间调试信息
     */
    public static String getDebugInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("🔍 启动时间调试信息\n");
        sb.append("==================\n");
        // Unlike the summary, these getter values are appended with no positivity check, so zero
        // or negative values appear as they are.
        sb.append("应用启动时间: ").append(BaseApplication.getAppStartTime()).append("\n");
        sb.append("onCreate开始: ").append(BaseApplication.getOnCreateDuration()).append("\n");
        sb.append("onCreate结束: ").append(BaseApplication.getTotalStartupTimeToOnCreate()).append("\n");
        sb.append("第一个Activity完成: ").append(BaseApplication.getTotalStartupTimeToFirstActivity()).append("\n");
        sb.append("当前时间: ").append(System.currentTimeMillis()).append("\n");

        // The level reflects only the time to the first activity, not the onCreate duration.
        PerformanceLevel performance = getOverallPerformanceLevel();
        sb.append("性能等级: ").append(performance.getDescription()).append("\n");

        return sb.toString();
    }

    /**
     * 获取整体性能等级
     */
    public static PerformanceLevel getOverallPerformanceLevel() {
        long totalFirstActivityTime = BaseApplication.getTotalStartupTimeToFirstActivity();
        // Without this check a zero would land in EXCELLENT's range of 0 to 1000; non-positive
        // totals are reported as VERY_POOR instead.
        if (totalFirstActivityTime <= 0) {
            return PerformanceLevel.VERY_POOR;
        }
        return PerformanceLevel.getLevel(totalFirstActivityTime);
    }

    /**
     * 获取启动时间摘要
     */
    public static String getStartupSummary() {
        StringBuilder sb = new StringBuilder();
        sb.append("🚀 应用启动时间摘要\n");
        sb.append("==================\n");

        long appCreateTime = BaseApplication.getOnCreateDuration();
        long totalTimeToOnCreate = BaseApplication.getTotalStartupTimeToOnCreate();
        long totalTimeToFirstActivity = BaseApplication.getTotalStartupTimeToFirstActivity();

        // Each of the three lines is added only when its value is positive, so with none positive
        // only the two header lines are returned.
        if (appCreateTime > 0) {
            PerformanceLevel level = PerformanceLevel.getLevel(appCreateTime);
            sb.append("📱 Application.onCreate(): ").append(appCreateTime).append("ms (")
              .append(level.getDescription()).append(")\n");
        }

        if (totalTimeToOnCreate > 0) {
            PerformanceLevel level = PerformanceLevel.getLevel(totalTimeToOnCreate);
            sb.append("⏱️  总启动时间(onCreate): ").append(totalTimeToOnCreate).append("ms (")
              .append(level.getDescription()).append(")\n");
        }

        if (totalTimeToFirstActivity > 0) {
            PerformanceLevel level = PerformanceLevel.getLevel(totalTimeToFirstActivity);
            sb.append("🎯 总启动时间(Activity): ").append(totalTimeToFirstActivity).append("ms (")
              .append(level.getDescription()).append(")\n");

        }

        return sb.toString();
    }

    /**
     * 检查是否启动性能良好
     */
    public static boolean isStartupPerformanceGood() {
        long appCreateTime = BaseApplication.getOnCreateDuration();
        // Both limits are strict: 1999 ms and 2999 ms pass, while an onCreate of exactly 2000 ms
        // fails; zero or negative values fail as well.
        long totalFirstActivityTime = BaseApplication.getTotalStartupTimeToFirstActivity();

        // 应用创建时间 < 2秒，且总时间 < 3秒认为良好
        return appCreateTime > 0 && appCreateTime < 2000 &&
               totalFirstActivityTime > 0 && totalFirstActivityTime < 3000;
    }

    /**
     * 记录启动时间（当前仅输出日志）
     */
    public static void logStartupTimeToFile() {
        try {
            String summary = getStartupSummary();
            long timestamp = System.currentTimeMillis();

            MyLogUtils.i(TAG, "启动时间已记录到日志");
        } catch (Exception e) {
            // Exceptions raised while building the summary are caught and logged here, so callers
            // never see them.
            MyLogUtils.e(TAG, "记录启动时间到文件失败", e);
        }
    }

    /**
     * 打印详细的启动时间报告
     */
    public static void printDetailedReport() {
        MyLogUtils.i(TAG, "========== 应用启动时间详细报告 ==========");

        long appStartTime = BaseApplication.getAppStartTime();
        long appCreateTime = BaseApplication.getOnCreateDuration();
        long totalTimeToOnCreate = BaseApplication.getTotalStartupTimeToOnCreate();
        long totalTimeToFirstActivity = BaseApplication.getTotalStartupTimeToFirstActivity();

        MyLogUtils.i(TAG, "应用启动时间戳: " + appStartTime);
        MyLogUtils.i(TAG, "当前时间戳: " + System.currentTimeMillis());

        // Same positivity rule as getStartupSummary, so a non-positive duration produces no log
        // line.
        if (appCreateTime > 0) {
            PerformanceLevel level = PerformanceLevel.getLevel(appCreateTime);
            MyLogUtils.i(TAG, "Application.onCreate() 耗时: " + appCreateTime + "ms (" + level.getDescription() + ")");
        }

        if (totalTimeToOnCreate > 0) {
            PerformanceLevel level = PerformanceLevel.getLevel(totalTimeToOnCreate);
            MyLogUtils.i(TAG, "应用总启动时间(到onCreate结束): " + totalTimeToOnCreate + "ms (" + level.getDescription() + ")");
        }

        if (totalTimeToFirstActivity > 0) {
            PerformanceLevel level = PerformanceLevel.getLevel(totalTimeToFirstActivity);
            MyLogUtils.i(TAG, "应用总启动时间(到第一个Activity完成): " + totalTimeToFirstActivity + "ms (" + level.getDescription() + ")");

        }

        // 性能建议
        printPerformanceRecommendations();

        MyLogUtils.i(TAG, "==========================================");
    }

    /**
     * 打印性能优化建议
     */
    private static void printPerformanceRecommendations() {
        long appCreateTime = BaseApplication.getOnCreateDuration();
        long totalTime = BaseApplication.getTotalStartupTimeToFirstActivity();

        MyLogUtils.i(TAG, "========== 性能优化建议 ==========");

        // Thresholds here use >, so an onCreate of exactly 2000 ms produces no warning, though
        // isStartupPerformanceGood already rejects it.
        if (appCreateTime > 2000) {
            MyLogUtils.w(TAG, "⚠️  Application.onCreate() 耗时过长，建议优化:");
            MyLogUtils.w(TAG, "   - 将非关键初始化延迟到后台线程");
            MyLogUtils.w(TAG, "   - 使用懒加载策略");
            MyLogUtils.w(TAG, "   - 减少同步操作");
        }

        if (totalTime > 3000) {
            MyLogUtils.w(TAG, "⚠️  应用总启动时间过长，建议优化:");
            MyLogUtils.w(TAG, "   - 减少Application中的初始化操作");
            MyLogUtils.w(TAG, "   - 使用启动优化技术");
            MyLogUtils.w(TAG, "   - 考虑使用启动画面");
        }

        // With onCreate at 1500 ms and a total of 2500 ms, neither warning fires and this message
        // is skipped too, leaving only the two banners.
        if (appCreateTime <= 1000 && totalTime <= 2000) {
            MyLogUtils.i(TAG, "✅ 应用启动性能良好，继续保持!");
        }

        MyLogUtils.i(TAG, "================================");
    }
}
