/*
 * Computes the request signature. It collects values whose names are listed in HttpConfig's
 * general params from headers, the URL query and form, multipart or JSON bodies, then adds tp and
 * once. The pairs are joined sorted by key as key=value&..., followed by &key= and the host secret
 * prefixed with the user cookie, and the upper-case MD5 of that string is returned.
 * ParamsEncryptInterceptor reaches this through the singleton and sends the result as the sk
 * header. In debug builds, logi prints the signing string in chunks.
 */
package com.rallenia.obteto.common.net.interceptor;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.rallenia.obteto.common.net.HttpConfig;
import com.rallenia.obteto.common.net.INetInfoWrapperKt;
import com.rallenia.obteto.common.net.RetrofitHandler;
import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.common.utils.MD5Utils;
import com.rallenia.obteto.common.utils.PackageInfoUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

/**
 * This class signs the request parameters
 */
public class ParamsEncryptHelper {

    /**
     * Private, so the only instance is the one held by SingletonHolder.
     */
    private ParamsEncryptHelper() {

    }

    public static ParamsEncryptHelper getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * 此处使用一个内部类来维护单例
     */
    public static class SingletonHolder {
        /**
         * Created the first time getInstance touches SingletonHolder, and only once, under JVM
         * class-initialization rules.
         */
        static final ParamsEncryptHelper sInstance = new ParamsEncryptHelper();

        private SingletonHolder() {
        }
    }

    /**
     * Concatenate other request parameters
     * <p>
     * the result looks like a=1&b=2
     *
     * @param paramsMap the Key is the request parameter name, the Value is the parameter value
     */
    public static String concatSignString(Map<String, String> paramsMap) {
        //key遍历排序
        String[] keyArray = paramsMap.keySet().toArray(new String[]{});
        // Keys sort by UTF-16 code unit, so upper-case names come before lower-case ones: {b=2,
        // a=1, Z=3} gives Z=3&a=1&b=2.
        Arrays.sort(keyArray);
        StringBuilder paramsStringBuilder = new StringBuilder();
        for (String key : keyArray) {
            // A null value is written as the text null.
            paramsStringBuilder.append(key).append("=").append(paramsMap.get(key)).append("&");
        }
        // Drops the trailing &. An empty map would make substring(0, -1) throw, but getParamsSign
        // always adds tp and once before signing.
        paramsStringBuilder = new StringBuilder(paramsStringBuilder.substring(0, paramsStringBuilder.toString().length() - 1));
        return paramsStringBuilder.toString();
    }

