/*
 * Builds one shared Retrofit service for SimpleRequestApi. The constructor runs initApi, which
 * first makes the OkHttp client and then wires it, a Gson converter with custom type adapters and
 * the RxJava2 call adapter into Retrofit. The service's relative paths such as "common/gps"
 * resolve against the app's base URL plus a slash, and callers reach the service through
 * getInstance().getRequestApi().
 */
package com.rallenia.obteto.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rallenia.obteto.common.net.StringNullAdapter;
import com.rallenia.obteto.common.net.adapter.BooleanAdapter;
import app.json.adapter.IntegerTypeAdapter;
import com.rallenia.obteto.common.net.adapter.JsonArrayAdapter;
import com.rallenia.obteto.common.net.adapter.JsonObjectAdapter;
import com.rallenia.obteto.common.net.events.NetEventListenerFactory;
import com.rallenia.obteto.common.net.interceptor.RiskUrlInterceptor;
import com.rallenia.obteto.common.utils.DateAdapter;
import com.rallenia.obteto.common.utils.StringAdapter;
import com.rallenia.obteto.local.MainApp;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SimpleRetrofitHandler {

    public static String getApiBaseUrl() {
        return MainApp.Companion.getBaseUrl() + "/";
    }

    public static SimpleRetrofitHandler instance;
    public OkHttpClient okHttpClient;
    public SimpleRequestApi requestApi;

    public SimpleRetrofitHandler() {
        initApi();
    }

    /**
     * Double-checked locking. The first call constructs the handler, and with it the client and
     * service; later calls return that same object.
     */
    public static SimpleRetrofitHandler getInstance() {
        if (instance == null) {
            synchronized (SimpleRetrofitHandler.class) {
                if (instance == null) {
                    instance = new SimpleRetrofitHandler();
                }
            }
        }
        return instance;
    }

    /**
     * The adapters decide how JSON values map to JSONObject, JSONArray, Integer, String, Date and
     * Boolean fields in responses.
     */
    public final Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(JSONObject.class, new JsonObjectAdapter())
                .registerTypeAdapter(JSONArray.class, new JsonArrayAdapter())
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                .registerTypeAdapter(String.class, new StringNullAdapter())
                .registerTypeAdapter(Date.class, new DateAdapter())
                .registerTypeAdapter(String.class, new StringAdapter())
                .registerTypeAdapter(Boolean.class, new BooleanAdapter())
                .registerTypeAdapter(boolean.class, new BooleanAdapter())
                .create();
    }

    public final void initClient() {
        // The null check lets initApi run again without building a second client. Connects time
        // out after 5 seconds and reads and writes after 30, and every call goes through
        // RiskUrlInterceptor and reports events through NetEventListenerFactory.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new RiskUrlInterceptor())
                    .eventListenerFactory(new NetEventListenerFactory())
                    .build();
        }
    }

    public final void initApi() {
        // This must run first, because the builder below passes okHttpClient to client(), which
        // rejects null.
        initClient();
        // The base URL is read only here, so the singleton keeps the URL it was built with unless
        // initApi is called again.
        requestApi = new Retrofit.Builder()
                .baseUrl(getApiBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(SimpleRequestApi.class);
    }

    public SimpleRequestApi getRequestApi() {
        return requestApi;
    }


}
