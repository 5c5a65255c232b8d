/*
 * Keeps one process-wide list of PayResultListener objects behind a lazily created instance and
 * forwards each success, error or cancel notice to all of them in registration order.
 */
package sdk;

import java.util.ArrayList;
import java.util.List;

import pay.PayResultListener;

/**
 * Hands each pay result on to every registered listener.
 */
public class PayListener {
    private static PayListener _instance = null;
    private final List<PayResultListener> listeners = new ArrayList<>();

    private PayListener() {
    }

    public static PayListener getInstance() {
        if (_instance == null) {
            _instance = new PayListener();
        }
        return _instance;
    }

    public void addListener(PayResultListener listener) {
        // Adding the same listener twice keeps one entry, so it is notified once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        listeners.remove(listener);
    }

    public void notifyPaySuccess() {
        // Iterates over a copy, so a listener may remove itself or add another during the callback
        // without a ConcurrentModificationException. Such changes take effect from the next
        // notice.
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPaySuccess();
        }
    }

    public void notifyPayError() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayError();
        }
    }

    public void notifyPayCancel() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayCancel();
        }
    }
}
