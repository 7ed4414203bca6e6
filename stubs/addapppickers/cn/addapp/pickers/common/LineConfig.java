/*
 * Stand-in for AndroidPicker by addapp (cn.addapp.pickers), which no registry serves: only the
 * members this project calls. The divider line of a picker wheel.
 */
package cn.addapp.pickers.common;

public class LineConfig {
    private int color = 0xFF000000;
    private int alpha = 255;

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
