/*
 * Defers one load-event call until run. Kind 0 sends the Integer and MediaSource.PeriodId from a
 * Pair, with the load info and data, to method K on the enclosing listener's h field; any other
 * kind calls onLoadEvent on a listener using the dispatcher's window index and period id.
 */
package app.dispatch;

import android.util.Pair;

import source.LoadData;
import source.LoadEventListener;
import source.LoadInfo;
import source.MediaSource;

public final class MediaRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final LoadInfo loadInfo;
    public final LoadData loadData;

    /**
     * Kind comes last here, unlike the constructors of EventRunnable and TaskRunnable, so argument
     * order must be checked when creating one.
     */
    public MediaRunnable(Object target, Object argument, LoadInfo loadInfo, LoadData loadData, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
    }

    @Override
    public final void run() {
        // Both branches pass the same load info and load data; only the receiver and the source of
        // the window index and period id differ.
        LoadData mediaData = this.loadData;
        LoadInfo loadInfo = this.loadInfo;
        switch (this.kind) {
            case 0:
                androidx.media3.exoplayer.m_2.a_2 listener = (androidx.media3.exoplayer.m_2.a_2) this.target;
                Pair pair = (Pair) this.argument;
                listener.this$0.h.K((Integer) pair.first, (MediaSource.PeriodId) pair.second, loadInfo, mediaData);
                return;
            default:
                LoadEventListener.Dispatcher dispatcher = (LoadEventListener.Dispatcher) this.target;
                LoadEventListener eventListener = (LoadEventListener) this.argument;
                eventListener.onLoadEvent(dispatcher.windowIndex, dispatcher.periodId, loadInfo, mediaData);
                return;
        }
    }
}
