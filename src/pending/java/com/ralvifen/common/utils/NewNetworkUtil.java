/*
 * Caches connectivity state in static fields and answers queries about network type, availability
 * and metering. registerNetworkStatus must run first: it stores the context and
 * ConnectivityManager and subscribes to a merged connectivity observable. Each emission on the
 * main thread refreshes the cached ConnectivityInfo and its timestamp, then runs the callback and
 * the weakly held listeners. Query methods call expiredCheck, which reads the state again from the
 * context when the cache is empty or older than 30 seconds, so answers stay fresh between
 * emissions. unregisterNetworkStatus disposes the subscription.
 */
package com.ralvifen.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import unnamed.CallbackNetworkStrategy;
import unnamed.BroadcastNetworkStrategy;
import unnamed.CommonNetworkStrategy;
import unnamed.ConnectivityInfo;
import unnamed.NetworkObserver;
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.NetworkObservingStrategy;
import unnamed.PlatformSupport;

import static android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT;
import static android.telephony.TelephonyManager.NETWORK_TYPE_CDMA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EDGE;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B;
import static android.telephony.TelephonyManager.NETWORK_TYPE_GPRS;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_IDEN;
import static android.telephony.TelephonyManager.NETWORK_TYPE_LTE;
import static android.telephony.TelephonyManager.NETWORK_TYPE_UMTS;

public class NewNetworkUtil {
    public static final String TAG = "NewNetworkUtil";

    public static Runnable mNetworkChangedCallback;

    public static Disposable networkDisposable;

    /**
     * Cache lifetime in ms: after a check at 10000, a query at 40001 is expired (30001 > 30000),
     * but one at 40000 is not.
     */
    public static final long CONNECTION_EXPIRED_INTERVAL = 30 * 1000L;

    /**
     * Volatile because the subscriber writes it on the main thread while queries may read it on
     * other threads.
     */
    public static volatile long sLastConnectionCheckTs;

    public static volatile ConnectivityInfo mCurrentConnectivity;

    public static volatile ConnectivityManager sConnectivityManager;

    public static Context sContext;

    /**
     * Weak references keep registration from holding listeners alive; cleared entries are removed
     * during notifyConnectionChanged.
     */
    public static final List<WeakReference<OnNetStatusChangedListener>> NET_LISTENER_REFS = new LinkedList<>();

    public interface OnNetStatusChangedListener {
        void onNetStatusChanged();
    }

    /**
     * Reads the state again through ConnectivityInfo.fromContext when nothing is cached or the
     * cache is older than CONNECTION_EXPIRED_INTERVAL, and restarts the timer.
     */
    public static void expiredCheck() {
        long now = System.currentTimeMillis();
        if ((mCurrentConnectivity == null) || isExpired(now)) {
            mCurrentConnectivity = ConnectivityInfo.fromContext(sContext);
            sLastConnectionCheckTs = now;
        }
    }

    /**
     * Returns -1 when there is no info or the network is neither CONNECTED nor in the BLOCKED
     * detailed state; a BLOCKED network still counts and reports its type.
     */
    public static synchronized int getActiveNetworkType() {
        expiredCheck();
        printNetworkInfo();
        if (mCurrentConnectivity == null) {
            return -1;
        }
        if (mCurrentConnectivity.getState() != NetworkInfo.State.CONNECTED &&
                mCurrentConnectivity.getDetailedState() != NetworkInfo.DetailedState.BLOCKED) {
            return -1;
        }
        return mCurrentConnectivity.getType();
    }

    /**
     * Same result as getNetworkType; isWifiNetwork uses this name.
     */
    public static synchronized String getNetworkConnectionType() {
        return getNetworkType();
    }

    /**
     * Returns "unknown" under the same connected-or-BLOCKED rule as getActiveNetworkType,
     * otherwise the label from getConnectionType.
     */
    public static synchronized String getNetworkType() {
        expiredCheck();
        printNetworkInfo();
        if (mCurrentConnectivity.getState() != NetworkInfo.State.CONNECTED &&
                mCurrentConnectivity.getDetailedState() != NetworkInfo.DetailedState.BLOCKED) {
            return "unknown";
        }
        return getConnectionType(mCurrentConnectivity.getType(), mCurrentConnectivity.getSubtype());
    }

    public static boolean isExpired(long now) {
        return now - sLastConnectionCheckTs > CONNECTION_EXPIRED_INTERVAL;
    }

    public static synchronized boolean isNetworkAvailable() {
        expiredCheck();
        printNetworkInfo();
        // Uses the same rule as the other queries: CONNECTED, or a BLOCKED detailed state, counts
        // as available.
        return mCurrentConnectivity.getState() == NetworkInfo.State.CONNECTED || mCurrentConnectivity.getDetailedState() == NetworkInfo.DetailedState.BLOCKED;
    }

    @SuppressLint({"NewApi", "MissingPermission"})
    public static synchronized boolean isNetworkMetered() {
        // False on API levels below 16 or before registerNetworkStatus has set
        // sConnectivityManager.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && sConnectivityManager != null && sConnectivityManager.isActiveNetworkMetered();
    }

    public static synchronized boolean isWifiNetwork() {
        final String networkConnectionType = getNetworkConnectionType();
        // Case-insensitive compare with the "wifi" label that getConnectionType returns for type
        // 1.
        return "wifi".equalsIgnoreCase(networkConnectionType);
    }

