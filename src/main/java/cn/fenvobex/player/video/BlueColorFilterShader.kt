/*
 * Provides fragment shader source from ShaderScript.blueScript, built lazily once and shared by
 * all instances.
 */
package cn.fenvobex.player.video

class BlueColorFilterShader : FragmentShader {

    companion object {
        private val script: String by lazy {
            ShaderScript.blueScript("demo_user")
        }
    }

    override fun getScripter(): String {
        return script
    }

}
