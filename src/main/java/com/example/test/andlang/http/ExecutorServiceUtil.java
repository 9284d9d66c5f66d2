/*
 * Gives the whole app one shared background executor.
 */
package com.example.test.andlang.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池
 */
public class ExecutorServiceUtil {
    /**
     * A cached pool starts threads on demand and reuses idle ones.
     */
    private static final ExecutorService instence = Executors.newCachedThreadPool();

    public static ExecutorService getInstence() {
        return instence;
    }
}
