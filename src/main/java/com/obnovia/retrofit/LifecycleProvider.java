package com.obnovia.retrofit;

/**
 * Tells calls bound to it when their owner is destroyed.
 */
public interface LifecycleProvider {

    /**
     * The observer runs once, on the main thread, when the owner is destroyed; at once if it
     * already is.
     */
    void observe(Observer observer);

    void removeObserver(Observer observer);

    interface Observer {
        void onDestroy();
    }
}
