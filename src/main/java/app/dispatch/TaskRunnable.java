/*
 * Holds a deferred call with up to three objects. Kind 0 passes the Integer and
 * MediaSource.PeriodId from a Pair, plus the load data in extra, to method B on the enclosing
 * listener's h field; any other kind hands a runnable and its completer to the holder's executor.
 */
package app.dispatch;

import android.util.Pair;

import concurrent.ExecutorHolder;
import concurrent.PendingTask;
import source.LoadData;
import source.MediaSource;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Target comes first and kind second, a different order from the other runnables in this
     * package.
     */
    public TaskRunnable(Object target, int kind, Object argument, Object extra) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.media3.exoplayer.m_2.a_2 listener = (androidx.media3.exoplayer.m_2.a_2) this.target;
                Pair pair = (Pair) this.argument;
                LoadData loadData = (LoadData) this.extra;
                listener.this$0.h.B((Integer) pair.first, (MediaSource.PeriodId) pair.second, loadData);
                return;
            default:
                ExecutorHolder holder = (ExecutorHolder) this.target;
                Runnable runnable = (Runnable) this.argument;
                PendingTask.Completer completer = (PendingTask.Completer) this.extra;
                // The runnable and completer go in a DispatchRunnable of kind 16 submitted to the
                // executor, so the work runs through that executor rather than on the thread
                // calling run.
                holder.executor.execute(new DispatchRunnable(16, runnable, completer));
                return;
        }
    }
}
