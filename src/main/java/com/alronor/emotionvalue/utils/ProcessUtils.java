package com.alronor.emotionvalue.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

/**
 * 进程名工具类
 */
public class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * 读取 /proc/pid/cmdline 得到进程名，读不到时返回 null
     */
    public static String getProcessName(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String line = reader.readLine();
            if (line != null) {
                line = line.trim();
                int end = line.indexOf('\0');
                return end >= 0 ? line.substring(0, end) : line;
            }
        } catch (Exception e) {
            MyLogUtils.w("ProcessUtils", "getProcessName failed for pid " + pid, e);
        }
        return null;
    }

    /**
     * 当前进程的进程名，先查 ActivityManager，查不到再读 /proc
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        return getProcessName(pid);
    }
}
