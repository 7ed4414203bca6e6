/*
 * A Runnable whose run only calls SPUtils.getInstance(), for the side effect of creating its
 * default instance.
 */
package com.alronor.emotionvalue.task;

import com.blankj.utilcode.util.SPUtils;

public class InitTask implements Runnable {

    @Override
    public void run() {
        SPUtils.getInstance();
    }

}
