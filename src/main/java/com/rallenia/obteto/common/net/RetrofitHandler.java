/*
 * Process-wide holder that builds one OkHttp client and one Retrofit instance and hands out cached
 * API service proxies created from them. initRetrofit builds the client first, then the Retrofit
 * that wraps it, and stores the application context that the response adapters and observers later
 * read through mContext. createApiWithRetrofit lazily initialises Retrofit if needed and caches
 * each service proxy in a static SparseArray under the class lock. The INetInfoWrapper set through
 * setNetInfoRequest is the hook that the observers call for risk-control and account events, so it
 * has to be set before responses arrive.
 */
package com.rallenia.obteto.common.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rallenia.obteto.common.net.adapter.BooleanAdapter;
import app.json.adapter.DoubleTypeAdapter;
import app.json.adapter.FloatTypeAdapter;
import app.json.adapter.IntegerTypeAdapter;
import com.rallenia.obteto.common.net.adapter.JsonArrayAdapter;
import com.rallenia.obteto.common.net.adapter.JsonObjectAdapter;
import com.rallenia.obteto.common.net.events.NetEventListenerFactory;
import com.rallenia.obteto.common.net.interceptor.ApiSixInterceptor;
import com.rallenia.obteto.common.net.interceptor.BaseUrlInterceptor;
import com.rallenia.obteto.common.net.interceptor.CacheNetworkInterceptor;
import com.rallenia.obteto.common.net.interceptor.HeaderInterceptor;
import com.rallenia.obteto.common.net.interceptor.NormalParamsInterceptor;
import com.rallenia.obteto.common.net.interceptor.ParamsEncryptInterceptor;
import com.rallenia.obteto.common.net.interceptor.TimeoutInterceptor;
import com.rallenia.obteto.common.net.protocol.ProtoResponseConverterFactory;
import com.rallenia.obteto.common.utils.DateAdapter;
import com.rallenia.obteto.common.utils.StringAdapter;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;

/**
 * Singleton. Every piece of shared state is created at most once and then reused for the whole
 * process.
 */
public class RetrofitHandler {
    /**
     * Holds a Context, so the lint warning about a static field leaking a context is suppressed.
     * Only the context passed to initRetrofit is ever stored here.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile RetrofitHandler mRetrofitHandler;
    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;
    /**
     * Stays null until initRetrofit receives a non-null context. BaseObserver.onError and
     * BaseProtocolObserver.onError call getString on this field.
     */
    public Context mContext;
    private INetInfoWrapper mNetInfoWrapper =null;
    /**
     * Service proxies keyed by the service class's hashCode. It is static, so proxies survive
     * across calls and are shared by all callers.
     */
    private final static SparseArray<Object> apiServiceMap = new SparseArray<>(16);

    private RetrofitHandler() {
    }

    //使用GSON
    private Gson buildGson() {
        // Maps JSON to org.json types and to boxed and primitive numbers and booleans through
        // custom adapters. Only the Retrofit Gson converter uses this instance.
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
            .registerTypeAdapter(float.class, new FloatTypeAdapter())
            .registerTypeAdapter(Float.class, new FloatTypeAdapter())
            .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
            .registerTypeAdapter(double.class, new DoubleTypeAdapter())
            .create();
    }

    /**
     * Double-checked locking. The field is volatile, so a thread that sees it non-null also sees a
     * fully constructed object.
     */
    public static RetrofitHandler getInstance() {
        if (mRetrofitHandler == null) {
            synchronized (RetrofitHandler.class) {
                if (mRetrofitHandler == null) {
                    mRetrofitHandler = new RetrofitHandler();
                }
            }
        }
        return mRetrofitHandler;
    }

