/*
 * Gives both callbacks empty bodies, so subclasses override only the ones they need.
 */
package service.dress

open class OnUnityCallbackAdapter : OnUnityCallback {
    override fun success() {}
    override fun failed(tips: String) {}
}
