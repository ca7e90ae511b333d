/*
 * Keeps one cached Connectivity snapshot and answers network queries from it. The snapshot is
 * refreshed in two ways. registerNetworkStatus subscribes to the reactive connectivity stream,
 * stores each emission with its time on the main thread, and notifies the Runnable and the weakly
 * held listeners. Each query also calls expiredCheck, which rebuilds the snapshot when it is
 * missing or more than 30 seconds old. The query methods are synchronized on the class, while the
 * subscriber writes through volatile fields. isNetworkMetered depends on the ConnectivityManager
 * that registerNetworkStatus stores.
 */
package com.rallenia.obteto.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.Preconditions;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.NetworkObservingStrategy;
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.strategy.LollipopNetworkObservingStrategy;
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.strategy.MarshmallowNetworkObservingStrategy;
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.strategy.PreLollipopNetworkObservingStrategy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class NewNetworkUtil {
    private static final String TAG = "NewNetworkUtil";
    /**
     * Set only by registerNetworkStatus; until then isNetworkMetered returns false.
     */
    private static volatile ConnectivityManager sConnectivityManager;

    private static Disposable networkDisposable;

    private static Runnable mNetworkChangedCallback;

    /**
     * Shared between the stream subscriber and expiredCheck. It is volatile so a write on the main
     * thread is seen by synchronized readers on other threads.
     */
    private static volatile Connectivity mCurrentConnectivity;
    /**
     * Time of the last snapshot from either source; expiredCheck measures its age from this value.
     */
    private static volatile long sLastConnectionCheckTs;
    private static final long CONNECTION_EXPIRED_INTERVAL = 30 * 1000;

    /**
     * Weak references, so registering does not by itself keep a listener alive. Cleared entries
     * are pruned in notifyConnectionChanged.
     */
    private static final List<WeakReference<OnNetStatusChangedListener>> NET_LISTENER_REFS = new LinkedList<>();

    public static void setCurrentConnectivity(Connectivity connectivity) {
        NewNetworkUtil.mCurrentConnectivity = connectivity;
    }

    public static void setLastConnectionCheckTs(long lastConnectionCheckTs) {
        NewNetworkUtil.sLastConnectionCheckTs = lastConnectionCheckTs;
    }

    public static void dispatchConnectionChanged() {
        notifyConnectionChanged();
    }

    public static void dumpNetworkInfo() {
        printNetworkInfo();
    }

    private static void expiredCheck(Context context) {
        long ts = System.currentTimeMillis();
        // Rebuilds the snapshot synchronously through Connectivity.create when none exists or it
        // is stale, so queries work before or without registerNetworkStatus.
        if (mCurrentConnectivity == null || isExpired(ts)) {
            mCurrentConnectivity = Connectivity.create(context);
            sLastConnectionCheckTs = ts;
        }
    }

    /**
     * get the type of current active network. See the {@link ConnectivityManager#TYPE_MOBILE},
     * {@link ConnectivityManager#TYPE_WIFI} in {@link ConnectivityManager}
     *
     * @param context the context to check the network
     * @return {@link ConnectivityManager#TYPE_MOBILE}, {@link ConnectivityManager#TYPE_WIFI},
     *         {@link ConnectivityManager#TYPE_ETHERNET}, -1(NONE).
     */
    public static synchronized int getActiveNetworkType(Context context) {
        expiredCheck(context);

        printNetworkInfo();
        // Returns -1 when there is no snapshot or its state is neither CONNECTED nor detailed
        // BLOCKED. A BLOCKED network is treated as active and its type is returned.
        if (mCurrentConnectivity == null
            || !(mCurrentConnectivity.state() == NetworkInfo.State.CONNECTED
                || mCurrentConnectivity.detailedState() == NetworkInfo.DetailedState.BLOCKED)) {
            return -1;
        }
        return mCurrentConnectivity.type();
    }

    /**
     * Maps a network type and subtype to "wifi", "2g", "3g", "4g", "5g" or "unknown".
     */
    private static String getConnectionType(int type, int subType) {
        if (type == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Example: TYPE_MOBILE with NETWORK_TYPE_LTE gives "4g", and with NETWORK_TYPE_EDGE gives
        // "2g". NETWORK_TYPE_UMTS, which no branch lists, falls through to "3g". Any type other
        // than Wi-Fi or mobile, such as Ethernet, gives "unknown".
        if (type == ConnectivityManager.TYPE_MOBILE) {
            // 2G network
            if (subType == TelephonyManager.NETWORK_TYPE_GPRS
                || subType == TelephonyManager.NETWORK_TYPE_EDGE
                || subType == TelephonyManager.NETWORK_TYPE_CDMA
                || subType == TelephonyManager.NETWORK_TYPE_1xRTT
                || subType == TelephonyManager.NETWORK_TYPE_IDEN) {
                return "2g";
            }
            // 4G network (19: LTE carrier aggregation)
            else if (subType == TelephonyManager.NETWORK_TYPE_LTE
                || subType == 19) {
                return "4g";
            }
            // 5G network (20: NR)
            else if (subType == 20) {
                return "5g";
            }
            // any other mobile subtype counts as 3G
            return "3g";
        }
        return "unknown";
    }

    /**
     * get the network connection type, here return "wifi", "2g", "3g", "4g", "5g" or "unknown".
     *
     * @param context the context to get network
     * @return the string indicates the network type
     */
    public static synchronized String getNetworkConnectionType(Context context) {
        return getNetworkType(context);
    }

    /**
     * get the network connection type, here return "wifi", "2g", "3g", "4g", "5g" or "unknown".
     *
     * @param context the context to get network
     * @return the string indicates the network type
     */
    public static synchronized String getNetworkType(Context context) {
        expiredCheck(context);

        printNetworkInfo();
        // Same availability rule as getActiveNetworkType: CONNECTED or BLOCKED counts as up, and
        // anything else yields "unknown".
        if (!(mCurrentConnectivity.state() == NetworkInfo.State.CONNECTED
                  || mCurrentConnectivity.detailedState() == NetworkInfo.DetailedState.BLOCKED)) {
            return "unknown";
        }

        return getConnectionType(mCurrentConnectivity.type(), mCurrentConnectivity.subType());
    }

    private static boolean isExpired(long ts) {
        // The test is strictly greater than 30000 ms. A snapshot exactly 30000 ms old is still
        // fresh, and one 30001 ms old is rebuilt.
        return ts - sLastConnectionCheckTs > CONNECTION_EXPIRED_INTERVAL;
    }

    /**
     * Check network status.<br>
     *
     * 本方法可以用于检测手机网络连接状态(如Wi-Fi、2G/3G等),之后可根据返回值来判断是否能往服务器上传送所需的数据包.
     *
     * @param context 上下文
     * @return 如果手机连上网络,返回true;否则,返回false.
     */
    public static synchronized boolean isNetworkAvailable(Context context) {
        expiredCheck(context);
        printNetworkInfo();
        // BLOCKED counts as available here too, matching the other queries.
        return mCurrentConnectivity.state()
            == NetworkInfo.State.CONNECTED || mCurrentConnectivity.detailedState()
            == NetworkInfo.DetailedState.BLOCKED;
    }

    @SuppressLint({"MissingPermission"})
    public static synchronized boolean isNetworkMetered() {
        return sConnectivityManager != null && sConnectivityManager.isActiveNetworkMetered();
    }

    public static synchronized boolean isWifiNetwork(Context context) {
        // Compares, ignoring case, against the label that getConnectionType produces for
        // TYPE_WIFI.
        return "wifi".equalsIgnoreCase(getNetworkConnectionType(context));

    }

    private static void notifyConnectionChanged() {
        // The Runnable from registerNetworkStatus runs before any listener.
        if (mNetworkChangedCallback != null) {
            mNetworkChangedCallback.run();
        }

        // Iterates backward so that removing a cleared entry by index does not shift the entries
        // still to be visited.
        for (int i = NET_LISTENER_REFS.size() - 1; i >= 0; i--) {
            WeakReference<OnNetStatusChangedListener> listener = NET_LISTENER_REFS.get(i);
            OnNetStatusChangedListener listen = listener.get();
            if (listen == null) {
                NET_LISTENER_REFS.remove(i);
            } else {
                listen.onNetStatusChanged();
            }
        }
    }

    private static void printNetworkInfo() {
    }

    // ---------------------------------------------------------------------------------------------

    /**
     * Register network status changed callback.<br>
     * The Runnable here will run in the Main Thread.
     */
    @SuppressLint({"MissingPermission"})
    public static synchronized void registerNetworkStatus(final Context context, final Runnable callback) {
        sConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        mNetworkChangedCallback = callback;
        // Observation is set up on the io scheduler, and emissions are delivered on the main
        // thread, so the callback and listeners run there. Each new registration replaces the
        // stored callback and disposable, and unregisterNetworkStatus disposes only the most
        // recent one.
        networkDisposable = ReactiveNetwork.observeNetworkConnectivity(
                        context, new CombineNetworkObservingStrategy())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Connectivity>() {
                @Override
                public void accept(Connectivity connectivity) throws Exception {
                    NewNetworkUtil.setLastConnectionCheckTs(System.currentTimeMillis());
                    NewNetworkUtil.setCurrentConnectivity(connectivity);
                    NewNetworkUtil.dumpNetworkInfo();
                    NewNetworkUtil.dispatchConnectionChanged();
                }
            }, new Consumer<Throwable>() {
                // Errors are dropped. After an error the stream ends, and the snapshot is then
                // refreshed only through expiredCheck.
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
    }

    /**
     * Stops observing the network status started by {@link #registerNetworkStatus(Context, Runnable)}.
     */
    public static synchronized void unregisterNetworkStatus() {
        safelyDispose(networkDisposable);
    }

    private static void safelyDispose(Disposable... subscriptions) {
        for (Disposable subscription : subscriptions) {
            // Null or already disposed subscriptions are skipped, so repeated calls are harmless.
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        }
    }

    /**
     * Merges the API-specific strategy, for Marshmallow or Lollipop, with the PreLollipop strategy
     * as a second source. Below Lollipop only the PreLollipop strategy is used.
     */
    public static class CombineNetworkObservingStrategy implements NetworkObservingStrategy {
        private final NetworkObservingStrategy strategy, commonStrategy;

        public CombineNetworkObservingStrategy() {
            commonStrategy = new PreLollipopNetworkObservingStrategy();
            if (Preconditions.isAtLeastAndroidMarshmallow()) {
                strategy = new MarshmallowNetworkObservingStrategy();
            } else if (Preconditions.isAtLeastAndroidLollipop()) {
                strategy = new LollipopNetworkObservingStrategy();
            } else {
                strategy = null;
            }
        }

        @Override
        public Observable<Connectivity> observeNetworkConnectivity(Context context) {
            if (strategy != null) {
                // distinctUntilChanged drops an emission equal to the one just before it, so when
                // both sources report the same state, subscribers see it once.
                return Observable.merge(strategy.observeNetworkConnectivity(context), commonStrategy.observeNetworkConnectivity(context)).distinctUntilChanged();
            } else {
                return commonStrategy.observeNetworkConnectivity(context);
            }
        }

        @Override
        public void onError(String tag, Exception e) {
        }
    }

    // ---------------------------------------------------------------------------------------------

    /**
     * The callback used by {@link NewNetworkUtil#registerNetStatusChangedListener(OnNetStatusChangedListener)}.<br>
     * The method {@link #onNetStatusChanged()} of this interface
     * run in the Main Thread.
     */
    public interface OnNetStatusChangedListener {
        /**
         * Called when the network status changes.
         */
        void onNetStatusChanged();
    }

    /**
     * Register network status changed callback.<br>
     * The callback will run in the Main Thread.
     */
    public static void registerNetStatusChangedListener(OnNetStatusChangedListener listener) {
        if (listener == null) {
            return;
        }

        // Compares by equals against live referents, so registering the same listener twice keeps
        // one entry. Cleared entries are left for notifyConnectionChanged to prune.
        for (WeakReference<OnNetStatusChangedListener> weakRef : NET_LISTENER_REFS) {
            OnNetStatusChangedListener callback = weakRef.get();
            if (listener.equals(callback)) {
                return;
            }
        }
        NET_LISTENER_REFS.add(new WeakReference<>(listener));
    }

    /**
     * Unregister network status changed callback.<br>
     * The listener here should be the same object with the listener which subscribe.
     */
    public static void unregisterNetStatusChangedListener(OnNetStatusChangedListener listener) {
        if (listener == null) {
            return;
        }

        // Removes the first match and returns at once, which also keeps the for-each loop from
        // continuing over a list it has just changed.
        for (WeakReference<OnNetStatusChangedListener> weakRef : NET_LISTENER_REFS) {
            OnNetStatusChangedListener callback = weakRef.get();
            if (listener.equals(callback)) {
                NET_LISTENER_REFS.remove(weakRef);
                return;
            }
        }
    }
}
