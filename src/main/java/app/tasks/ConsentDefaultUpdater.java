/*
 * Runs one of two actions, chosen by mode. One invokes a Delegate's target. The other applies a
 * new default data-collection setting to a MeasurementComponent's ServiceHost. That path snapshots
 * the actual and default states, stores the requested default, and logs when the default already
 * had that value or when the states disagree. It always ends by calling onCollectionStateChanged
 * on the component.
 */
package app.tasks;

public final class ConsentDefaultUpdater implements Runnable {
    /**
     * 0 selects the Delegate path. Any other value selects the collection-default path, with owner
     * cast to the matching type.
     */
    public final int mode;
    public final boolean enabled;
    public final Object owner;

    public ConsentDefaultUpdater(int mode, Object owner, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((Delegate) owner).target.invoke();
                break;
            default:
                boolean wasEnabled = ((ServiceHost) ((MeasurementComponent) owner).host).isCollectionEnabled();
                // A null default counts as not set. For example, null with enabled true gives
                // wasDefaultSet false, so no verbose message is logged.
                boolean wasDefaultSet = false;
                if (((ServiceHost) ((MeasurementComponent) owner).host).defaultCollectionEnabled != null && ((ServiceHost) ((MeasurementComponent) owner).host).defaultCollectionEnabled) {
                    wasDefaultSet = true;
                }

                ((ServiceHost) ((MeasurementComponent) owner).host).defaultCollectionEnabled = this.enabled;
                if (wasDefaultSet == this.enabled) {
                    ((ServiceHost) ((MeasurementComponent) owner).host).zzj().verbose.log(this.enabled, "Default data collection state already set to");
                }
                // The warning here fires when the actual state is the same before and after
                // storing the new default. Otherwise the actual state is compared with the freshly
                // stored default.
                if (((ServiceHost) ((MeasurementComponent) owner).host).isCollectionEnabled() == wasEnabled) {
                    ((ServiceHost) ((MeasurementComponent) owner).host).zzj().warn.log(this.enabled, "Default data collection is different than actual status", wasEnabled);
                } else {
                    boolean actualEnabled = ((ServiceHost) ((MeasurementComponent) owner).host).isCollectionEnabled();
                    boolean defaultEnabled = false;
                    if (((ServiceHost) ((MeasurementComponent) owner).host).defaultCollectionEnabled != null && ((ServiceHost) ((MeasurementComponent) owner).host).defaultCollectionEnabled) {
                        defaultEnabled = true;
                    }
                    if (actualEnabled != defaultEnabled) {
                        ((ServiceHost) ((MeasurementComponent) owner).host).zzj().warn.log(this.enabled, "Default data collection is different than actual status", wasEnabled);
                    }
                }
                ((MeasurementComponent) owner).onCollectionStateChanged();
        }
    }
}
