/*
 * Stand-in: androidx.lifecycle's ProcessLifecycleOwner under its shrunk name. Dispatches ON_START to the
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

public final class q_2 implements Application.ActivityLifecycleCallbacks {
    public static final q_2 w = new q_2();
    /** The process lifecycle. */
    public final Registry t = new Registry();
    private int startedActivities;

    /** Called once as the process starts, which begins with no started activity and no observer. */
    void attach(Application application) {
        startedActivities = 0;
        t.observers.clear();
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            t.dispatch(Lifecycle.Event.ON_START);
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

    public static final class Registry {
        private final List<LifecycleObserver> observers = new CopyOnWriteArrayList<>();

        /** Adds an observer. */
        public void a(LifecycleObserver observer) {
            observers.add(observer);
        }

        void dispatch(Lifecycle.Event event) {
            for (LifecycleObserver observer : observers) {
                for (Method method : observer.getClass().getMethods()) {
                    OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
                    if (on != null && on.value() == event) {
                        try {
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
