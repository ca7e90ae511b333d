/*
 * Runs a list of publish interceptors as a chain. Each proceed call makes a copy of the chain that
 * points at the next index, then hands it to the interceptor at the current index, which is
 * expected to call proceed on it in turn. When an exchange is set, every copy may proceed only
 * once. Every result must carry a non-null response.
 */
package okhttp3.internal.http

import com.ralvifen.local.service.publish.task.PublishData
import okhttp3.internal.connection.Exchange
import com.ralvifen.ugc.interceptor.PublishInterceptor
import com.ralvifen.ugc.interceptor.PublishInterceptor.PublishChain
import com.ralvifen.ugc.interceptor.PublishInterceptor.PublishRequest

class PublishRealInterceptorChain(
    private val interceptors: List<PublishInterceptor<PublishData>>,
    private val index: Int,
    internal val exchange: Exchange?,
    internal val request: PublishRequest<PublishData>
) : PublishChain<PublishData> {

    private var calls = 0

    internal fun copy(index: Int = this.index,
             exchange: Exchange? = this.exchange,
             request: PublishRequest<PublishData> = this.request
    ) =
        PublishRealInterceptorChain(interceptors, index, exchange, request)


    override suspend fun proceed(request: PublishRequest<PublishData>): PublishData {
        // Proceeding from a chain whose index is already past the last interceptor fails here.
        check(index < interceptors.size)

        // Counts proceed calls on this instance only; each copy starts again at zero.
        calls++

        if (exchange != null) {
            check(calls == 1) {
                "network interceptor ${interceptors[index - 1]} must call proceed() exactly once"
            }
        }

        // For example, index 0 gives a copy at index 1 that carries the new request and the same
        // exchange.
        val next = copy(index = index + 1, request = request)
        val interceptor = interceptors[index]


        val data = interceptor.intercept(next)

        // If there is a next interceptor, we must call its proceed() method.
        if (exchange != null && index + 1 < interceptors.size) {
            // Only checked when a next interceptor exists, because the last one produces data
            // without proceeding.
            check(next.calls == 1) {
                "network interceptor $interceptor must call proceed() exactly once"
            }
        }

        // Fails both when data is null and when its response is null.
        check(data?.response != null) {
            "interceptor $interceptor returned a response with no body"
        }

        return data
    }

    override fun request(): PublishRequest<PublishData> {
        return request
    }
}
