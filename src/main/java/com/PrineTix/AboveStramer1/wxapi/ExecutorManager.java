package com.PrineTix.AboveStramer1.wxapi;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short jobs off the main thread.
 */
public class ExecutorManager {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void run(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
