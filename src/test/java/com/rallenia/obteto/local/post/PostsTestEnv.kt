package com.rallenia.obteto.local.post

import backend.BackendServer
import backend.PostEndpoints
import com.rallenia.obteto.Backend
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainNewActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue

/**
 * A signed-in start against the backend stand-in, as the posts tests need it: the app's host rule names the
 * stand-in, the session cookie maps to the user, and the start-up initializers have run.
 */
class PostsTestEnv(val me: String = "10001") {
    init {
        // Every request passes ApiSixInterceptor, which needs XDiamond's stand-in (the sign-in part's shadow).
        assumeTrue(
            "XDiamond's stand-in (ShadowSecretUtil) is not registered yet",
            runCatching { Class.forName("com.ralvifen.framework.mobile.xdiamond.ShadowSecretUtil") }.isSuccess
        )
    }

    val cookie = "session-$me"
    val backend: BackendServer = BackendServer.start(0)
    val posts: PostEndpoints = PostEndpoints.of(backend)

    init {
        Backend.pointAt(backend)
        TestApp.signIn(me, cookie, backend)
    }

    fun stop() = backend.stop()

    fun idle(ms: Long = 10) = TestApp.idle(ms)

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    fun waitUntil(what: String, condition: () -> Boolean) = TestApp.awaitUntil(what, stepMs = 20, condition = condition)

    /** Sends one of the app's own requests as [user]'s session would, and returns its answer. */
    fun <T> requestAs(user: String, send: (BaseObserver<T>) -> Unit): T {
        backend.sessions[cookie] = user
        var answer: T? = null
        var failed: String? = null
        send(object : BaseObserver<T>() {
            override fun onSuccess(result: T) {
                answer = result
            }

            override fun onFailure(errorMessage: String?) {
                failed = errorMessage ?: "failed"
            }
        })
        try {
            waitUntil("the answer to $user") { answer != null || failed != null }
        } finally {
            backend.sessions[cookie] = me
        }
        assertEquals(null, failed)
        return answer!!
    }

    /** Publishes a text post as [user] and returns its id. */
    fun publishAs(user: String, text: String): String =
        requestAs<JSONObject>(user) { NetworkManager.publishThought(hashMapOf<String, Any>("post_thought" to text), it) }
            .getString("post_id")

    /** Comments on a post as [user] and returns the comment's id. */
    fun commentAs(user: String, postId: String, text: String): String =
        requestAs<JSONObject>(user) {
            NetworkManager.publishComment(hashMapOf<String, Any>("content_id" to postId, "content" to text), it)
        }.getString("comment_id")

    /** Starts the launcher as Android does and returns the home page it opens. */
    fun launchHome(): MainNewActivity = TestApp.launchHome()
}
