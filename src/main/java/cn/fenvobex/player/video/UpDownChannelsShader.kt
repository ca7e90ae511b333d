/*
 * Supplies a fragment shader whose source comes from the native up-down script, fetched lazily
 * once.
 */
package cn.fenvobex.player.video

class UpDownChannelsShader : FragmentShader {

    companion object {
        private val script: String by lazy { ShaderScript.upDownScript(ShaderScript.TOKEN) }
    }

    override fun getScripter(): String = script
}
