/*
 * Resolves the name of a process id. It searches the running-process list from ActivityManager
 * first. When that list has no entry for the pid, it reads the name from the /proc cmdline file. A
 * failure in both steps yields null.
 */
package com.alronor.emotionvalue.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

/**
 * 进程名工具类：先查 ActivityManager 的运行进程列表，查不到再读 /proc/pid/cmdline
 */
public class ProcessUtils {

    private ProcessUtils() {
    }

    public static String getProcessName(int pid) {
        // Takes the application from Utils.getApp() as its context, so this overload works for any
        // pid without a caller context.
        String name = findRunningProcessName(Utils.getApp(), pid);
        return name != null ? name : readCmdline(pid);
    }

    /**
     * 当前进程的进程名
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String name = findRunningProcessName(context, pid);
        return name != null ? name : readCmdline(pid);
    }

    private static String findRunningProcessName(Context context, int pid) {
        if (context == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    private static String readCmdline(int pid) {
        // cmdline holds the command-line arguments separated by NUL bytes, so the text before the
        // first NUL is the process name; trim removes surrounding whitespace.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String line = reader.readLine();
            // An empty file gives a null line and, like any read error, a null result.
            if (line != null) {
                int end = line.indexOf('\0');
                return (end >= 0 ? line.substring(0, end) : line).trim();
            }
        } catch (Exception e) {
            MyLogUtils.w("ProcessUtils", "read cmdline failed for pid " + pid, e);
        }
        return null;
    }
}
