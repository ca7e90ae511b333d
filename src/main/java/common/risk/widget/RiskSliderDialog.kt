/*
 * Shows a slider-puzzle challenge and sends the user's drag to the server for checking. The puzzle
 * comes from a JSON string in the arguments, and dragging a thumb moves the puzzle piece. onCreate
 * parses the arguments into riskSliderData, then onCreateView wires the buttons and calls
 * bindSliderData and changeState(STATE_INIT). The thumb's touch listener records scaled track
 * points, and on release onSlideDone submits them. A "success" answer dismisses the dialog and
 * calls the listener; any other answer shows the failure bar and reloads a new puzzle from that
 * answer; a network failure dismisses. A runnable also samples the raw touch point every 200 ms
 * for analytics.
 */
package common.risk.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.databinding.DialogRiskSliderBinding
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.page.PageTrackHelper
import common.risk.RiskManager
import common.risk.bean.RiskSliderImageBean
import common.risk.bean.RiskTouchTrack
import java.lang.ref.WeakReference
import org.json.JSONObject

class RiskSliderDialog : NoLeakDialogFragment() {

    companion object {
        const val TAG = "RiskSlider"

        const val ARG_RISK_SLIDER_IMAGE = "ARG_RISK_SLIDER_IMAGE"

        const val STATE_INIT = 0

        const val STATE_SLIDING = 1

        const val STATE_REQUEST = 2

        const val STATE_SUCCESS = 3

        const val STATE_FAIL = 4

        /**
         * Holds the instance set in onCreate only weakly, so the companion object does not keep a
         * finished fragment alive.
         */
        private var mShowDialog: WeakReference<RiskSliderDialog>? = null

        /**
         * Shared by all instances: set true by both show overloads and set false by both dismiss
         * overrides.
         */
        var isShowing = false

        /**
         * Stores the raw JSON unparsed; onCreate parses it, and if the key is absent the dialog
         * dismisses itself at creation.
         */
        fun newDialog(data: String): RiskSliderDialog {
            return RiskSliderDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_RISK_SLIDER_IMAGE, data)
                }
            }
        }
    }

    /**
     * Only this overload records exposeTime; shown through a transaction, expose_time is tracked
     * as "0".
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        isShowing = true
        exposeTime = GlobalSettingService.getServiceMillisecond()
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        val show = super.show(transaction, tag)
        isShowing = true
        return show
    }

    private lateinit var viewBinding: DialogRiskSliderBinding
    private var riskSliderData: RiskSliderImageBean? = null

    /**
     * These three times all come from GlobalSettingService.getServiceMillisecond(), so durations
     * use that clock.
     */
    private var startSlidingTime: Long = 0L
    private var exposeTime: Long = 0L
    private var endSlidingTime: Long = 0L

    /**
     * Comma-terminated "x_y" samples in raw screen pixels; recreated on each bindSliderData, and
     * the last comma is stripped when tracked.
     */
    private var touchTracks: StringBuilder? = null

    /**
     * Points sent to the server; cleared only when changeState enters STATE_INIT.
     */
    private var touchTrackList: ArrayList<RiskTouchTrack> = ArrayList()
    /**
     * One of the STATE_ constants; changeState also passes it to the thumb as its image level.
     */
    private var curState: Int = STATE_INIT
    /**
     * Finger x inside the thumb at ACTION_DOWN, so each move keeps the same grip offset instead of
     * jumping the thumb's left edge to the finger.
     */
    private var thunbX: Float = 0f
    /**
     * Raw screen point of the down event; addTouchTrack measures every point from here.
     */
    private var touchScreenX: Float = 0f
    private var touchScreenY: Float = 0f
    /**
     * Scaled 0..10000 to match the ClipDrawable level range.
     */
    private var curSliderProgress: Int = 0

    private var resultListener: IRiskSliderListener? = null

    /**
     * Latest raw touch point, read by TouchTrackRunnable on its timer rather than on each event.
     */
    private var lastTouchXY: Pair<Float, Float>? = null

    /**
     * Converts the finger's screen offset from the down point into background-image pixels by
     * multiplying by image size over view size. Example: an image 600 wide shown in a 300 px view
     * and a 50 px drag gives x = 100. The time is milliseconds since startSlidingTime. Nothing is
     * added when no puzzle data is loaded.
     */
    private fun addTouchTrack(type: String, x: Float, y: Float) {
        val riskSliderData = this.riskSliderData ?: return
        val bgImageWidth = riskSliderData.backgroundImageWidth
        val width = bgImageWidth / viewBinding.imageRiskBg.width
        val bgImageHeight = riskSliderData.backgroundImageHeight
        val height = bgImageHeight / viewBinding.imageRiskBg.height
        touchTrackList.add(
            RiskTouchTrack(
                (x - touchScreenX) * width,
                (y - touchScreenY) * height,
                type,
                GlobalSettingService.getServiceMillisecond() - startSlidingTime
            ).apply {
                toString()
            }
        )
    }

    /**
     * Run for each new puzzle: resets the sample string, loads both images with Glide against the
     * activity, empties the bar and installs the drag listener. Callers follow it with
     * changeState(STATE_INIT), which clears the old track points.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindSliderData() {
        touchTracks = StringBuilder()

        activity?.apply {
            Glide.with(this).load(riskSliderData?.backgroundImage).into(viewBinding.imageRiskBg)

            Glide.with(this).load(riskSliderData?.templateImage).into(viewBinding.imageRiskChunk)
        }

        val seekProgressBg = viewBinding.seekBarBg.drawable as? ClipDrawable?

        seekProgressBg?.level = 0

        // Returning true for every event keeps the whole gesture on the thumb.
        viewBinding.btnThumbBar.setOnTouchListener { v, event ->
            when (event.action) {
                // Cancel is handled like up, so an interrupted drag is still submitted.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    lastTouchXY = event.rawX to event.rawY
                    curState = STATE_REQUEST
                    endSlidingTime = GlobalSettingService.getServiceMillisecond()
                    addTouchTrack("up", event.rawX, event.rawY)
                    onSlideDone()
                }
                MotionEvent.ACTION_DOWN -> {
                    this@RiskSliderDialog.thunbX = event.x
                    curState = STATE_SLIDING
                    touchScreenX = event.rawX
                    touchScreenY = event.rawY
                    startSlidingTime = GlobalSettingService.getServiceMillisecond()
                    lastTouchXY = event.rawX to event.rawY
                    addTouchTrack("donw", event.rawX, event.rawY)
                    // Starts the sampler, which keeps rescheduling itself while curState stays
                    // STATE_SLIDING.
                    viewBinding.root.post(TouchTrackRunnable())
                }
                MotionEvent.ACTION_MOVE -> {

                    curState = STATE_SLIDING
                    // New left edge = current position plus how far the finger moved from its grip
                    // point.
                    var newX = v.x + (event.x - thunbX)
                    // 控制不能划出边界
                    if (newX < 0) {
                        newX = 0f
                    }
                    // Right clamp: track 1000 px and thumb 100 px cap newX at 900.
                    if (newX > (v.parent as View).width - v.width) {
                        newX = (v.parent as View).width - v.width.toFloat()
                    }
                    // 移动滑块和拼图块
                    v.translationX = newX
                    viewBinding.imageRiskChunk.translationX = newX
                    // 计算滑块中心位置占滑轨宽度的比例
                    curSliderProgress =
                        (((newX + (v.width / 2)) / (v.parent as View).width) * 10000).toInt()
                    // 设置进度条
                    val seekProgressBg = viewBinding.seekBarBg.drawable as? ClipDrawable?
                    seekProgressBg?.level = curSliderProgress
                    // The hint text shows only while the thumb rests at the far left.
                    viewBinding.seekBarText.visibility =
                        if (newX == 0f) View.VISIBLE else View.GONE
                    lastTouchXY = event.rawX to event.rawY
                    addTouchTrack("move", event.rawX, event.rawY)
                }
            }
            true
        }
    }

    /**
     * Does nothing when detached from an activity. STATE_SLIDING and STATE_REQUEST only update the
     * hint and the thumb level.
     */
    private fun changeState(state: Int) {
        activity ?: return

        this.curState = state

        viewBinding.seekBarText.visibility = if (curState == STATE_INIT) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding.btnThumbBar.setImageLevel(curState)
        when (curState) {
            // Returns thumb and piece to the start, drops recorded points and swaps in a fresh
            // default clip drawable at level 0.
            STATE_INIT -> {
                viewBinding.btnThumbBar.translationX = 0f
                viewBinding.imageRiskChunk.translationX = 0f
                touchTrackList.clear()
                // 设置进度条
                val seekBarBgDrawable = context?.resources?.getDrawable(
                    R.drawable.bg_risk_slider_seek_clip
                )
                (seekBarBgDrawable as? ClipDrawable?)?.apply {
                    viewBinding.seekBarBg.setImageDrawable(this)
                    level = 0
                }
            }
            // Success and fail keep the reached progress but swap in a differently coloured clip
            // drawable.
            STATE_SUCCESS -> {
                val seekBarBgDrawable = context?.resources?.getDrawable(
                    R.drawable.bg_risk_slider_seek_green_clip
                )
                (seekBarBgDrawable as? ClipDrawable?)?.apply {
                    viewBinding.seekBarBg.setImageDrawable(this)
                    level = curSliderProgress
                }
            }
            STATE_FAIL -> {
                val seekBarBgDrawable = context?.resources?.getDrawable(
                    R.drawable.bg_risk_slider_seek_error_clip
                )
                (seekBarBgDrawable as? ClipDrawable?)?.apply {
                    viewBinding.seekBarBg.setImageDrawable(this)
                    level = curSliderProgress
                }
            }
        }
    }

    /**
     * 用户拼图完成时，请求后台是否成功
     */
    private fun onSlideDone() {
        // Sends the puzzle id, image size, slide times and every scaled track point.
        val riskSliderData = this.riskSliderData ?: return
        val params = HashMap<String, Any?>()
        params["captchaId"] = riskSliderData.captchaId
        params["bgImageWidth"] = riskSliderData.backgroundImageWidth
        params["bgImageHeight"] = riskSliderData.backgroundImageHeight
        params["startSlidingTime"] = startSlidingTime
        params["endSlidingTime"] = endSlidingTime
        params["trackList"] = touchTrackList

        // Stays disabled while the request runs; only the onSuccess path enables it again.
        viewBinding.screenClickLayer.isEnabled = false

        NetworkManager.submitRiskCc(
            params,
            object : BaseObserver<JSONObject?>() {
                override fun onSuccess(r: JSONObject?) {
                    super.onSuccess(r)
                    viewBinding.screenClickLayer.isEnabled = true
                    // A null body leaves the dialog in STATE_REQUEST with the thumb where it was
                    // released.
                    r ?: return
                    val checkResult = r.optString("checkResult")
                    val checkMsg = r.optString("checkMsg")
                    activity?.apply {
                        // Skips empty messages and the literal "null" that optString returns for a
                        // JSON null.
                        if (checkMsg.isNullOrEmpty().not() && checkMsg != "null") {
                            ToastUtils.show(this.getString(checkMsg))
                        }
                    }
                    // Tracking and dismissal happen before the listener hears of the success.
                    if (checkResult == "success") {
                        onTrackSlidDialog("success")
                        dismissAllowingStateLoss()
                        resultListener?.onSuccess()
                    } else {
                        changeState(STATE_FAIL)
                        onTrackSlidDialog("failed")
                        // After one second the failure response itself is parsed as the next
                        // puzzle, then the slider is rebound and reset.
                        viewBinding.root.postDelayed({
                            this@RiskSliderDialog.riskSliderData = GsonUtil.gson.fromJson(r.toString(),
                                RiskSliderImageBean::class.java)
                            bindSliderData()
                            changeState(STATE_INIT)
                        }, 1000)
                    }
                }

                // A failed request toasts, reports onFail, tracks "error" and closes the dialog,
                // with no retry.
                override fun onFailure(errorMessage: String?) {
                    super.onFailure(errorMessage)
                    ToastUtils.show(errorMessage)
                    resultListener?.onFail()
                    onTrackSlidDialog("error")
                    dismissAllowingStateLoss()
                }
            }
        )
    }

    /**
     * Sends nothing when no puzzle data is loaded; the page name falls back to an empty string.
     */
    private fun onTrackSlidDialog(state: String) {
        val pageName = PageTrackHelper.findExposeTrackNode()?.pageName ?: ""
        val riskSliderData = this.riskSliderData ?: return
        LocalTrack.trackOnline(
            "sliderCaptcha",
            "page" to pageName,
            "target_id" to riskSliderData.captchaId,
            "suq_id" to RiskManager.getRiskSuqid(),
            "expose_time" to exposeTime.toString(),
            "start_time" to startSlidingTime.toString(),
            "end_time" to endSlidingTime.toString(),
            "status" to state,
            "pixel_list" to (touchTracks?.removeSuffix(",") ?: "")
        )
    }

    /**
     * Routes to super.dismissAllowingStateLoss, not this class's override, so isShowing is cleared
     * once here.
     */
    override fun dismiss() {
        super.dismissAllowingStateLoss()
        isShowing = false
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        isShowing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the key riskSliderData stays null, and the methods that need it return early.
        if (arguments?.containsKey(ARG_RISK_SLIDER_IMAGE) != true) {
            dismissAllowingStateLoss()
            return
        }
        mShowDialog = WeakReference(this)

        val args = arguments?.getString(ARG_RISK_SLIDER_IMAGE)

        riskSliderData = GsonUtil.gson.fromJson(args, RiskSliderImageBean::class.java)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setStyle(STYLE_NO_TITLE, R.style.ObtetoApplicationTheme)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back press and outside taps do not close it; only the close button or a check result
        // does.
        isCancelable = false

        viewBinding = DialogRiskSliderBinding.inflate(inflater)

        // Dismisses first, then tells the listener the user closed it.
        viewBinding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
            resultListener?.onClose()
        }

        // 拦截触摸事件
        viewBinding.screenClickLayer.setOnClickListener {
        }

        // The button stays disabled until a response arrives, and stays disabled if there is no
        // puzzle data or the result is null. The request sends the current captchaId as
        // previousId.
        viewBinding.btnRiskRefresh.setOnClickListener {
            viewBinding.btnRiskRefresh.isEnabled = false
            val riskSliderData = this.riskSliderData ?: return@setOnClickListener
            val params = HashMap<String, Any?>()
            params["previousId"] = riskSliderData.captchaId
            NetworkManager.submitRiskCr(
                params,
                object : BaseObserver<RiskSliderImageBean?>() {
                    override fun onSuccess(result: RiskSliderImageBean?) {
                        super.onSuccess(result)
                        result ?: return
                        this@RiskSliderDialog.riskSliderData = result
                        bindSliderData()
                        changeState(STATE_INIT)
                        viewBinding.btnRiskRefresh.isEnabled = true
                    }

                    override fun onFailure(errorMessage: String?) {
                        super.onFailure(errorMessage)
                        ToastUtils.show(errorMessage)
                        viewBinding.btnRiskRefresh.isEnabled = true
                    }
                }
            )
        }

        bindSliderData()
        changeState(STATE_INIT)

        return viewBinding.root
    }

    /**
     * Each run appends one sample while sliding or just after release, and reschedules only while
     * sliding. After ACTION_UP sets STATE_REQUEST, one more sample is taken and then sampling
     * stops. A one-second drag gives about six samples.
     */
    inner class TouchTrackRunnable : Runnable {
        override fun run() {
            if (arrayOf(STATE_REQUEST, STATE_SLIDING).contains(curState) && lastTouchXY != null) {
                touchTracks?.append("${lastTouchXY?.first?.toInt()}_${lastTouchXY?.second?.toInt()},")
            }
            if (curState == STATE_SLIDING) {
                viewBinding.root.postDelayed(TouchTrackRunnable(), 200)
            }
        }
    }

    /**
     * Returns this so it can be chained after newDialog.
     */
    fun setRiskSliderListener(listener: IRiskSliderListener?): RiskSliderDialog {
        this.resultListener = listener

        return this
    }
}
