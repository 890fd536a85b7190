/*
 * Produces an object on demand. Kind 0 returns the process-wide Meter, building it from the given
 * context on first use; any other kind creates a new MediaSource.Factory each time through the
 * public no-argument constructor of the class held as target.
 */
package app.dispatch;

import android.content.Context;

import com.google.common.collect.j2_2;

import functions.Supplier;
import source.MediaSource;
import upstream.Meter;

public final class LazySupplier implements Supplier {
    public final int kind;
    public final Object target;

    public LazySupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.target;
                j2_2<Long> defaultEstimates = Meter.DEFAULT_ESTIMATES;
                Meter meter;
                // Lazily creates the shared instance.
                synchronized (Meter.class) {
                    // Checked and assigned while holding the Meter class lock, so concurrent first
                    // calls build only one instance; later calls ignore their context and return
                    // the existing one.
                    if (Meter.instance == null) {
                        Meter.Builder builder = new Meter.Builder(context);
                        Meter.instance = new Meter(builder.context, builder.initialEstimates, builder.maxWeight,
                                builder.clock, builder.resetOnNetworkChange);
                    }
                    meter = Meter.instance;
                }
                return meter;
            default:
                Class cls = (Class) this.target;
                try {
                    // getConstructor finds only a public constructor with no parameters; any
                    // failure, including one thrown by the constructor or a class that is not a
                    // MediaSource.Factory, is rethrown as IllegalStateException with the original
                    // as cause.
                    MediaSource.Factory factory = (MediaSource.Factory) cls.getConstructor(new Class[0]).newInstance(new Object[0]);
                    return factory;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
        }
    }
}
