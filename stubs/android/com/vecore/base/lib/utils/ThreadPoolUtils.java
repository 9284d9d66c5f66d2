// Stand-in for the video SDK: background tasks that end on the main thread.
package com.vecore.base.lib.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void executeEx(final ThreadPoolRunnable runnable) {
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                runnable.onBackground();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        runnable.onEnd();
                    }
                });
            }
        });
    }

    public static abstract class ThreadPoolRunnable {
        /**
         * 工作线程
         */
        public abstract void onBackground();

        /**
         * 主线程
         */
        public void onEnd() {
        }
    }
}
