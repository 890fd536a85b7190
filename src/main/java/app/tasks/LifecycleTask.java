/*
 * Dispatches on mode over four payload types. It can send consent settings to a service through a
 * ServiceClient, handle an app-to-background transition for a SessionTracker, run performUpdate on
 * a MeasurementComponent, or notify a ListenerEntry's completion listener. The payload is cast to
 * the type its mode expects, so a mismatched pair fails with ClassCastException.
 */
package app.tasks;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.gc_2;
import com.google.android.gms.internal.measurement.hc_2;
import com.google.android.gms.measurement.internal.zzfs;

import callbacks.CompletionListener;
import callbacks.ListenerEntry;
import lifecycle.Callbacks;

public final class LifecycleTask implements Runnable {
    public final int mode;
    public Object payload;

    public LifecycleTask(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ServiceClient client = (ServiceClient) payload;
                zzfs service = client.service;
                // With no service present, the settings are not sent and only an error is logged.
                if (service == null) {
                    client.zzj().error.log("Failed to send Dma consent settings to service");
                }
                else {
                    try {
                        service.zzf(client.buildRequest(false));
                        // afterSend runs only when zzf returned without a RemoteException.
                        client.afterSend();
                    } catch (RemoteException e) {
                        client.zzj().error.log(e, "Failed to send Dma consent settings to the service");
                    }
                }
                break;
            case 1:
                BackgroundEvent event = (BackgroundEvent) payload;
                Callbacks callbacks = event.callbacks;
                long timestamp = event.timestamp;
                // timestamp goes to the background log or event, while elapsed is what session.end
                // receives.
                long elapsed = event.elapsed;
                ((SessionTracker) callbacks.tracker).checkOnThread();
                ((SessionTracker) callbacks.tracker).zzj().debug.log("Application going to the background");
                ((SessionTracker) callbacks.tracker).getPrefs().inBackgroundPref.setValue(true);
                // The background flag is persisted first and then set on the tracker itself, both
                // after checkOnThread.
                SessionTracker tracker = (SessionTracker) callbacks.tracker;
                tracker.checkOnThread();
                tracker.inBackground = true;
                // Restricted configurations skip session handling. Otherwise the flag only decides
                // whether the session ends before or after its timeout is cancelled.
                if (!((SessionTracker) callbacks.tracker).getConfig().isRestricted()) {
                    if (((SessionTracker) callbacks.tracker).getConfig().isEnabled(null, Flags.END_SESSION_BEFORE_CANCEL)) {
                        ((SessionTracker) callbacks.tracker).session.end(elapsed, false, false);
                        ((SessionTracker) callbacks.tracker).session.timeout.cancel();
                    } else {
                        ((SessionTracker) callbacks.tracker).session.timeout.cancel();
                        ((SessionTracker) callbacks.tracker).session.end(elapsed, false, false);
                    }
                }
                ((gc_2) hc_2.c.get()).zza();
                // Exactly one of two records is produced: an info log with the timestamp, or an
                // _ab event with origin auto and an empty bundle.
                if (((SessionTracker) callbacks.tracker).getConfig().isEnabled(null, Flags.LOG_BACKGROUND_TIMESTAMP)) {
                    ((SessionTracker) callbacks.tracker).zzj().info.log(timestamp, "Application backgrounded at: timestamp_millis");
                } else {
                    ((SessionTracker) callbacks.tracker).getEvents().logEvent("auto", "_ab", new Bundle(), timestamp);
                }
                break;
            case 2:
                ((MeasurementComponent) payload).performUpdate();
                break;
            default:
                // The listener is read and invoked under the entry's lock, and a null listener
                // means nothing is called.
                synchronized (((ListenerEntry)payload).lock) {
                    CompletionListener listener = ((ListenerEntry) payload).listener;
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
                break;
        }
    }
}
