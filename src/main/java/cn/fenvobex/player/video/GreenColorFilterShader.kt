/*
 * Supplies a fragment shader whose source comes from the native green script, fetched once and
 * shared by every instance.
 */
package cn.fenvobex.player.video

class GreenColorFilterShader : FragmentShader {

    companion object {
        private val script: String by lazy { ShaderScript.greenScript(ShaderScript.TOKEN) }
    }

    override fun getScripter(): String = script
}
