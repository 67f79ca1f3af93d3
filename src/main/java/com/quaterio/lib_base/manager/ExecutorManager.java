/*
 * Process-wide singleton that owns four executors created once in the constructor: an 8-thread
 * fixed pool, a single-thread executor, a cached pool and a 5-thread scheduled pool. Each pool
 * accepts a plain Runnable, an OnTreadPoolListener or an OnTreadEventPoolListener. The listener
 * forms run onThread on the pool, then post onUIThread to the shared handler, passing along any
 * value onThread returned.
 */
package com.quaterio.lib_base.manager;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Global Thread Pool Management Class
 */
public class ExecutorManager {

    private volatile static ExecutorManager mInstance;

    private ExecutorService mCoreThread;//核心线程池
    private ExecutorService mSingleThread;//单个线程池
    private ExecutorService mCacheThread;//缓存线程池
    private ScheduledExecutorService mScheduledExecutorService;//定时任务线程池

    private static final int THREAD_CORE_SIZE = 8;

    /**
     * Bound to the looper of the thread that first calls getInstance; that thread needs a looper,
     * normally the main thread, for onUIThread to run there.
     */
    private Handler mHandler = new Handler();

    private ExecutorManager() {
        initExecutor();
    }

    public static ExecutorManager getInstance() {
        if (mInstance == null) {
            synchronized (ExecutorManager.class) {
                if (mInstance == null) {
                    mInstance = new ExecutorManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * init
     */
    private void initExecutor() {
        // At most 8 tasks run at once; the rest wait in an unbounded queue.
        mCoreThread = Executors.newFixedThreadPool(THREAD_CORE_SIZE);
        // Runs tasks one at a time in submission order, so executeSingle jobs never overlap.
        mSingleThread = Executors.newSingleThreadExecutor();
        // Starts new threads as needed and reuses idle ones, with no upper limit.
        mCacheThread = Executors.newCachedThreadPool();
        // Up to 5 threads serve the delayed tasks from executeScheduled.
        mScheduledExecutorService = Executors.newScheduledThreadPool(5);
    }

    /**
     * core thread pool
     */
    public void executeCore(Runnable runnable) {
        mCoreThread.execute(runnable);
    }

    /**
     * core thread pool
     */
    public void executeCore(OnTreadPoolListener onTreadPoolListener) {
        mCoreThread.execute(() -> {
            // If onThread throws, nothing is posted and onUIThread never runs.
            onTreadPoolListener.onThread();
            mHandler.post(() -> onTreadPoolListener.onUIThread());
        });
    }

    /**
     * core thread pool
     */
    public <T> void executeCore(OnTreadEventPoolListener<T> onTreadEventPoolListener) {
        mCoreThread.execute(() -> {
            // The value goes to the UI callback unchanged, including null.
            T t = onTreadEventPoolListener.onThread();
            mHandler.post(() -> onTreadEventPoolListener.onUIThread(t));
        });
    }

    /**
     * single thread pool
     */
    public void executeSingle(Runnable runnable) {
        mSingleThread.execute(runnable);
    }

    /**
     * single thread pool
     */
    public void executeSingle(OnTreadPoolListener onTreadPoolListener) {
        mSingleThread.execute(() -> {
            onTreadPoolListener.onThread();
            mHandler.post(() -> onTreadPoolListener.onUIThread());
        });
    }

    /**
     * single thread pool
     */
    public <T> void executeSingle(OnTreadEventPoolListener<T> onTreadEventPoolListener) {
        mSingleThread.execute(() -> {
            T t = onTreadEventPoolListener.onThread();
            mHandler.post(() -> onTreadEventPoolListener.onUIThread(t));
        });
    }

    /**
     * cache thread pool
     */
    public void executeCache(Runnable runnable) {
        mCacheThread.execute(runnable);
    }

    /**
     * cache thread pool
     */
    public void executeCache(OnTreadPoolListener onTreadPoolListener) {
        mCacheThread.execute(() -> {
            onTreadPoolListener.onThread();
            mHandler.post(() -> onTreadPoolListener.onUIThread());
        });
    }

    /**
     * cache thread pool
     */
    public <T> void executeCache(OnTreadEventPoolListener<T> onTreadEventPoolListener) {
        mCacheThread.execute(() -> {
            T t = onTreadEventPoolListener.onThread();
            mHandler.post(() -> onTreadEventPoolListener.onUIThread(t));
        });
    }

    /**
     * scheduled thread pool
     */
    public void executeScheduled(Runnable runnable, long ms) {
        // ms is the delay before a single run, not a repeat period; zero or a negative value runs
        // as soon as possible.
        mScheduledExecutorService.schedule(runnable, ms, TimeUnit.MILLISECONDS);
    }

    /**
     * scheduled thread pool
     */
    public void executeScheduled(OnTreadPoolListener onTreadPoolListener, long ms) {
        mScheduledExecutorService.schedule(() -> {
            onTreadPoolListener.onThread();
            mHandler.post(() -> onTreadPoolListener.onUIThread());
        }, ms, TimeUnit.MILLISECONDS);
    }

    /**
     * scheduled thread pool
     */
    public <T> void executeScheduled(OnTreadEventPoolListener<T> onTreadEventPoolListener, long ms) {
        mScheduledExecutorService.schedule(() -> {
            T t = onTreadEventPoolListener.onThread();
            mHandler.post(() -> onTreadEventPoolListener.onUIThread(t));
        }, ms, TimeUnit.MILLISECONDS);
    }

    /**
     * onThread runs on a pool thread; onUIThread runs after it, on the handler's thread.
     */
    public interface OnTreadPoolListener {

        void onThread();

        void onUIThread();
    }

    /**
     * Works like OnTreadPoolListener, except that the value onThread returns is passed to
     * onUIThread.
     */
    public interface OnTreadEventPoolListener<T> {

        T onThread();

        void onUIThread(T value);
    }
}
