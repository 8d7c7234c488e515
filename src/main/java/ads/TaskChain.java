/*
 * Serves two uses, depending on the constructor. Built with a task graph and a list of futures,
 * submit chains a callable after all futures complete. Built with request info and two strings,
 * invoke writes a signal query into a parcel and sends it as remote call 2.
 */
package ads;

import android.os.Parcel;

import java.util.List;
import java.util.concurrent.Callable;

public final class TaskChain implements RemoteCall {
    public final Object owner;
    public final Object signalSource;
    public final Object payload;

    public TaskChain(TaskChainParams params) {
        this.owner = params.owner;
        this.payload = params.payload;
        this.signalSource = params.signalSource;
    }

    public ChainedTask submit(Callable callable) {
        // The callable runs on the graph's executor only once every future in the list has
        // completed; allDone tracks the same point on the lightweight executor.
        CombinedFutures combiner = AsyncResults.whenAllComplete((List) payload);
        AsyncResult allDone = combiner.callWhenDone(EmptyTask.INSTANCE, AdExecutors.lightweight);
        TaskGraph graph = (TaskGraph) signalSource;
        return new ChainedTask<>(
                graph,
                owner,
                allDone,
                (List) payload,
                combiner.callWhenDone(callable, graph.executor));
    }

    @Override
    public void invoke(Object obj) {
        RequestInfo info = (RequestInfo) owner;
        String payloadText = (String) payload;
        String sourceText = (String) signalSource;
        RemoteProxy remote = (SignalServiceProxy) obj;

        QueryParcel queryParcel = new QueryParcel(((AdRequestInfo) info).query, ((AdRequestInfo) info).requestId);
        Parcel parcel = remote.obtainParcel();
        // Written in a fixed order: query parcel, payload text, then source text.
        ParcelHelper.writeParcelable(parcel, queryParcel);
        parcel.writeString(payloadText);
        parcel.writeString(sourceText);
        remote.transact(2, parcel);
    }

    public TaskChain(TaskGraph graph, Object owner, List list) {
        this.signalSource = graph;
        this.owner = owner;
        this.payload = list;
    }
}
