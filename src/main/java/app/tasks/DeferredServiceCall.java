/*
 * Hands a zzo request to a zzhq service. Mode 0 calls zzi directly, and any other mode goes
 * through the object that zzhq.zza returns.
 */
package app.tasks;

import com.google.android.gms.measurement.internal.zzhq;
import com.google.android.gms.measurement.internal.zzo;

public final class DeferredServiceCall implements Runnable {
    public final int mode;
    public zzhq service;
    public zzo request;

    public DeferredServiceCall(zzhq service, zzo request, int mode) {
        this.mode = mode;
        this.service = service;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                service.zzi(request);
                break;
            default:
                // On this path prepare is always called before process, on the same object.
                zzhq.zza(service).prepare();
                zzhq.zza(service).process(request);
                break;
        }
    }
}
