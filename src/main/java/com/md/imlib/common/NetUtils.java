/*
 * Static network helpers: a cached connectivity flag, a live connectivity check through
 * ConnectivityManager, a cleartext-policy test, and a server-string validator. The validator
 * accepts input only when re-serialising its parsed URL reproduces the text. The cached flag is
 * filled from isNetWorkAvailable on its first read, and afterwards changes only through
 * updateCacheNetworkAvailable, so callers must push updates for it to track real connectivity.
 * isLegalServer tries the port-bearing form of getLegalServer before the port-less one.
 */
package com.md.imlib.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class NetUtils {
    private static final String TAG = "NetUtils";
    /**
     * Boxed so that null can mean the flag has not yet been measured.
     */
    private static Boolean isLatestNetWorkAvailable;

    public static boolean getCacheNetworkAvailable(Context context) {
        if (isLatestNetWorkAvailable == null) {
            isLatestNetWorkAvailable = NetUtils.isNetWorkAvailable(context);
        }
        return isLatestNetWorkAvailable;
    }

    /**
     * 根据是否要求带端口好来获得一个合法的 URL
     *
     * @param server         server 可带协议和端口，例如 https://xxx.com/port ，也可以不带协议，例如 xxx.com:888
     * @param withServerPort 是否出地那端口号进行对比
     * @return 合法的 URL
     */
    public static URL getLegalServer(String server, boolean withServerPort) {
        if (TextUtils.isEmpty(server)) {
            return null;
        }
        String tempServer;
        String compareServer;
        if (server.startsWith("http")) {
            tempServer = server;
            compareServer = server.replace("http://", "").replace("https://", "");
        } else {
            tempServer = "http://" + server;
            compareServer = server;
        }

        URL serverUrl = null;
        try {
            URL aURL = new URL(tempServer);
            // 如果带端口进行判断端口号
            if (withServerPort) {
                // getPort is -1 when no port is written, so this branch accepts only explicit
                // ports. For example, "xxx.com:888" parses to host xxx.com, port 888 and an empty
                // path, which rebuild to "xxx.com:888" and match.
                if (aURL.getHost() != null && aURL.getPort() >= 0) {
                    String unparsedServer = aURL.getHost() + ":" + aURL.getPort() + aURL.getPath();
                    if (unparsedServer.equals(compareServer)) {
                        serverUrl = aURL;
                    }
                }
            } else {
                if (aURL.getHost() != null) {
                    String unparsedServer = aURL.getHost() + aURL.getPath();
                    if (unparsedServer.equals(compareServer)) {
                        serverUrl = aURL;
                    }
                }
            }
        } catch (MalformedURLException e) {
            // Unparsable input leaves serverUrl null, so the method returns null.
            e.printStackTrace();
        }
        return serverUrl;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetWorkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        boolean available = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netWorkInfo = null;
        // Any exception from the lookup is swallowed, which leaves netWorkInfo null and the result
        // false.
        try {
            netWorkInfo = cm.getActiveNetworkInfo();
            new StringBuilder().append("network : ")
                    .append(netWorkInfo != null ? netWorkInfo.isAvailable() + " " + netWorkInfo.isConnected() : "null");
        } catch (Exception e) {
        }
        // The network counts only when it is both available and connected; if either is false, the
        // result is false.
        if (netWorkInfo != null && netWorkInfo.isAvailable() && netWorkInfo.isConnected()) {
            available = true;
        }
        return available;
    }

    /**
     * 创建一个 HttpURLConnection，当前始终返回 null
     *
     * @param uriString 地址
     * @return null
     * @throws IOException 异常
     */
    public static HttpURLConnection createURLConnection(String uriString) throws IOException {
        return null;
    }

    /**
     * 判断是不是合法的可以访问的服务器
     *
     * @param server server 可带协议和端口，例如 https://xxx.com/port ，也可以不带协议，例如 xxx.com:888
     * @return 是否是合法的
     */
    public static boolean isLegalServer(String server) {
        // 先尝试判断带端口的，再判断不带端口的
        return getLegalServer(server, true) != null || getLegalServer(server, false) != null;
    }

    public static boolean isHttpsEnable(Context context) {
        if (context == null) {
            // A null context is treated as HTTPS-only without consulting the policy.
            return true;
        }

        // Otherwise HTTPS counts as enabled exactly when the app's network security policy forbids
        // cleartext traffic.
        return !NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
    }

    public static void updateCacheNetworkAvailable(boolean isAvailable) {
        // Overwrites the cached value, even if it was never initialised, so the next
        // getCacheNetworkAvailable returns it without querying the system.
        isLatestNetWorkAvailable = isAvailable;
    }
}
