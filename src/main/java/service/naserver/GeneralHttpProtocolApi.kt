/*
 * Declares one Retrofit POST that sends a raw body to a URL the caller gives, tagged with
 * HostType.PROTO, and emits an ApiResultResponse.Result.
 */
package service.naserver

import com.obteto.base.proto.ApiResultResponse
import com.rallenia.obteto.common.net.protocol.HostType
import com.rallenia.obteto.common.net.protocol.HostTypeAnnotation
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface GeneralHttpProtocolApi {

    @HostTypeAnnotation(HostType.PROTO)
    @POST
    fun postRequest(@Url url: String, @Body bodyProtocolData: RequestBody): Observable<ApiResultResponse.Result>

}
