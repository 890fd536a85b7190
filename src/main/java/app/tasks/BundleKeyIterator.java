/*
 * Wraps an iterator over the key set of what zzbc.T0 returns for a bundle, handing keys out as
 * plain Objects and rejecting removal.
 */
package app.tasks;

import com.google.android.gms.measurement.internal.zzbc;

import java.util.Iterator;

public final class BundleKeyIterator implements Iterator {
    public Iterator<String> keys;

    public BundleKeyIterator(zzbc bundle) {
        // The key iterator is taken once here, so hasNext and next walk that one set from its
        // first key.
        keys = zzbc.T0(bundle).keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public final Object next() {
        return ((String)keys.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
