package com.rallenia.obteto.local.post

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.PostEndpoints
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import com.rallenia.obteto.network.HostManager
import com.rallenia.obteto.network.HostRuleConfig
import com.rallenia.obteto.utils.Preferences
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import utils.UserInfoServiceManager
import java.time.Duration

/**
 * A signed-in start against the backend stand-in, as the posts jobs need it: the app's host rule names the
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
        PrivacyCheckUtil.setPrivacyDown(true)
        backend.sessions[cookie] = me
        UserInfoServiceManager.updateUserInfo(UserInfo(userid = me, cookie = cookie))
        Preferences.getSP("local_common_sp").putValueCommit(
            HostManager.SP_KEY_DYNAMIC_HOST_CONFIG,
            GsonUtils.gson.toJson(HostRuleConfig(apiGlobal = arrayListOf(backend.baseUrl())))
        )
        HostManager.refreshServiceHost()
        AppStart.createProviders()
        idle()
    }

    fun stop() = backend.stop()

    fun idle(ms: Long = 10) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle(20)
            Thread.sleep(20)
        }
    }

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
    fun launchHome(): MainNewActivity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = Robolectric.buildActivity(UnityAttachmentActivity::class.java, launch).setup().get()
        idle(2_100)
        val next = shadowOf(launcher).nextStartedActivity
        return Robolectric.buildActivity(MainNewActivity::class.java, next).setup().get().also { idle() }
    }
}
