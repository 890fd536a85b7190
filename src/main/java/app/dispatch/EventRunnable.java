/*
 * Holds one event call as a Runnable so it can run later on whatever thread executes it. Kind 0
 * passes the Integer and MediaSource.PeriodId from a Pair, plus value, to method H on the
 * enclosing listener's h field; any other kind notifies a session listener using the dispatcher's
 * window index and period id.
 */
package app.dispatch;

import android.util.Pair;

import drm.SessionEventListener;
import source.MediaSource;

public final class EventRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    /**
     * Passed unchanged as the last argument of either call.
     */
    public final int value;

    public EventRunnable(int value, int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.media3.exoplayer.m_2.a_2 listener = (androidx.media3.exoplayer.m_2.a_2) this.target;
                Pair pair = (Pair) this.argument;
                listener.this$0.h.H((Integer) pair.first, (MediaSource.PeriodId) pair.second, this.value);
                return;
            default:
                SessionEventListener.Dispatcher dispatcher = (SessionEventListener.Dispatcher) this.target;
                SessionEventListener sessionListener = (SessionEventListener) this.argument;
                int windowIndex = dispatcher.windowIndex;
                // onEventStarted is called first, so the listener sees it before the session event
                // with the window index, period id and value.
                sessionListener.onEventStarted();
                sessionListener.onSessionEvent(dispatcher.windowIndex, dispatcher.periodId, this.value);
                return;
        }
    }
}