    //获得 Api Service实例
    @SuppressWarnings("unchecked")
    public <S> S createApiWithRetrofit(Class<S> clazz) {

        synchronized (RetrofitHandler.class) {
            // The same service interface always produces the same key, so repeated calls return
            // the same proxy object instead of creating a new one.
            int cache = clazz.hashCode();
            SparseArray<Object> apiServiceMap = RetrofitHandler.apiServiceMap;
            Object apiService = apiServiceMap.get(cache);
            if (apiService == null) {
                // Lazy initialisation passes a null context, which leaves mContext unset. Call
                // initRetrofit(context) first if error handling needs string resources.
                if (mRetrofit == null) {//保证 mRetrofit 不为空
                    initRetrofit(null);
                }
                apiService = mRetrofit.create(clazz);
                apiServiceMap.put(cache, apiService);
            }
            return (S) apiService;
        }
    }

    public OkHttpClient getHttpClient() {
        return mOkHttpClient;
    }

    public INetInfoWrapper getNetInfoWrapper(){
        return this.mNetInfoWrapper;
    }

    //创建okhttpClient
    public OkHttpClient initOkHttpClient(Context context){
        // Built only on the first call and returned unchanged afterwards. Interceptors and
        // timeouts cannot be changed later through this method.
        if (null == mOkHttpClient) {
            // OkHttp runs application interceptors (timeout, base URL) in the order they were
            // added, before a connection exists. Network interceptors (cache, header, params,
            // encryption, APISIX) then run in order on the real network request. Moving an
            // interceptor between the two lists changes what it sees.
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)   //连接超时
                    .readTimeout(30, TimeUnit.SECONDS)      //读取超时
                    .writeTimeout(30, TimeUnit.SECONDS)     //写入超时
                    //自定义处理timeout
                    .addInterceptor(new TimeoutInterceptor())
                    .addInterceptor(new BaseUrlInterceptor())
                    //网络拦截 监听衡量HTTP请求和响应的吞吐量、延迟和其他指标等。
                    .addNetworkInterceptor(new CacheNetworkInterceptor())
                    //header拦截
                    .addNetworkInterceptor(new HeaderInterceptor())
                    //普通参数拦截
                    .addNetworkInterceptor(new NormalParamsInterceptor())
                    //参数加密拦截
                    .addNetworkInterceptor(new ParamsEncryptInterceptor())
                    //Api6接口拦截
                    .addNetworkInterceptor(new ApiSixInterceptor())

                    //网络事件
                    .eventListenerFactory(new NetEventListenerFactory())
                    .build();
//            Interceptors返回此客户端上配置的不可修改的拦截器列表。 这些拦截器被添加到从此客户端分配的所有调用中。 请使用newBuilder（）创建一个具有附加拦截器的客户版本。
//            NetworkInterceptors返回此客户端上配置的不可修改的网络拦截器列表。 这些拦截器被添加到从此客户端分配的所有调用中。 请使用newBuilder（）创建一个具有附加拦截器的客户版本。
        }
        return mOkHttpClient;
    }

    //初始化provide、okhttp和Retrofit
    public void initRetrofit(Context context){
        // Holds the same lock as createApiWithRetrofit, so a service proxy is never created from a
        // half-built Retrofit.
        synchronized (RetrofitHandler.class) {
            initOkHttpClient(context);
            // Retrofit asks converter factories in the order they were added and uses the first
            // one that returns a converter. Gson accepts any type, so it has to stay after the two
            // protobuf factories.
            if (mRetrofit == null)
                mRetrofit = new Retrofit.Builder()
                        .baseUrl(HttpConfig.INSTANCE.getDefaultUri())
                        //添加proto序列化工厂
                        .addConverterFactory(new ProtoResponseConverterFactory())
                        .addConverterFactory(ProtoConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(buildGson()))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//支持RxJava
                        .client(mOkHttpClient)
                        .build();
            // A null argument keeps any context stored earlier rather than clearing it.
            if(context != null){
                mContext = context;
            }//应该是不一定传入context
        }
    }

    //初始化mNetInfoWrapper对象
    public void setNetInfoRequest(INetInfoWrapper netInfoWrapper){
        mNetInfoWrapper = netInfoWrapper;
    }

}
