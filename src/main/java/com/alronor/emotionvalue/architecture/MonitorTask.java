/*
 * Runnable scheduled by PerformanceMonitor that dispatches on kind: 0 runs the memory check and
 * any other value runs the CPU check on the given monitor.
 */
package com.alronor.emotionvalue.architecture;

public final class MonitorTask implements Runnable {
    public final int kind;
    public final PerformanceMonitor monitor;

    public MonitorTask(PerformanceMonitor monitor, int kind) {
        this.kind = kind;
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> PerformanceMonitor.runMemoryCheck(this.monitor);
            default -> PerformanceMonitor.runCpuCheck(this.monitor);
        }
    }
}
