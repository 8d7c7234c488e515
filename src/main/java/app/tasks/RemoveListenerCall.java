/*
 * Removes the listener registered under a key from a connection's listener registrations and
 * reports the result through the completion source held by the base call. When the connection has
 * no registration for the key, removal completes the source with false, and the feature and run
 * checks return null and false.
 */
package app.tasks;

import completion.CompletionSource;

public final class RemoveListenerCall extends BaseApiCall<Boolean> {
    public final ApiKey<?> key;

    public RemoveListenerCall(ApiKey<?> key, CompletionSource<Boolean> completionSource) {
        super(4, completionSource);
        this.key = key;
    }

    @Override
    public final features.ApiFeature[] getRequiredFeatures(ApiManager.ClientConnection<?> connection) {
        // Only reads the map; the entry stays in place until removeListener runs.
        RegistrationRecord registrationRecord = (RegistrationRecord) connection.listenerRegistrations.get(key);
        if (registrationRecord != null) {
            throw null;
        }
        return null;
    }

    @Override
    public final boolean canRun(ApiManager.ClientConnection<?> connection) {
        RegistrationRecord registrationRecord = (RegistrationRecord) connection.listenerRegistrations.get(key);
        if (registrationRecord != null) {
            throw null;
        }
        return false;
    }

    @Override
    public final void removeListener(ApiManager.ClientConnection<?> connection) {
        // remove detaches the entry and returns it, so a missing key yields null and the call ends
        // with a false result.
        RegistrationRecord registrationRecord = (RegistrationRecord) connection.listenerRegistrations.remove(key);
        if (registrationRecord != null) {
            throw null;
        }
        completionSource.setResult(Boolean.FALSE);
    }

    /**
     * Left empty, so this call puts nothing into the client holder.
     */
    @Override
    public final void registerCompletion(ClientHolder clientHolder, boolean z) {
    }


}
