package service.banner

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.rallenia.obteto.local.service.AppLifecycleService

/**
 * 顶部activity: the banner view is added to the decor view of the resumed activity, so it moves
 * with the page and GlobalBannerManager hands it over on each activity change.
 */
class FloatBannerTopActivity : IGlobalBanner<BannerBean> {

    override fun getBannerType(): BannerShowType = BannerShowType.BANNER_TOP_ACTIVITY

    override fun refreshBanner(bean: BannerBean) {
        bean.getBannerView().showBanner(bean)
    }

    /**
     * Nothing is shown when there is no top activity.
     */
    override fun showBanner(bean: BannerBean) {
        val bannerView = bean.getBannerView()
        val view = bannerView as? View ?: return
        val decorView = AppLifecycleService.getInstance().topActivity?.window?.decorView as? ViewGroup ?: return
        bannerView.bindGlobalBanner(this)
        if (view.parent != decorView) {
            (view.parent as? ViewGroup)?.removeView(view)
            decorView.addView(
                view,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { gravity = Gravity.TOP }
            )
        }
        bannerView.showBanner(bean)
    }

    override fun hideBanner(bean: BannerBean, showAnimation: Boolean) {
        val bannerView = bean.getBannerView()
        bannerView.onHide(AppLifecycleService.getInstance().topActivity, showAnimation) {
            (bannerView as? View)?.let { view -> (view.parent as? ViewGroup)?.removeView(view) }
        }
    }
}
