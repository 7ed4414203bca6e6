/*
 * Wraps the system vibrator for a one-shot buzz of time milliseconds, a patterned buzz, and
 * cancellation.
 */
package com.alronor.emotionvalue.utils.unuse;

import android.content.Context;
import android.os.Vibrator;

public class VibrateHelpUtil {
    private static Vibrator vibrator;

    //仅仅震动一次
    public static void shake(Context context ,int time) {
        //得到系统Vibrator服务；
        vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(time);
    }
    //停止震动
    public static void stop() {
        // stop acts on the vibrator from the latest shake or vComplicated call; before either it
        // does nothing.
        if (vibrator != null){
            vibrator.cancel();
        }
    }
    //复杂震动
    public static void vComplicated(Context context,long[] type,int repeat) {
        vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(type,repeat);//type为一个数值数组;repeat:设置为-1不重复
    }
}
