/*
 * Contract for a banner view driven by a manager: show or update a bean, report state and height,
 * and hide with optional animation and an end hook.
 */
package service.banner

import android.app.Activity

interface IBannerView {

    fun showBanner(bean: BannerBean?)

    fun getBindBanner(): BannerBean?

    fun bindGlobalBanner(globalBanner: IGlobalBanner<BannerBean>)

    fun onHide(activity: Activity?, showAni: Boolean = true, animatorEnd: () -> Unit = {})

    fun getBannerHeight(): Int

    fun isShowing(): Boolean

    fun setHideCallBack(hideCallBack: () -> Unit)
}
