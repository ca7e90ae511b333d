package com.rallenia.obteto.local.purse.purse2.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rallenia.obteto.common.net.interceptor.HeaderInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services from the settings given to configure(), reusing one Retrofit per base
 * URL.
 */
// RxJava 3 and its Retrofit adapter are not in the build: the purse's HTTP layer uses RxJava 2, as the rest of the
// app does (the same Observable, Observer and scheduler API).
public class ServiceFactory {
    /**
     * The pattern uses HH, a 24-hour field, so afternoon times parse and format as afternoon ones.
     */
    public final Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create();

    public static boolean enabled = true;
    public OkHttpClient okHttpClient;
    public Retrofit retrofit;

    public static class SingletonHolder {
        public static final ServiceFactory INSTANCE = new ServiceFactory();

        public static ServiceFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ServiceFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public ServiceFactory() {
    }

    /**
     * Keyed by base URL only; changing timeouts or interceptors after the first call for a URL has
     * no effect on that URL's cached Retrofit.
     */
    public final HashMap<String, Retrofit> retrofitCache = new HashMap<>();

    // 配置
    public String baseUrl;
    public int connectTimeout;
    public int readTimeout;
    public ArrayList<Interceptor> interceptors;

    // 添加拦截器
    public void addInterceptor(Interceptor interceptor) {
        if (interceptors == null)
            interceptors = new ArrayList<>();
        interceptors.add(interceptor);
    }

    // 创建接口Service
    public <T> T createService(Class<T> service) {
        // configure() must run before this, since Retrofit.Builder rejects a null base URL.
        if (retrofitCache.containsKey(baseUrl)) {
            retrofit = retrofitCache.get(baseUrl);
        } else {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(buildClient())
                    .build();
            retrofitCache.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }

    // 构建OkHttpClient
    public final OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A timeout of zero, the default before configure(), means no timeout in OkHttp.
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout(readTimeout, TimeUnit.SECONDS);

        // 固定 HeaderInterceptor 在队首
        // The header interceptor is the app's HeaderInterceptor (imported as HttpHeaderInterceptor, which stands nowhere).
        builder.addInterceptor(new HeaderInterceptor());
        // 添加其他拦截器
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        // Each call builds a new client and overwrites the shared field, so the field holds only
        // the most recently built client.
        return okHttpClient = builder.build();
    }

    // 配置参数
    public void configure(boolean enabled, String baseUrl, int connectTimeout, int readTimeout) {
        // Stored on the static field, so it is shared with every instance.
        ServiceFactory.enabled = enabled;
        this.baseUrl = baseUrl;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

}