    /**
     * Type 1 gives "wifi", type 0 is mapped by subtype, and any other type gives "unknown". For
     * example (0, NETWORK_TYPE_LTE) gives "4g", (0, 20) gives "5g", and a cellular subtype not
     * listed falls to "3g".
     */
    public static String getConnectionType(int type, int subType) {
        if (type == 1) {
            return "wifi";
        } else if (type == 0) {
            switch (subType) {
                case NETWORK_TYPE_GPRS:
                case NETWORK_TYPE_EDGE:
                case NETWORK_TYPE_CDMA:
                case NETWORK_TYPE_1xRTT:
                case NETWORK_TYPE_IDEN:
                    return "2g";
                case NETWORK_TYPE_UMTS:
                case NETWORK_TYPE_EVDO_0:
                case NETWORK_TYPE_EVDO_A:
                case NETWORK_TYPE_HSDPA:
                case NETWORK_TYPE_HSUPA:
                case NETWORK_TYPE_HSPA:
                case NETWORK_TYPE_EVDO_B:
                case NETWORK_TYPE_EHRPD:
                case NETWORK_TYPE_HSPAP:
                    return "3g";
                case NETWORK_TYPE_LTE:
                case 19: // LTE_CA
                    return "4g";
                case 20: {
                    return "5g";
                }
                default: {
                    return "3g";
                }
            }
        } else {
            return "unknown";
        }
    }

    /**
     * Notifies the callback and listeners of a connectivity change.
     */
    public static void notifyConnectionChanged() {
        if (mNetworkChangedCallback != null) {
            mNetworkChangedCallback.run();
        }
        // Walks backwards so that remove(i) shifts only entries already visited.
        for (int i = NET_LISTENER_REFS.size() - 1; i >= 0; i--) {
            OnNetStatusChangedListener listener = NET_LISTENER_REFS.get(i).get();
            if (listener == null) {
                NET_LISTENER_REFS.remove(i);
            } else {
                listener.onNetStatusChanged();
            }
        }
    }

    /**
     * Ignores null, and ignores a listener already present by equals, so each listener is notified
     * once per change.
     */
    public static void registerNetStatusChangedListener(
            OnNetStatusChangedListener onNetStatusChangedListener) {
        if (onNetStatusChangedListener == null) {
            return;
        }
        for (WeakReference<OnNetStatusChangedListener> ref : NET_LISTENER_REFS) {
            if (onNetStatusChangedListener.equals(ref.get())) {
                return;
            }
        }
        NET_LISTENER_REFS.add(new WeakReference<>(onNetStatusChangedListener));
    }

    @SuppressLint("MissingPermission")
    public static synchronized void registerNetworkStatus(Context context, Runnable callback) {
        sConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        sContext = context;
        mNetworkChangedCallback = callback;
        // Work is subscribed on the io scheduler, but results are observed on the main thread, so
        // accept and the listeners run there.
        networkDisposable = NetworkObserver.observe(context, new CombineNetworkObservingStrategy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ConnectivityInfo>() {
                    @Override
                    public void accept(ConnectivityInfo connectivityInfo) {
                        // Restarting the timestamp keeps expiredCheck from querying again for the
                        // next 30 seconds.
                        sLastConnectionCheckTs = System.currentTimeMillis();
                        mCurrentConnectivity = connectivityInfo;

                        printNetworkInfo();
                        notifyConnectionChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // 忽略异常
                    }
                });
    }

    /**
     * Skips null entries and subscriptions that are already disposed, so calling it again is
     * harmless.
     */
    public static void safelyDispose(Disposable... disposables) {
        for (Disposable subscription : disposables) {
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        }
    }

    public static void unregisterNetStatusChangedListener(
            OnNetStatusChangedListener listener
    ) {
        if (listener == null) {
            return;
        }
        // Removes only the first match; the break also leaves the for-each loop before it would
        // step past a structural change, which would throw ConcurrentModificationException.
        for (WeakReference<OnNetStatusChangedListener> ref : NET_LISTENER_REFS) {
            if (listener.equals(ref.get())) {
                NET_LISTENER_REFS.remove(ref);
                break;
            }
        }
    }

    /**
     * Disposes only the subscription; the cached state, callback and listeners stay, and later
     * queries refresh through expiredCheck.
     */
    public static synchronized void unregisterNetworkStatus() {
        safelyDispose(networkDisposable);
    }

    /**
     * Picks the platform strategy once per instance in the initializer: the callback strategy,
     * else the broadcast strategy, else none. It always pairs that choice with
     * CommonNetworkStrategy.
     */
    public static class CombineNetworkObservingStrategy implements NetworkObservingStrategy {
        public final NetworkObservingStrategy strategy;
        public final NetworkObservingStrategy commonStrategy = new CommonNetworkStrategy();

        { // instance init
            if (PlatformSupport.supportsCallback()) {
                strategy = new CallbackNetworkStrategy();
            } else if (PlatformSupport.supportsBroadcast()) {
                strategy = new BroadcastNetworkStrategy();
            } else {
                strategy = null;
            }
        }

        @Override
        public Observable<ConnectivityInfo> observeNetworkConnectivity(Context context) {
            // With no platform strategy only the common one is used; otherwise both streams are
            // merged and distinctUntilChanged drops an emission equal to the one before it, as
            // decided by ConnectivityInfo.equals.
            return strategy == null ? commonStrategy.observeNetworkConnectivity(context) :
                    Observable.merge(strategy.observeNetworkConnectivity(context),
                            commonStrategy.observeNetworkConnectivity(context))
                            .distinctUntilChanged();
        }

        /**
         * Errors reported to the strategy are ignored.
         */
        public void onError(String errorMsg, Exception exception) {
        }
    }

    public static void printNetworkInfo() {
    }
}
