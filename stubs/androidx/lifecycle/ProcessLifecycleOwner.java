/*
 * Stand-in: androidx.lifecycle's ProcessLifecycleOwner. Dispatches ON_START to the
 * @OnLifecycleEvent methods of the added observers whenever the app's first started activity starts.
 * ProcessLifecycleInitializer, a provider in the manifest, attaches it to the application.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();
    private final Registry mRegistry = new Registry();
    private int startedActivities;

    public static LifecycleOwner get() {
        return sInstance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    /** Called once as the process starts, which begins with no started activity and no observer. */
    static void attach(Application application) {
        sInstance.startedActivities = 0;
        sInstance.mRegistry.observers.clear();
        application.registerActivityLifecycleCallbacks(sInstance);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only ON_START is sent; the real owner also sends ON_CREATE, ON_RESUME, ON_PAUSE and,
        // after a delay, ON_STOP.
        if (startedActivities++ == 0) {
            mRegistry.dispatch(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    private final class Registry extends Lifecycle {
        private final List<LifecycleObserver> observers = new CopyOnWriteArrayList<>();

        @Override
        public void addObserver(LifecycleObserver observer) {
            // Nothing is replayed here, where the real registry brings a new observer up to the
            // current state with ON_CREATE and ON_START.
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return startedActivities > 0 ? State.STARTED : State.CREATED;
        }

        void dispatch(Lifecycle.Event event) {
            for (LifecycleObserver observer : observers) {
                for (Method method : observer.getClass().getMethods()) {
                    OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
                    if (on != null && on.value() == event) {
                        try {
                            // Invoked with no arguments, where real @OnLifecycleEvent methods may
                            // also take the LifecycleOwner.
                            method.invoke(observer);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
    }
}
