/*
 * Builds one shared OkHttp client and uses it to PUT a whole file, a ByteBuffer or a byte array to
 * a given URL. Each upload method computes or takes a Base64 MD5, sends it as Content-MD5 with
 * Connection: close, runs the call synchronously through the performance-monitoring wrapper and
 * returns the response's Etag header. getClient builds the client lazily from createBuilder, which
 * wires the platform default trust managers, the retry interceptor, the network event listener and
 * the default hostname check. Every upload call blocks the calling thread until the response or an
 * error arrives.
 */
package com.rallenia.obteto.ugc.upload.http;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.rallenia.obteto.common.net.events.NetEventListenerFactory;
import com.rallenia.obteto.common.net.interceptor.RetryIntercepter;
import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.ugc.upload.UploadUtils;
import com.rallenia.obteto.ugc.upload.upload.listener.ByteBufferRequestBody;
import com.rallenia.obteto.ugc.upload.upload.listener.IProgressCallback;
import com.rallenia.obteto.ugc.upload.upload.listener.ProgressRequestBody;

import java.io.File;
import java.nio.ByteBuffer;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadOKHttpClient {

    /**
     * Created on first use by getClient; the upload methods always obtain the client through
     * getClient, never from this field directly.
     */
    public static OkHttpClient client;

    /**
     * Returns a builder whose TLS uses the platform default trust managers, plus the retry
     * interceptor and network event listener. If the trust managers or SSL context cannot be
     * created, the fallback builder has only the event listener, so OkHttp's default TLS applies
     * and that interceptor does not retry requests.
     */
    public static OkHttpClient.Builder createBuilder() {
        try {
            TrustManager[] trustManagers = createTrustManagers();
            // Create an ssl socket factory with the platform's default trust managers
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());

            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // 请求重试拦截器
            builder.addInterceptor(new RetryIntercepter());

            builder.eventListenerFactory(new NetEventListenerFactory());


            // OkHttp takes the trust manager alongside the socket factory; the first default
            // manager is cast to X509TrustManager, which relies on the default algorithm putting
            // one in that slot.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);
            // Hostnames are checked by the platform's default HttpsURLConnection verifier through
            // verifyHostname.
            builder.hostnameVerifier((hostname, session) -> verifyHostname(hostname, session));

            return builder;
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            e.printStackTrace();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder.eventListenerFactory(new NetEventListenerFactory());

            return builder;
        }
    }

    /**
     * Platform default trust managers
     */
    public static TrustManager[] createTrustManagers() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the system's default trusted certificates.
        factory.init((KeyStore) null);
        return factory.getTrustManagers();
    }

    /**
     * Creates the client once under the class lock, rechecking inside it so two first callers
     * cannot both build one. Timeouts are 20 s to connect, 120 s between reads and 30 s between
     * writes.
     */
    public static OkHttpClient getClient() {
        //使用内部单例模式
        if (client == null) {
            synchronized (UploadOKHttpClient.class) {
                if (client == null) {
                    OkHttpClient.Builder builder = createBuilder();
                    builder.connectTimeout(20, TimeUnit.SECONDS);     // 建立连接时间
                    builder.readTimeout(120, TimeUnit.SECONDS);      // 接收数据时间
                    builder.writeTimeout(30, TimeUnit.SECONDS);      // 写数据时间
                    client = builder.build();
                }
            }
        }
        return client;
    }

    /**
     * Hashes the whole file first, so the file is read twice: once for the MD5 and once as the
     * request body. If fileMd5 fails, the header is sent with an empty value. Returns the Etag
     * header, which is null when the server sends none, or "" on any exception.
     */
    public static String uploadFile(File uploadFile, String uploadUrl) {
        String md5 = UploadUtils.fileMd5(uploadFile);
        LogUtils.i("uploadFileByte", "uploadUrl：" + uploadUrl + ", md5 = " + md5 );

        // The body streams from the file; its media type comes from getMimeType, for example
        // image/jpeg for a JPEG or video/mp4 for an .mp4 file.
        RequestBody requestBody = RequestBody.create(uploadFile, MediaType.parse(UploadUtils.getMimeType(uploadFile)));
        Request request = new Request.Builder()
                .put(requestBody)
                .url(uploadUrl)
                .addHeader("Connection", "close")
                .addHeader("Content-MD5", md5)
                .build();
        Response response = null;
        try {
            response = FirebasePerfOkHttpClient.execute(getClient().newCall(request));
            String eTag = response.header("Etag");
            LogUtils.i("uploadFileByte", "response：" + response);
            LogUtils.i("uploadFileByte", "response.body：" + (response.body()==null? "null":response.body().toString()));
            // Closes the body so the connection is released; a null body throws
            // NullPointerException here, which is caught below and yields "".
            response.body().close();
            return eTag;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("uploadFileByte", "Exception：" + e.getMessage());
        } finally {
            // Closes the body only while it is still open, as when an exception was thrown after
            // the response arrived but before the close above.
            if(response!=null && response.body()!=null && response.body().source().isOpen()  ) {
                response.body().close();
            }
        }
        return "";
    }

    public static boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

 /**
  * Sends the buffer through ByteBufferRequestBody together with the progress listener; the caller
  * supplies the MD5, and the file only picks the media type. An Exception leaves response null and
  * falls through to return ""; any other Throwable, such as an Error, returns "" at once.
  */
 public static String uploadBuffer(ByteBuffer byteBuffer, String uploadUrl, String md5, File uploadFile, IProgressCallback listener) {

        LogUtils.i("uploadFileByte", "uploadUrl：" + uploadUrl + ", md5 = "+ md5);
        ByteBufferRequestBody requestBody = new ByteBufferRequestBody(byteBuffer, MediaType.parse(UploadUtils.getMimeType(uploadFile)),listener );
        Request request = new Request.Builder()
                .put(requestBody)
                .url(uploadUrl)
                .addHeader("Content-MD5", md5)
                .addHeader("Connection", "close")
                .build();
        Response response = null;
        try {
            response = FirebasePerfOkHttpClient.execute(getClient().newCall(request));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("uploadFileByte", "Exception：" + e.getMessage());
        } catch (Throwable e) {
            LogUtils.e("uploadFileByte", "response is null");
            return "";
        }
        if (response != null) {
            final String eTag = response.header("Etag");
            LogUtils.i("uploadFileByte", "response：" + response);
            LogUtils.i("uploadFileByte", "response.body：" + (response.body() == null? "null" : response.body().toString()));
            LogUtils.i("uploadFileByte", "byte length：" + byteBuffer.limit());
            // This close runs outside the try, so an exception thrown here reaches the caller.
            response.body().close();
            return  eTag;
        }else{
            LogUtils.e("uploadFileByte", "response is null");
        }
        return "";
    }

    /**
     * 不带分片的字节数组上传
     */
   public static String uploadBytes(byte[] byteBuffer, String uploadUrl, String md5, File uploadFile, IProgressCallback listener) {
        LogUtils.i("uploadFileByte", "uploadUrl：" + uploadUrl + ", md5 = " + md5);
        RequestBody requestBody =  null;
        if (listener == null) {
            requestBody = RequestBody.create(byteBuffer, MediaType.parse(UploadUtils.getMimeType(uploadFile)));
        }else{
            RequestBody requestBody2 =  RequestBody.create(byteBuffer, MediaType.parse(UploadUtils.getMimeType(uploadFile)));
            requestBody = new ProgressRequestBody(requestBody2,listener);
        }
        Request request = new Request.Builder()
                .put(requestBody)
                .url(uploadUrl)
                .addHeader("Connection", "close")
                .addHeader("Content-MD5", md5)
                .build();

        Response response = null;
        try {
            response = FirebasePerfOkHttpClient.execute(getClient().newCall(request));
            final String eTag = response.header("Etag");
            LogUtils.i("uploadFileByte", "response：" + response);
            LogUtils.i("uploadFileByte", "response.body：" + (response.body() == null ? "null" : response.body().toString()));
            LogUtils.i("uploadFileByte", "byte length：" + byteBuffer.length);

            response.body().close();
            return eTag;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("uploadFileByte", "Exception：" + e.getMessage());
        } finally {
            if (response != null && response.body() != null && response.body().source().isOpen()) {
                response.body().close();
            }
        }
        return "";
    }
}
