/*
 * Adapts an AndroidX LifecycleOwner to LifecycleProvider. The instance registers itself on the
 * owner's Lifecycle and keeps observers in a list until ON_DESTROY; it then marks itself
 * destroyed, empties the list and calls each stored observer once. The flag and the list can be
 * used from any thread, so both are read and written under the mObservers lock.
 */
package com.obnovia.retrofit;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * LifecycleProvider of an Activity or Fragment: its observers run when the owner reaches
 * ON_DESTROY.
 */
public final class AndroidLifecycle implements LifecycleProvider, LifecycleEventObserver {

    private final List<Observer> mObservers = new ArrayList<>();
    /**
     * Once true it stays true, and observe then calls the observer at once instead of storing it.
     */
    private boolean mDestroyed;

    /**
     * Must be called on the main thread, as Lifecycle.addObserver requires.
     */
    public static LifecycleProvider createLifecycleProvider(LifecycleOwner owner) {
        return new AndroidLifecycle(owner);
    }

    private AndroidLifecycle(LifecycleOwner owner) {
        // An owner that is already destroyed sends no more events.
        mDestroyed = owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void observe(Observer observer) {
        synchronized (mObservers) {
            if (!mDestroyed) {
                mObservers.add(observer);
                return;
            }
        }
        // Called outside the lock, so the observer's own code does not run while mObservers is
        // held.
        observer.onDestroy();
    }

    @Override
    public void removeObserver(Observer observer) {
        synchronized (mObservers) {
            mObservers.remove(observer);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        source.getLifecycle().removeObserver(this);
        List<Observer> observers;
        synchronized (mObservers) {
            mDestroyed = true;
            // The list is copied and cleared under the lock, and observers are then called from
            // the copy, so one that calls observe or removeObserver during the loop cannot change
            // the list being iterated.
            observers = new ArrayList<>(mObservers);
            mObservers.clear();
        }
        for (Observer observer : observers) {
            observer.onDestroy();
        }
    }
}
