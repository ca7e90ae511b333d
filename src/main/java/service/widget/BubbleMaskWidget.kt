/*
 * Turns JSON requests into showing or dismissing bubble guide views. onAction first parses the
 * params into a BubbleGuide. For type "show" it creates a BubbleGuideLottieView in the top
 * activity and stores it under the guide id. For any other type it looks up the stored view for
 * that id and calls its exitAnimator. Both branches report "success" to the resolver.
 */
package service.widget

import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.unity.widget.BubbleGuideLottieView
import com.rallenia.obteto.local.unity.widget.BubbleGuideLottieView.Direction
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import utils.AppStateObservable

object BubbleMaskWidget {
    /**
     * Links each guide id to its view so a later dismiss call can find it. A second "show" with
     * the same id overwrites the earlier entry.
     */
    private val bubbleGuideLottieViewMap = mutableMapOf<Int, BubbleGuideLottieView>()

    // 定义一个名为 BubbleGuide 的 data class（数据类）
     @Keep
    data class BubbleGuide(
        var type: String = "",
        var id: Int = -1,
        var content: String = "",
        var isDp: Boolean = false,
        var arrowType: String = "",
        var verticalOffset: Double = 0.0,
        var horizontalOffset: Double = 0.0
    ) {
        // Returns the Direction whose direction string equals arrowType. An unmatched or empty
        // value, including the default "", falls back to MIDDLE_BOTTOM.
        fun getDirection(): Direction {
            return when (arrowType) {
                Direction.RIGHT_TOP.direction -> Direction.RIGHT_TOP
                Direction.RIGHT_BOTTOM.direction -> Direction.RIGHT_BOTTOM
                Direction.LEFT_TOP.direction -> Direction.LEFT_TOP
                Direction.LEFT_BOTTOM.direction -> Direction.LEFT_BOTTOM
                Direction.MIDDLE_TOP.direction -> Direction.MIDDLE_TOP
                Direction.MIDDLE_BOTTOM.direction -> Direction.MIDDLE_BOTTOM
                else -> Direction.MIDDLE_BOTTOM
            }
        }
    }

    /**
     * Missing keys do not keep the data class defaults: optString gives "", optInt gives 0 rather
     * than -1, optBoolean gives false and optDouble gives NaN.
     */
    private fun parseGuideJson(json: JSONObject): BubbleGuide {
        LogUtils.d("BubbleMaskWidget", "BubbleMaskWidget ===> parseGuideJson() called with: json = $json")
        val bubbleGuide = BubbleGuide()
        bubbleGuide.type = json.optString("type")
        bubbleGuide.id = json.optInt("id")
        bubbleGuide.content = json.optString("content")
        bubbleGuide.arrowType = json.optString("arrowType")
        bubbleGuide.isDp = json.optBoolean("isDp")

        bubbleGuide.verticalOffset = json.optDouble("verticalOffset")
        bubbleGuide.horizontalOffset = json.optDouble("horizontalOffset")
        // Only when isDp is true are both offsets passed through getDpToPx and stored back as
        // Double. Otherwise they stay as given.
        if (bubbleGuide.isDp) {
            bubbleGuide.verticalOffset = bubbleGuide.verticalOffset.getDpToPx().toDouble()
            bubbleGuide.horizontalOffset = bubbleGuide.horizontalOffset.getDpToPx().toDouble()
        }
        return bubbleGuide
    }


    /**
     * Every type other than "show" takes the dismiss path.
     */
    fun onAction(
        params: JSONObject, options: Any, resolver: ResultResolver,
    ) {
        val bubbleGuide = parseGuideJson(params)

        // The view is added to the top activity's android.R.id.content container.
        val topActivity = AppStateObservable.topActivity as FragmentActivity
        if (bubbleGuide.type == "show") {
            bubbleGuideLottieViewMap[bubbleGuide.id] = BubbleGuideLottieView.show(
                context = topActivity,
                parent = topActivity.findViewById(android.R.id.content) as ViewGroup,
                bubbleGuide = bubbleGuide,
            )
        }else{
            // If no view was stored for this id, nothing is dismissed, and success is still
            // reported.
            val lottieView = bubbleGuideLottieViewMap[bubbleGuide.id]
            lottieView?.exitAnimator()
        }

        resolver.success("success")
    }

}
