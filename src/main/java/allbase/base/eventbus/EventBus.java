/*
 * Lazily creates one bus for the whole process. register walks the subscriber's class chain for
 * @Subscribe methods and stores them keyed by the subscriber object. post checks each stored
 * method's parameter type against the event's class and calls the matches, either at once on the
 * posting thread or, for MAIN from another thread, through a Handler on the main looper. The map
 * is guarded by its own lock, and post copies the matches before calling any of them, so a handler
 * may register or unregister without breaking the loop.
 */
package allbase.base.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers posted objects to the registered @Subscribe methods whose parameter type accepts them.
 */
public class EventBus {
    private static final String TAG = "EventBus";
    /**
     * volatile makes the double-checked creation in getDefault hand other threads a fully built
     * instance.
     */
    private static volatile EventBus defaultInstance;

    /**
     * Keyed by the subscriber through equals, so registering the same object again replaces its
     * list. LinkedHashMap keeps registration order, which is the delivery order.
     */
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null; c = c.getSuperclass()) {
            String name = c.getName();
            // The walk stops at the first platform or library class. For a screen extending
            // MvpAcitivity it scans the screen class and MvpAcitivity, then stops at
            // AppCompatActivity.
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                break;
            }
            for (Method m : c.getDeclaredMethods()) {
                int mod = m.getModifiers();
                // Only public, non-static methods with exactly one parameter qualify; annotated
                // methods that fail this are skipped without a message.
                if (m.getAnnotation(Subscribe.class) == null || !Modifier.isPublic(mod) || Modifier.isStatic(mod)
                        || m.getParameterTypes().length != 1) {
                    continue;
                }
                // an override in a subclass hides the superclass method
                String key = m.getName() + ">" + m.getParameterTypes()[0].getName();
                // Subclasses are scanned first, so a subclass method with the key
                // onAllPramesEvent>allbase.base.AllPrames wins over a superclass method with the
                // same key.
                if (seen.contains(key)) {
                    continue;
                }
                seen.add(key);
                // setAccessible lets invoke reach public methods declared in classes that are not
                // public.
                m.setAccessible(true);
                methods.add(m);
            }
        }
        synchronized (subscribers) {
            subscribers.put(subscriber, methods);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscribers) {
            subscribers.remove(subscriber);
        }
    }

    public void post(Object event) {
        List<Object[]> targets = new ArrayList<>();
        synchronized (subscribers) {
            for (Map.Entry<Object, List<Method>> e : subscribers.entrySet()) {
                for (Method m : e.getValue()) {
                    // isAssignableFrom also matches supertypes, so a method taking Object receives
                    // every event. A null event throws NullPointerException here.
                    if (m.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                        targets.add(new Object[]{e.getKey(), m});
                    }
                }
            }
        }
        for (Object[] t : targets) {
            final Object subscriber = t[0];
            final Method method = (Method) t[1];
            ThreadMode mode = method.getAnnotation(Subscribe.class).threadMode();
            // A MAIN method called from the main thread runs inline, as does every POSTING method
            // on the caller's thread.
            if (mode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Re-checked on the main thread so that a subscriber unregistered between
                        // post and this run, for example in onDestroy, gets nothing.
                        if (isRegistered(subscriber)) {
                            invoke(subscriber, method, event);
                        }
                    }
                });
            } else {
                invoke(subscriber, method, event);
            }
        }
    }

    private boolean isRegistered(Object subscriber) {
        synchronized (subscribers) {
            return subscribers.containsKey(subscriber);
        }
    }

    private void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            // An exception thrown by a subscriber is logged with its cause, and delivery to the
            // remaining targets continues.
            Log.e(TAG, "Could not dispatch event " + event.getClass() + " to " + method, e.getCause());
        } catch (IllegalAccessException e) {
            // On the direct path this rethrow ends the rest of this post's deliveries.
            throw new IllegalStateException(e);
        }
    }
}
