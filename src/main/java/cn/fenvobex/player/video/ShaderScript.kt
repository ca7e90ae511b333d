/*
 * Loads the native library when the object is first used and exposes three native functions. Each
 * function returns shader source text for the token it is given. The @Keep annotation stops the
 * object from being stripped or renamed.
 */
package cn.fenvobex.player.video

import androidx.annotation.Keep

@Keep
object ShaderScript {

    const val TOKEN = "sampleuser"

    init {
        System.loadLibrary("native-openglScripts")
    }

    external fun greenScript(@Suppress("UNUSED_PARAMETER") token: String): String

    external fun blueScript(@Suppress("UNUSED_PARAMETER") token: String): String

    external fun upDownScript(@Suppress("UNUSED_PARAMETER") token: String): String

}
