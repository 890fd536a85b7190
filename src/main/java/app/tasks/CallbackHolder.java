/*
 * Pairs a listener, fixed at construction after f_2.i, with a mutable timestamp.
 */
package app.tasks;

import com.google.android.gms.common.internal.f_2;

import listeners.Listener;

public final class CallbackHolder {
    public final Listener listener;
    public long timestamp;

    public CallbackHolder(Listener listener) {
        f_2.i(listener);
        this.listener = listener;
    }
}
