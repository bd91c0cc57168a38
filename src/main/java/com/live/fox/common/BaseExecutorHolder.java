package com.live.fox.common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import storage.GiftManager;

public class BaseExecutorHolder {
    protected static ThreadPoolExecutor threadPool;
    protected GiftManager dataCenter;

    public BaseExecutorHolder() {
        dataCenter = GiftManager.getInstance();

        // Sizes the pool from the CPU count: 4 CPUs give a core size of 5 and a maximum of 9.
        int cpuCount = Runtime.getRuntime().availableProcessors();
        int corePoolSize = cpuCount + 1;
        int maxPoolSize = 2 * cpuCount + 1;

        // The static pool is created once and again only after it is shut down. With an unbounded
        // queue, tasks wait rather than grow the pool past its core size.
        if (threadPool == null || threadPool.isShutdown())
        threadPool = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                30,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>()
        );
    }
}
