/*
 * Sets a service-state submessage, built from the stored enabled flag and priority, on a
 * client-metric builder that it is given.
 */
package ads;

public final class MetricFieldSetter implements BuilderConsumer {
    public final int priority;
    public final boolean enabled;

    @Override
    public final void accept(ClientMetricBuilder builder) {
        boolean enabled = this.enabled;
        int priority = this.priority;

        int counter = MetricReporter.counter;
        ProtoBuilder serviceState = ServiceState.newBuilder();
        // Enabled is written only when it differs from the fresh builder's current value.
        if (((ServiceState) serviceState.instance).isEnabled() != enabled) {
            // A built builder is copied before any change so the built message is not altered; the
            // flag is then cleared.
            if (serviceState.isBuilt) {
                serviceState.copyOnWrite();
                serviceState.isBuilt = false;
            }
            ServiceState.setEnabled((ServiceState) serviceState.instance, enabled);
        }
        if (serviceState.isBuilt) {
            serviceState.copyOnWrite();
            serviceState.isBuilt = false;
        }
        ServiceState.setPriority((ServiceState) serviceState.instance, priority);
        ServiceState state = (ServiceState) serviceState.build();

        // Same copy-before-write step for the caller's builder.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ClientMetric.setServiceState(builder.instance, state);
    }

    public MetricFieldSetter(boolean enabled, int priority) {
        this.enabled = enabled;
        this.priority = priority;
    }
}
