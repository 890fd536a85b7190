/*
 * Looks up a config value for the owner's app id and publishes it to a shared AtomicReference,
 * waking a thread that waits on that reference's monitor. Mode 0 stores the boolean from isEnabled
 * with CHECK_APP_FLAG, and other modes store getValue with APP_VALUE_FLAG.
 */
package app.tasks;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter implements Runnable {
    public final int mode;
    public final AtomicReference resultRef;
    public final MeasurementComponent owner;

    public ResultWaiter(MeasurementComponent owner, AtomicReference resultRef, int mode) {
        this.mode = mode;
        this.resultRef = resultRef;
        this.owner = owner;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                synchronized (resultRef) {
                    try {
                        resultRef.set(owner.getConfig().isEnabled(owner.getAppInfo().getAppId(), Flags.CHECK_APP_FLAG));
                    } finally {
                        // notify sits in finally so a waiter wakes even if the lookup throws, in
                        // which case the reference keeps its earlier value. Only one waiting
                        // thread is woken.
                        resultRef.notify();
                    }
                }
                break;
            default:
                synchronized (resultRef) {
                    try {
                        resultRef.set(owner.getConfig().getValue(owner.getAppInfo().getAppId(), Flags.APP_VALUE_FLAG));
                    } finally {
                        resultRef.notify();
                    }
                }
                break;
        }
    }
}
