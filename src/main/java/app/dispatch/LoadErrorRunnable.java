/*
 * Captures the arguments of one load-error report so it can run later as a Runnable. run unpacks
 * the Integer and MediaSource.PeriodId from the Pair and passes them, with the load info, load
 * data, the IOException and the canceled flag, to method y on the enclosing listener's h field.
 */
package app.dispatch;

import android.util.Pair;

import java.io.IOException;

import source.LoadData;
import source.LoadInfo;
import source.MediaSource;

public final class LoadErrorRunnable implements Runnable {
    public final androidx.media3.exoplayer.m_2.a_2 listener;
    /**
     * Its first element must be an Integer and its second a MediaSource.PeriodId, or run fails
     * with ClassCastException.
     */
    public final Pair pair;
    public final LoadInfo loadInfo;
    public final LoadData loadData;
    public final IOException error;
    /**
     * Passed unchanged as the last argument of the call.
     */
    public final boolean wasCanceled;

    public LoadErrorRunnable(androidx.media3.exoplayer.m_2.a_2 listener, Pair pair, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled) {
        this.listener = listener;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void run() {
        androidx.media3.exoplayer.m_2.a_2 listener = this.listener;
        Pair pair = this.pair;
        LoadInfo loadInfo = this.loadInfo;
        LoadData loadData = this.loadData;
        IOException error = this.error;
        boolean wasCanceled = this.wasCanceled;
        listener.this$0.h.y((Integer) pair.first, (MediaSource.PeriodId) pair.second, loadInfo, loadData, error, wasCanceled);
    }
}
