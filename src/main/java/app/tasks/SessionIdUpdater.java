/*
 * Updates a MeasurementService's current session and session origin, calling checkOnThread on its
 * worker before touching them. A null appId clears the session, but only when no origin is stored
 * or the stored one matches. Any other appId installs a new SessionInfo built from time, name and
 * appId, and records the origin unconditionally.
 */
package app.tasks;

import com.google.android.gms.measurement.internal.zzhq;

public final class SessionIdUpdater implements Runnable {
    public final String appId;
    public final String origin;
    public final String name;
    public final long time;
    public final zzhq host;

    public SessionIdUpdater(zzhq host, String appId, String origin, String name, long time) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.time = time;
        this.host = host;
    }

    @Override
    public final void run() {
        SessionInfo session;
        if (appId == null) {
            MeasurementService service = zzhq.zza(host);
            String currentOrigin = origin;
            service.getWorker().checkOnThread();
            String storedOrigin = service.sessionOrigin;
            // Example: if the stored origin differs from origin, neither field changes and the
            // existing session is kept.
            if (storedOrigin == null || storedOrigin.equals(currentOrigin)) {
                service.sessionOrigin = currentOrigin;
                service.session = null;
            }
        } else {
            session = new SessionInfo(time, name, appId);
            MeasurementService service = zzhq.zza(host);
            String currentOrigin = origin;
            service.getWorker().checkOnThread();
            String storedOrigin = service.sessionOrigin;
            if (storedOrigin != null) {
                storedOrigin.equals(currentOrigin);
            }
            // Unlike the null-appId branch, a differing stored origin is overwritten here.
            service.sessionOrigin = currentOrigin;
            service.session = session;
        }
    }
}
