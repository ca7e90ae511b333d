package service.banner

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.service.AppLifecycleService

/**
 * 系统悬浮窗: the banner view is put into its own overlay window at the top of the screen, so it
 * stays over every page; used only while the overlay permission is granted.
 */
class FloatBannerWindow : IGlobalBanner<BannerBean> {

    private val windowManager by lazy {
        MainApp.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    override fun getBannerType(): BannerShowType = BannerShowType.BANNER_WINDOW

    override fun refreshBanner(bean: BannerBean) {
        bean.getBannerView().showBanner(bean)
    }

    override fun showBanner(bean: BannerBean) {
        val bannerView = bean.getBannerView()
        val view = bannerView as? View ?: return
        bannerView.bindGlobalBanner(this)
        if (view.parent == null) {
            windowManager.addView(view, windowParams())
        }
        bannerView.showBanner(bean)
    }

    override fun hideBanner(bean: BannerBean, showAnimation: Boolean) {
        val bannerView = bean.getBannerView()
        bannerView.onHide(AppLifecycleService.getInstance().topActivity, showAnimation) {
            (bannerView as? View)?.let { view ->
                if (view.parent != null) windowManager.removeViewImmediate(view)
            }
        }
    }

    private fun windowParams(): WindowManager.LayoutParams {
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        return WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP
        }
    }
}