    /**
     * Extract request parameters from Multipart
     *
     * @param request
     * @param paramMap
     */
    private void getParamsFromMultipart(RequestBody request, Map<String, String> paramMap) {
        // The only caller checks instanceof MultipartBody first, so the cast holds on that path.
        MultipartBody multipartBody = (MultipartBody) request;
        for (MultipartBody.Part part : multipartBody.parts()) {
            RequestBody body = part.body();
            Headers headers = part.headers();
            if (headers != null && headers.size() > 0) {
                // The first part header is parsed like form-data; name="x". After spaces and
                // quotes are removed, exactly two ;-separated pieces are required, so parts that
                // also carry filename="a.png" (three pieces) are skipped.
                String value = headers.value(0);
                value = value.replace(" ", "").replace("\"", "");
                String[] infoArray = value.split(";");
                if (infoArray.length == 2) {
                    // name=avatar splits into [name, avatar], and the second piece becomes the map
                    // key.
                    String[] keyInfos = infoArray[1].split("=");
                    try {
                        // Do not read parts of 1 KB or more
                        if (keyInfos.length > 1 && body.contentLength() < (1024)) {
                            String key = keyInfos[1];
                            Buffer buffer = new Buffer();
                            body.writeTo(buffer);
                            paramMap.put(key, buffer.readUtf8());
                        }
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    /**
     * Partition printing, because print method logs are not complete
     *
     * @param msg
     */
    public static void logi(String title, String msg) {

        // Nothing is logged unless the app is a debug build, checked with the context held by
        // RetrofitHandler.
        if (!PackageInfoUtils.INSTANCE.isAppDebug(RetrofitHandler.getInstance().mContext))
            return;

        // The message is printed in 3900-character chunks, each followed by a blank line. A
        // 9000-character message prints as 3900, 3900 and 1200.
        int max_sub = 3900;
        msg = msg.trim();
        for (int i = 0; i < msg.length(); ) {
            if (msg.length() <= i + max_sub) {
                String sub = msg.substring(i);
                LogUtils.i(title, sub + "\n\n");
            } else {
                String sub = msg.substring(i, i + max_sub);
                LogUtils.i(title, sub + "\n\n");
            }
            i += max_sub;
        }
    }


    /**
     * Make a signature and return it
     *
     * @param paramsMap
     */
    public String getParamsEncryptSign(Map<String, String> paramsMap) {
        //Concatenation key=value&key=value&key=value
        String buSourceStr = concatSignString(paramsMap);
        // With a user cookie set, the key becomes cookie followed by secret. With no cookie it is
        // the secret alone.
        String hostSecretKey = INetInfoWrapperKt.getNetInfoWrapper().getHostSecretKey();

        String userCookie = "";
        if (!TextUtils.isEmpty(INetInfoWrapperKt.getNetInfoWrapper().getUserCookie())) {
            userCookie = INetInfoWrapperKt.getNetInfoWrapper().getUserCookie();
        }
        if (!TextUtils.isEmpty(userCookie)) {
            hostSecretKey = userCookie + hostSecretKey;
        }

        //Append the key to the concatenated parameters
        StringBuilder append = new StringBuilder().append(buSourceStr).append("&key=").append(hostSecretKey);
        // The once value serves as the log tag, so each logged signing string can be matched to
        // that request's once header.
        String once = paramsMap.get("once");
        logi(once, "Signature string:"+"\n "+append);

        String signStr;
        try {
            //md5 calculates the encrypted value
            String encryptStr = MD5Utils.INSTANCE.getMD5_32(append.toString());
            // The result is the 32-character hex digest in upper case, 0-9 and A-F.
            signStr = encryptStr.toUpperCase();

        } catch (Exception e) {
            //If an exception occurs, return the unhashed signature string
            signStr = append.toString();
        }

        return signStr;
    }

    /**
     * Builds the parameter map for one request and signs it. ParamsEncryptInterceptor passes the
     * same tp and once values it then sends as headers.
     */
    public String getParamsSign(Request request, String vpTimestampText, String vpOnce) {
        String method = request.method();
        HttpUrl url = request.url();
        HashMap<String, String> paramMap = new HashMap<>();

        //Check the hearders first
        for (String name : request.headers().names()) {
            // Only names listed in getSGeneralParams are signed. Map order is headers, then query,
            // then body, so a later same-named value overwrites an earlier one.
            if (HttpConfig.INSTANCE.getSGeneralParams().contains(name)) {
                paramMap.put(name, request.header(name));
            }
        }

        if ("GET".equals(method)) {
            url = request.url();
            //Pick up the parameters in the path
            for (String name : url.queryParameterNames()) {
                if (HttpConfig.INSTANCE.getSGeneralParams().contains(name)) {
                    // For a repeated name, queryParameter returns the first value, already
                    // decoded.
                    paramMap.put(name, url.queryParameter(name));
                }
            }
        } else if ("POST".equals(method)) {
            //Pick up the parameters in the path
            url = request.url();
            for (String name : url.queryParameterNames()) {
                if (HttpConfig.INSTANCE.getSGeneralParams().contains(name)) {
                    paramMap.put(name, url.queryParameter(name));
                }
            }

            RequestBody body = request.body();

            if (body instanceof FormBody) {
                for (int i = 0; i < ((FormBody) body).size(); i++) {
                    // Form names come back decoded, but values come encoded and are decoded here
                    // before signing.
                    String name = ((FormBody) body).name(i);
                    String encodedValue = ((FormBody) body).encodedValue(i);
                    if (HttpConfig.INSTANCE.getSGeneralParams().contains(name)) {
                        paramMap.put(name, URLDecoder.decode(encodedValue));
                    }
                }
            } else if (body instanceof MultipartBody) {
                getParamsFromMultipart(body, paramMap);
            } else {
                // Other bodies, such as JSON, are read fully as UTF-8. A null body throws inside
                // the try and leaves the buffer empty, so nothing is added.
                Buffer buffer = new Buffer();
                try {
                    body.writeTo(buffer);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                String bodyStr = buffer.readUtf8();
                if (!TextUtils.isEmpty(bodyStr)) {
                    // OrderedField keeps field order in a LinkedHashMap. Only top-level keys are
                    // matched against the general params.
                    Feature[] features = {Feature.OrderedField};
                    try {
                        HashMap<String, Object> map = JSON.parseObject(bodyStr, LinkedHashMap.class, features);
                        //Generate the required request parameters from the parsed json data
                        for (Map.Entry<String, Object> entry : map.entrySet()) {
                            if (HttpConfig.INSTANCE.getSGeneralParams().contains(entry.getKey())) {
                                Object value = entry.getValue();

                                // Nested objects and arrays are signed as their compact fastjson
                                // text with every {} turned into [], so {"a":{}} signs as
                                // {"a":[]}. An empty object and an empty array therefore give the
                                // same string.
                                if (value instanceof JSONObject || value instanceof JSONArray) {
                                    String valueStr = JSON.toJSONString(value);
                                    if (valueStr.contains("{}")) {
                                        valueStr = valueStr.replaceAll("\\{\\}", "\\[\\]");
                                    }
                                    paramMap.put(entry.getKey(), valueStr);
                                } else {
                                    // Scalars go through String.valueOf, so JSON null is signed as
                                    // the text null.
                                    paramMap.put(entry.getKey(), String.valueOf(entry.getValue()));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // tp and once are set last and override any same-named value read from the request.
        paramMap.put("tp", vpTimestampText);
        paramMap.put("once", vpOnce);

        String vpSign = getParamsEncryptSign(paramMap);
        return vpSign;
    }

}
