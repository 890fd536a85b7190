/*
 * Posts each runnable rather than running it inline. The owner constructor targets the
 * MeasurementComponent's worker, and the no-argument constructor targets a handler on the main
 * looper.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import handlers.LooperHandler;

public final class MainThreadExecutor implements Executor {
    public final int mode;
    /**
     * Holds a MeasurementComponent when mode is 0 and a LooperHandler otherwise, and execute casts
     * it by mode.
     */
    public final Object handler;

    public MainThreadExecutor(MeasurementComponent owner) {
        this.mode = 0;
        this.handler = owner;
    }

    public MainThreadExecutor() {
        this.mode = 1;
        this.handler = new LooperHandler(Looper.getMainLooper());
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                ((MeasurementComponent) handler).getWorker().post(runnable);
                break;
            default:
                ((Handler) handler).post(runnable);
                break;
        }
    }
}
