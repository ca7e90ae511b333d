/*
 * Turns calls on the UnityBridgeApi interface into invokeUnityService calls on UnityBridgeHelper
 * through a dynamic proxy. Each method's BridgeConfig annotation supplies the service name,
 * action, thread setting and timeout. One eagerly built instance indexes the helper's overloads
 * once, and the proxy picks an overload per call from the runtime class of the first argument. The
 * optional second argument is a callback that may be wrapped for main-thread delivery and then for
 * a 408 result on timeout.
 */
package zap.unity;

import com.md.im.MDLog;
import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.local.zap.OnRequestCallBack;
import com.rallenia.obteto.local.zap.UnityBridgeHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

import org.json.JSONObject;

import utils.MainThreadHandler;

import zap.unity.annotations.BridgeConfig;

public final class UnityRequest {

    private static final String TAG = "UNITY_CALL_";

    /**
     * Created when the class loads, so the proxy and overload index exist before the first api()
     * call.
     */
    private static final UnityRequest mUnityRequest = new UnityRequest();

    private UnityBridgeApi mUnityBridgeApi;

    /**
     * Keyed by exact class: lookup uses p.getClass(), so params whose class is not itself a key
     * find no overload.
     */
    private final HashMap<Class, Method> mUnityInvokeMethod = new HashMap<>();

    private UnityRequest() {
        init();
    }

    public static UnityBridgeApi api() {
        return mUnityRequest.mUnityBridgeApi;
    }

    private void init() {
        mUnityBridgeApi = buildUnityBridge(UnityBridgeApi.class);

        // Index the invokeUnityService overloads by the type of their params argument
        for (Method m : UnityBridgeHelper.class.getMethods()) {
            if (m.getName().equals("invokeUnityService")) {
                // Index 2 matches the argument order used below: service name, action, params,
                // callback.
                Class<?> key = m.getParameterTypes()[2];
                mUnityInvokeMethod.put(key, m);
            }
        }
    }

    /**
     * Each proxied method must carry BridgeConfig; its first argument is the params object and its
     * second, if any, the callback.
     */
    public <T> T buildUnityBridge(final Class<T> clazz) {
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                BridgeConfig bridgeConfig = method.getAnnotation(BridgeConfig.class);
                String serviceName = bridgeConfig.serviceName();
                final String action = bridgeConfig.action();
                method.getParameterTypes();

                final Object p;
                // A method called with no arguments sends an empty JSONObject as params.
                if (args == null || args.length == 0) {
                    p = new JSONObject();
                } else {
                    p = args[0];
                }

                Object cb1;
                if (args == null || args.length <= 1) {
                    cb1 = null;
                } else {
                    if (!bridgeConfig.toMainThread()) {
                        cb1 = args[1];
                    } else {
                        // If args[1] is not an OnRequestCallBack, the cast fails and the call
                        // proceeds with no callback.
                        try {
                            cb1 = new RequestCallWrapper(action, (OnRequestCallBack) args[1]);
                        } catch (Exception e) {
                            cb1 = null;
                        }
                    }
                }

                final Object cb2;
                if (cb1 == null || bridgeConfig.timeout() <= 0) {
                    cb2 = cb1;
                } else {
                    // The timeout wrapper sits outside the main-thread wrapper, so a reply first
                    // cancels the timer and is then posted to the main thread.
                    cb2 = new TimeoutRequestCallWrapper(action, bridgeConfig.timeout(), (OnRequestCallBack) cb1);
                }

                try {
                    MDLog.ds(TAG + action, "UnityRequest Unity Call -> " + "\nAction:" + action + "\nparams:" + p.toString());
                    // Any failure here, including no overload for the params class, makes the
                    // proxy call return null.
                    return mUnityInvokeMethod.get(p.getClass()).invoke(UnityBridgeHelper.INSTANCE, serviceName, action, p, cb2);
                } catch (Exception e) {
                    return null;
                }
            }
        });
    }

    /**
     * Posts each result to the main thread and logs it there; clearing callback after the first
     * delivery stops later results from being forwarded.
     */
    public class RequestCallWrapper implements OnRequestCallBack {

        public String action;

        public OnRequestCallBack callback;

        public RequestCallWrapper(String action, OnRequestCallBack callBack) {
            this.action = action;
            this.callback = callBack;
        }

        @Override
        public void invoke(final String code, final String msg, final String tips, final Object result) {
            MainThreadHandler.Companion.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i(TAG + action, "Unity Result -> " + "\nAction:" + action + "\ncode:" + code + "\nmsg:" + msg + "\ntips:" + tips + "\nresult:" + result);
                    if (callback != null) {
                        callback.invoke(code, msg, tips, result);
                    }
                    callback = null;
                }
            });
        }
    }

    public class TimeoutRequestCallWrapper implements OnRequestCallBack, Runnable {

        public String action;

        public OnRequestCallBack callback;

        public long timeoutMillis;

        public TimeoutRequestCallWrapper(String action, long timeoutMillis, OnRequestCallBack callback) {
            this.action = action;
            this.callback = callback;
            this.timeoutMillis = timeoutMillis;

            // The timer starts here, when the proxy builds the wrapper, before the request is
            // sent.
            MainThreadHandler.Companion.getInstance().postToMainThreadDelay(this, timeoutMillis);
        }

        @Override
        public void invoke(String code, String msg, String tips, Object result) {
            // Cancelling the pending run first keeps a reply from being followed by a timeout
            // result.
            MainThreadHandler.Companion.getInstance().removeCallbacks(this);
            if (callback != null) {
                try {
                    callback.invoke(code, msg, tips, result);
                } catch (Exception e) {

                }
            }
            callback = null;
        }

        @Override
        public void run() {
            if (callback != null) {
                LogUtils.i(TAG + action, "Unity Result -> " + "\nAction:" + action + "\ncode:" + "408" + "\nmsg:" + "Request Timeout" + "\ntips:" + "Request Timeout");
                try {
                    // For example, timeout 3000 gives msg "Request Timeout: 3000" and an empty
                    // JSONObject; clearing callback afterwards drops a late reply.
                    callback.invoke("408", "Request Timeout: " + timeoutMillis, "Request Timeout", new JSONObject());
                } catch (Exception e) {

                }
            }
            callback = null;
        }
    }
}
