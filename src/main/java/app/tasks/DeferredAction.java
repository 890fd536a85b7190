/*
 * Runs one of two deferred actions, chosen by mode: clearing a TaskState's pending field, or
 * force-releasing a WakeLockWrapper that is still held when its timeout fires.
 */
package app.tasks;

import android.util.Log;

import wakelock.WakeLockWrapper;

public final class DeferredAction implements Runnable {
    public final int mode;
    public final Object target;

    public DeferredAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((TaskState)target).pending = null;
                break;
            default:
                WakeLockWrapper wakeLock = (WakeLockWrapper)target;
                // The held test and both releases run while holding wakeLock.lock, so they form
                // one step against other code synchronizing on that lock.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.name).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.releaseAll();
                        // If releaseAll leaves the lock held, count is reset to 1 and release is
                        // called once more.
                        if (wakeLock.isHeld()) {
                            wakeLock.count = 1;
                            wakeLock.release();
                        }
                    }
                }
        }
    }
}
