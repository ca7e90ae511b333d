/*
 * Keeps two static maps that pair Observables with observers, so each stored pair can be
 * subscribed again later, and writes a device fingerprint into shared preferences. resubscribeAll
 * walks both maps and subscribes each stored Observable afresh. The work runs on the io scheduler
 * and the results are delivered on the Android main thread. This class only reads the maps and
 * never adds to them or clears them.
 */
package utils.requesttasks;

import android.app.Activity;

import com.rallenia.obteto.common.net.adapter.BaseObserver;
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver;
import com.rallenia.obteto.utils.Preferences;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import utils.FtDeviceFingerSafe;

public class CacheTask {

    /**
     * Each Observable key holds one observer, so a put with an existing key replaces the earlier
     * observer.
     */
    public static final HashMap<Observable, BaseObserver> observers = new HashMap<>();
    public static final HashMap<Observable, BaseProtocolObserver> protocolObservers = new HashMap<>();

    /**
     * 保存distinct_id至sp
     *
     * @param activity activity
     */
    public static void saveDistinctId(Activity activity) {
        // Writes the fingerprint for this activity under the key "distinct_id" in the preference
        // file "FlutterSharedPreferences".
        Preferences.Companion.getSP("FlutterSharedPreferences").putValue(
                "distinct_id",
                FtDeviceFingerSafe.INSTANCE.getDeviceFingerSafe(activity)
        );
    }

    /**
     * 重新订阅所有缓存的Observer
     */
    public static void resubscribeAll() {
        for (Observable observable : observers.keySet()) {
            BaseObserver observer = observers.get(observable);
            // An entry whose observer is null is skipped rather than subscribed.
            if (observer == null) continue;
            // The maps are not cleared after subscribing, so a second call to resubscribeAll
            // subscribes every pair again.
            observable.compose(new ObservableTransformer() {
                @Override
                public ObservableSource apply(Observable observable) {
                    return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                }
            }).subscribe(observer);
        }
        for (Observable observable : protocolObservers.keySet()) {
            BaseProtocolObserver protocolObserver = protocolObservers.get(observable);
            if (protocolObserver == null) continue;
            observable.compose(new ObservableTransformer() {
                @Override
                public ObservableSource apply(Observable observable) {
                    return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                }
            }).subscribe(protocolObserver);
        }
    }

}
