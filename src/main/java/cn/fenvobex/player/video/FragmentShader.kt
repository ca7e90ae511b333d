/*
 * Abstracts a provider of fragment shader program text as a string.
 */
package cn.fenvobex.player.video

interface FragmentShader {
    fun getScripter(): String
}
