package com.rallenia.obteto.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.utils.Preferences;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Picks the hosts requests go to. The rule is the host setting the app stores under
 * SP_KEY_DYNAMIC_HOST_CONFIG (written from the global setting's "svc_domains"), filled in by the
 * local default rule. A host may carry its scheme ("http://127.0.0.1:8080"); a host without one
 * is reached over https.
 */
public class HostManager {

    private static final String TAG = "HostManager";

    /** Preferences key of the stored host rule; the same key GlobalSettingService writes. */
    public static final String SP_KEY_DYNAMIC_HOST_CONFIG = "SP_KEY_DYNAMIC_HOST_CONFIG";
    /** Preferences key of the environment picked in the debug settings. */
    public static final String SP_KEY_NET_ENV = "SPNAME_CHANGE_NET_ENV";

    private static final String DEFAULT_SCHEME = "https";
    private static final String DEFAULT_API_HOST = "api.example";

    public static String sUrlScheme = DEFAULT_SCHEME;
    public static String logBaseHost = DEFAULT_API_HOST;
    public static boolean isDebugMode = false;

    private static volatile HostRuleConfig rule;

    static {
        refreshServiceHost();
    }

    public static String getSUrlScheme() {
        return sUrlScheme;
    }

    public static String getLogBaseHost() {
        return logBaseHost;
    }

    /** The environment name: "prod" unless another one was picked in the debug settings. */
    public static String getHostFlavor() {
        try {
            return Preferences.Companion.getSP("local_common_sp").getValue(SP_KEY_NET_ENV, "prod");
        } catch (Exception e) {
            return "prod";
        }
    }

    private static HostRuleConfig localRule() {
        ArrayList<String> api = new ArrayList<>();
        api.add(DEFAULT_API_HOST);
        HostRuleConfig config = new HostRuleConfig(api, new java.util.HashMap<>(), "", DEFAULT_API_HOST, new ArrayList<>());
        return config;
    }

    /**
     * Re-reads the stored host rule, merges the local default under it and updates the scheme,
     * log host and debug flag.
     */
    public static synchronized void refreshServiceHost() {
        HostRuleConfig config = null;
        try {
            String json = Preferences.Companion.getSP("local_common_sp").getValue(SP_KEY_DYNAMIC_HOST_CONFIG, "");
            if (!TextUtils.isEmpty(json)) {
                config = new Gson().fromJson(json, HostRuleConfig.class);
            }
        } catch (Exception e) {
            log("host rule unreadable: " + e.getMessage());
        }
        if (config == null) {
            config = localRule();
        } else {
            config.mergeLocalRule(localRule());
        }
        rule = config;
        String first = config.getApiGlobal().isEmpty() ? DEFAULT_API_HOST : config.getApiGlobal().get(0);
        sUrlScheme = schemeOf(first);
        logBaseHost = stripScheme(TextUtils.isEmpty(config.getLoggerGlobal()) ? first : config.getLoggerGlobal());
        String flavor = getHostFlavor();
        isDebugMode = "dev".equals(flavor) || "qa".equals(flavor);
    }

    private static String schemeOf(String host) {
        int i = host.indexOf("://");
        return i > 0 ? host.substring(0, i) : DEFAULT_SCHEME;
    }

    private static String stripScheme(String host) {
        int i = host.indexOf("://");
        String h = i > 0 ? host.substring(i + 3) : host;
        return h.endsWith("/") ? h.substring(0, h.length() - 1) : h;
    }

    /**
     * The API host for a request and the rule sign of that host. A request that already carries
     * the sign of one of the rule's hosts stays on that host; any other request gets the first
     * host of the rule.
     */
    public static Pair<String, String> findBaseHost(String path, String ruleSign, boolean isProtoColRequest) {
        HostRuleConfig config = rule;
        ArrayList<String> hosts = config.getApiGlobal();
        ArrayList<String> signs = config.getApiRuleSignGlobals();
        int index = 0;
        if (!TextUtils.isEmpty(ruleSign)) {
            int signed = signs.indexOf(ruleSign);
            if (signed >= 0 && signed < hosts.size()) index = signed;
        }
        if (hosts.isEmpty()) {
            return new Pair<>(DEFAULT_API_HOST, String.valueOf(DEFAULT_API_HOST.hashCode()));
        }
        String host = hosts.get(index);
        return new Pair<>(stripScheme(host), String.valueOf(host.hashCode()));
    }

    /** The H5 host for [key] ("legal", "share", ...); the API host when the rule has none. */
    public static String findWebHost(String key) {
        String host = rule.getH5Host().get(key);
        if (TextUtils.isEmpty(host)) {
            host = findBaseHost("", null, false).getFirst();
        }
        return stripScheme(host);
    }

    /**
     * The key appended to signed request parameters. It comes from the native key store, which
     * this build does not have, so no key is added.
     */
    public static String getHostSecretKey() {
        return "";
    }

    public static void log(String msg) {
        LogUtils.i(TAG, msg);
    }
}
