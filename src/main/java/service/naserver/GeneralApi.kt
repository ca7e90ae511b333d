/*
 * Declares Retrofit endpoints that take their full target address through @Url, each returning an
 * RxJava Observable typed as JSONObject. One call uploads a multipart file with extra named text
 * parts. The others send GET queries or JSON POST bodies along with headers the caller supplies.
 */
package service.naserver

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface GeneralApi {

    @Multipart
    @POST
    fun uploadImage(@Url url: String, @PartMap  params: Map<String, RequestBody>,
                    @Part file: MultipartBody.Part): Observable<JSONObject>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST
    fun postRequest(@Url url: String, @HeaderMap header: Map<String, String>, @Body bodiWithJsonData: RequestBody): Observable<JSONObject>

    /**
     * With encoded set to true, query values are appended exactly as given, so callers must escape
     * them before passing them in.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST
    fun postRequestBody(@Url url: String, @HeaderMap header: Map<String, String>, @QueryMap(encoded = true) query: Map<String, String>, @Body bodiWithJsonData: RequestBody): Observable<JSONObject>

    @GET
    fun getRequest(@Url url: String, @HeaderMap header: Map<String, String>, @QueryMap(encoded = true) query: Map<String, String>): Observable<JSONObject>

}
