/*
 * Runnable bound to one ErrorTimeoutReopenScheduler.ScheduleNode. It runs the node's static helper
 * b for mode 0 or a for any other mode.
 */
package androidx.camera.camera2.internal;

public final class r_2 implements Runnable {
    public final int b;
    public final Camera2CameraImpl.ErrorTimeoutReopenScheduler.ScheduleNode c;

    /**
     * The node is held by reference, so the helper gets the node as it stands when run executes,
     * not a copy taken at construction.
     */
    public r_2(Camera2CameraImpl.ErrorTimeoutReopenScheduler.ScheduleNode scheduleNode, int mode) {
        this.b = mode;
        this.c = scheduleNode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.b;
        Camera2CameraImpl.ErrorTimeoutReopenScheduler.ScheduleNode scheduleNode = this.c;
        switch (mode) {
            case 0:
                Camera2CameraImpl.ErrorTimeoutReopenScheduler.ScheduleNode.b(scheduleNode);
                return;
            default:
                Camera2CameraImpl.ErrorTimeoutReopenScheduler.ScheduleNode.a(scheduleNode);
                return;
        }
    }
}
