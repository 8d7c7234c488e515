/*
 * Runs a task against a connection's client and routes each outcome into a completion source.
 * execute hands the client and source to the runner. A DeadObjectException is rethrown to the
 * caller, any other RemoteException becomes a status-based exception, and a RuntimeException fails
 * the source directly. registerCompletion records the source with a flag in the client holder and
 * attaches a listener to the source's task.
 */
package app.tasks;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import completion.CompletionSource;
import mapping.ExceptionMapper;

public final class TaskApiCall<ResultT> extends BaseTaskCall {
    public final CompletionSource<ResultT> completionSource;

    /**
     * When run returns normally, execute sets no result itself, so only the runner completes the
     * source on success.
     */
    public final TaskRunner<api.ApiDescriptor.Client, ResultT> executor;

    public final ExceptionMapper exceptionMapper;

    public TaskApiCall(int feature, TaskRunner<api.ApiDescriptor.Client, ResultT> executor, CompletionSource<ResultT> completionSource, ExceptionMapper exceptionMapper) {
        super(feature);
        this.completionSource = completionSource;
        this.executor = executor;
        this.exceptionMapper = exceptionMapper;
    }

    @Override
    public final features.ApiFeature[] getRequiredFeatures(ApiManager.ClientConnection<?> connection) {
        return null;
    }

    @Override
    public final boolean canRun(ApiManager.ClientConnection<?> connection) {
        return false;
    }

    @Override
    public final void execute(ApiManager.ClientConnection<?> connection) throws DeadObjectException {
        try {
            executor.run(connection.client, completionSource);
        } catch (DeadObjectException remoteException) {
            throw remoteException;
        } catch (RemoteException remoteException2) {
            // Any other remote failure is first turned into a Status and then completed as a
            // status exception.
            completeWithStatus(StatusUtil.fromRemoteException(remoteException2));
        } catch (RuntimeException runtimeException) {
            completionSource.setException(runtimeException);
        }
    }

    @Override
    public final void completeWithStatus(Status status) {
        // A status that carries a resolution becomes a resolvable exception
        completionSource.setException(status.r != null ? new api.ResolvableStatusException(status) : new api.StatusException(status));
    }

    @Override
    public final void completeWithException(RuntimeException exception) {
        completionSource.setException(exception);
    }

    @Override
    public final void registerCompletion(ClientHolder clientHolder, boolean z) {
        CompletionSource<ResultT> completionSource = this.completionSource;
        clientHolder.completions.put(completionSource, Boolean.valueOf(z));
        completionSource.task.addCompletionListener(new CompletionListener(clientHolder, completionSource));
    }
}
