/*
 * Dispatches widget actions received by this service to per-widget handler functions chosen by
 * action name. Each handler takes the params as a JSONObject, the untouched options and the
 * resolver. Handlers are always invoked on the main thread, and the one shared instance is reached
 * through the companion's lazy singleton.
 */
package service.widget

import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import common.risk.RiskSliderHelper
import org.json.JSONObject
import utils.MainThreadHandler
import zap.ZapService

class WidgetService private constructor() : ZapService() {

    /**
     * Filled once in init and only read afterwards; an action with no entry here is reported
     * through the resolver as not found.
     */
    private val actionMethods = hashMapOf<String, (params: JSONObject, options: Any, ResultResolver) -> Unit>()

    init {
        actionMethods[INPUT_WIDGET] = InputWidget::onAction
        actionMethods[DIALOG_WIDGET] = DialogWidget::onAction
        actionMethods[CHAT_INPUT_BOX_WIDGET] = ChatInputBoxWidget::onAction
        actionMethods[VIDEO_PLAYER_WIDGET] = VideoPlayerWidget::onAction
        actionMethods[FULL_SCREEN_LOADING_WIDGET] = FullScreenLoadingWidget::onAction
        actionMethods[RISK_SLIDER_CAPTCHA] = RiskSliderHelper::onAction
        actionMethods[TOAST_WIDGET] = ToastWidget::onAction
        actionMethods[HALF_SCREEN_GUIDE_WIDGET] = HalfGuideWidget::onAction
        actionMethods[BUBBLE_GUIDE_WIDGET] = BubbleMaskWidget::onAction
        actionMethods[IMAGE_DIALOG_SHOW] = ImageDialogWidget::onAction
        // Show and dismiss are separate keys that both reach ImageDialogWidget, through different
        // functions.
        actionMethods[IMAGE_DIALOG_DISMISS] = ImageDialogWidget::onActionDismiss
    }

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        // A params value that cannot be read as a JSONObject fails at once on the calling thread,
        // before anything is posted.
        val json = params.getJSONObject() ?: return resolver.fail(-1, "params is null", "")
        MainThreadHandler.instance.postToMainThread {
            // The lookup runs inside the posted block, so an unknown action also fails on the main
            // thread. HashMap keys are compared exactly, so "videoPlayer_widget" must match in
            // case.
            val method = actionMethods[action]
            if (method != null) {
                method(json, options, resolver)
            } else {
                resolver.fail(-1, "action not found: $action", "")
            }
        }
    }

    companion object {
        const val SERVICE_NAME = "WidgetService"

        /**
         * Public, unlike most action keys, so code outside this class can name it.
         */
        const val BUBBLE_GUIDE_WIDGET = "bubble_guide_widget"

        // 图片大屏预览
        const val IMAGE_DIALOG_SHOW = "image_dialog_widget"
        const val IMAGE_DIALOG_DISMISS = "image_dialog_widget_dismiss"

        // 输入框
        private const val INPUT_WIDGET = "input_widget"

        // 弹框
        private const val DIALOG_WIDGET = "dialog_widget"

        // 聊天输入框
        private const val CHAT_INPUT_BOX_WIDGET = "chat_input_box_widget"

        // 视频播放器
        private const val VIDEO_PLAYER_WIDGET = "videoPlayer_widget"

        // 全页面 loading
        private const val FULL_SCREEN_LOADING_WIDGET = "full_screen_loading_widget"

        private const val LOADING_WIDGET = "loading_widget"

        // 滑块验证
        private const val RISK_SLIDER_CAPTCHA = "risk_slider_captcha"

        // 提示消息
        private const val TOAST_WIDGET = "toast_widget"

        // 半屏引导
        private const val HALF_SCREEN_GUIDE_WIDGET = "half_screen_guide_widget"

        /**
         * The constructor is private, so this lazy instance is the only one; Kotlin's default lazy
         * is synchronized, so concurrent first access still creates one.
         */
        val instance: WidgetService by lazy { WidgetService() }
    }

}
