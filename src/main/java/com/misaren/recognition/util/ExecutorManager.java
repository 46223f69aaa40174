/*
 * Hands out a lazily built, process-wide thread pool wrapper for background work. getInstance
 * creates the single manager under the class lock. getBackgroundPool creates the shared pool under
 * its own lock on first use. The inner ThreadPool creates its ThreadPoolExecutor only when the
 * first task arrives, and builds a new one if the current one has been shut down.
 */
package com.misaren.recognition.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorManager {
    private volatile static ExecutorManager instance;
    private static ThreadPool networkPool;
    private static ThreadPool cpuPool;
    private static ThreadPool ioPool;
    private static Object lockA = new Object();
    private static Object lockC = new Object();
    private static Object lockE = new Object();
    private static Map<String, ThreadPool> poolsByName = new HashMap<>();
    private static Object lockG = new Object();

    public synchronized static ExecutorManager getInstance(){
        if (instance == null) {
            instance = new ExecutorManager();
        }
        return instance;
    }

    public ThreadPool getBackgroundPool(){
        synchronized (lockC) {
            if (cpuPool == null) {
                // Two core and two maximum threads; execute reads the 5 as milliseconds of
                // keep-alive.
                cpuPool = new ThreadPool(2, 2, 5);
            }
            return cpuPool;
        }
    }

    /**
     * A non-static inner class, so each instance belongs to the ExecutorManager that created it;
     * its constructor is private to the enclosing class.
     */
    public class ThreadPool {
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveTime;
        private ThreadPoolExecutor executor;
        private ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }
        /**
         * Synchronized so that two callers cannot both see a null or shut-down executor and each
         * create one; a null task is silently ignored.
         */
        public synchronized void execute(Runnable runnable) {
            if (runnable == null)
                return;
            if (executor == null || executor.isShutdown()) {
                // The LinkedBlockingQueue is unbounded, so while the executor runs, extra tasks
                // wait in the queue instead of being rejected and the pool never grows past two
                // threads.
                executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize,keepAliveTime, TimeUnit.MILLISECONDS,new LinkedBlockingQueue<Runnable>(),Executors.defaultThreadFactory(),new ThreadPoolExecutor.AbortPolicy());
            }
            executor.execute(runnable);
        }
    }
}
