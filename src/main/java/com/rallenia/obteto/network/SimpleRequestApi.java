/*
 * Retrofit service with two form-encoded POST uploads, for GPS data and for logs. Each map entry
 * becomes one form field, and the JSON reply arrives as an RxJava Observable.
 */
package com.rallenia.obteto.network;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SimpleRequestApi {

    @FormUrlEncoded
    @POST("common/gps")
    Observable<JSONObject> gpsUpload(
            @FieldMap Map<String, Object> map
    );

    @FormUrlEncoded
    @POST("common/log")
    Observable<JSONObject> logUpload(
            @FieldMap Map<String, Object> map
    );
}
