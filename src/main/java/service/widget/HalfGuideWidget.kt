/*
 * Shows a bottom-sheet guide built from JSON parameters and reports the user's answer through a
 * ResultResolver. onAction turns the params into a Guide, builds the sheet's view tree in code
 * with createCompleteLayout, and shows it on the top activity through CustomBottomSheetDialog2.
 * The layout stacks a drag strip, a title, an optional summary, an optional image and a button,
 * and each of the last three is passed to lctb with the view added just before it. The button
 * callback and the dialog's dismiss listener each resolve the resolver, so one confirm tap leads
 * to success calls from both.
 */
package service.widget

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources.getColorStateList
import androidx.appcompat.content.res.AppCompatResources.getDrawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.lcee
import com.rallenia.obteto.common.utils.lcss
import com.rallenia.obteto.common.utils.lctb
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.setTextBold
import com.rallenia.obteto.common.utils.updateMargin
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import utils.AppStateObservable
import utils.HybirdLinkUtil

/**
 * 半屏展示引导
 */
object HalfGuideWidget {

    /**
     * Plain holder for the four strings read from the JSON. Every field starts empty, and an empty
     * summary or imageSource makes the layout leave that view out.
     */
    class Guide() {
        var title = ""
        var summary = ""
        var imageSource = ""
        var conformButton = ""
    }


    /**
     * Builds the sheet content from top to bottom. Only the button invokes dismiss, passing the
     * root view and the type "confirm".
     */
    private fun createCompleteLayout(
        context: Context,
        guide: Guide,
        dismiss: (v: View, type: String) -> Unit
    ): ConstraintLayout {

        val root = ConstraintLayout(context)

        // The root fills the width and wraps its height, so the sheet's height follows whichever
        // optional views are actually added.
        val LayoutParams =  ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )
        root.setPadding(20.getDpToPx(), 12.getDpToPx(), 20.getDpToPx(), 24.getDpToPx())
        root.layoutParams = LayoutParams
        root.background = getDrawable(context, R.drawable.bg_top_round_12_rect)

        // First child: a full-width strip 4dp tall that shows the drag icon centered and unscaled.
        val ivTop = AppCompatImageView(context)
        ivTop.id = R.id.iv_friend_recommend_top_ui
        ivTop.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            4.getDpToPx()
        )
        ivTop.scaleType = ImageView.ScaleType.CENTER
        ivTop.setImageResource(R.drawable.icon_profile_drag)
        root.addView(ivTop)

        val tvTitle = TextView(context)
        tvTitle.id = R.id.tv_buzz_post_title
        tvTitle.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        tvTitle.setPadding(0, 20.getDpToPx(), 0, 0)
        tvTitle.text = guide.title
        tvTitle.maxLines = 3
        tvTitle.gravity = Gravity.CENTER
        tvTitle.setTextBold(true)
        // The lineHeight setter needs API 28, so older devices keep the default line spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            tvTitle.lineHeight = 28.getDpToPx()
        }
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
        tvTitle.setTextColor(getColorStateList(context, R.color.content_1_p100)) // 设置文字颜色
        root.addView(tvTitle)

        // The summary is optional. With an empty string no description view is added, and the next
        // view is tied to the title instead.
        if (guide.summary.isNotEmpty()) {
            val tvDesc = TextView(context)
            tvDesc.id = R.id.tv_buzz_post_content
            tvDesc.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            tvDesc.updateMargin(top = 8.getDpToPx())
            // The summary is rendered as HTML. Tapping a link passes its agreement key to this
            // callback, which looks it up in ProtocolUrlHelper.agreementMap. Only when both the
            // entry and its data exist does it start the entry's target activity, with every data
            // key copied in as a string extra. A key that is not in the map does nothing.
            tvDesc.text = HybirdLinkUtil.setTextViewHTML(
                guide.summary,
                context,
                0,
                false
            ) { agreement ->
                val intentAction = ProtocolUrlHelper.agreementMap[agreement]
                val data = intentAction?.data
                if (intentAction != null && data != null) {
                    val intent = Intent(context, intentAction.target)
                    for (key in data.keys()) {
                        intent.putExtra(key, data.getString(key))
                    }
                    context.startActivity(intent)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            tvDesc.gravity = Gravity.CENTER
            // The transparent highlight hides the pressed-link background, and LinkMovementMethod
            // is what lets links in the text respond to taps.
            tvDesc.highlightColor = context.resources.getColor(android.R.color.transparent, null)
            tvDesc.movementMethod = LinkMovementMethod.getInstance()
            tvDesc.maxLines = 5
            tvDesc.gravity = Gravity.CENTER
            tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            tvDesc.setTextColor(getColorStateList(context, R.color.color_990B0B0B)) // 设置文字颜色
            root.addView(tvDesc)
            // childCount - 1 is the view just added and childCount - 2 is the one before it. Here
            // those are the description and the title, and their ids go to lctb.
            root.lctb(
                root.getChildAt(root.childCount - 1).id,
                root.getChildAt(root.childCount - 2).id
            )
        }

        if (guide.imageSource.isNotEmpty()) {
            val ivCenter = AppCompatImageView(context)
            ivCenter.id = R.id.iv_center
            val LayoutParams =  ConstraintLayout.LayoutParams(335.getDpToPx(), 199.getDpToPx())
            ivCenter.layoutParams = LayoutParams
            val url = "file:///android_asset/unity_internal/${guide.imageSource}.webp"
            GlideModule.withContext(context).loadUri(Uri.parse(url)).into(ivCenter)

            ivCenter.updateMargin(top = 20.getDpToPx())
            root.addView(ivCenter)

            // The image id goes to lcss and lcee with 0, then to lctb with the previous view. With
            // no summary the previous view is the title, so the children run drag strip, title,
            // image.
            root.lcss(root.getChildAt(root.childCount - 1).id, 0)
            root.lcee(root.getChildAt(root.childCount - 1).id, 0)
            root.lctb(
                root.getChildAt(root.childCount - 1).id,
                root.getChildAt(root.childCount - 2).id
            )
        }

        val tvButton = AppCompatTextView(context)
        tvButton.id = R.id.btn_buzz_post_opera
        tvButton.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            54.getDpToPx()
        )
        tvButton.text = guide.conformButton
        tvButton.updateMargin(top = 20.getDpToPx(), bottom = 20.getDpToPx())
        tvButton.setTextBold(true)
        tvButton.setTextColor(getColorStateList(context, R.color.white)) // 设置文字颜色
        tvButton.setBackgroundResource(R.drawable.bg_enable_0b0b0b_0b0b0b20_radiu_28)
        tvButton.gravity = Gravity.CENTER
        tvButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        tvButton.minWidth = 180.getDpToPx()
        tvButton.setPadding(30.getDpToPx(), 12.getDpToPx(), 30.getDpToPx(), 12.getDpToPx())
        // The tap reports the type "confirm" and the root to dismiss.
        tvButton.setOnSafeClickListener {
            dismiss(root, "confirm")
        }
        root.addView(tvButton)
        // The button is tied to the view added last: the image if present, else the summary, else
        // the title.
        root.lctb(
            root.getChildAt(root.childCount - 1).id,
            root.getChildAt(root.childCount - 2).id
        )

        return root
    }

    /**
     * optString yields an empty string for a missing key, so absent fields keep the Guide's empty
     * defaults and simply leave out the optional views.
     */
    private fun parseGuideJson(json: JSONObject): Guide {
        val guide = Guide()
        guide.title = json.optString("title")
        guide.summary = json.optString("summary")
        guide.imageSource = json.optString("imageSource")
        guide.conformButton = json.optString("conformButton")
        return guide
    }

    /**
     * The top activity is cast to FragmentActivity so its supportFragmentManager can show the
     * sheet. options is not read.
     */
    fun onAction(params: JSONObject, options: Any, resolver: ResultResolver) {
        val guide = parseGuideJson(params)
        val context = AppStateObservable.topActivity as FragmentActivity
        val builder = CustomBottomSheetDialog2.Companion.Builder()
        // The lambda reads builder.sheetDialog2 only when the button is tapped, after show has
        // run. It resolves with the type before dismissing.
        builder.childView =
            createCompleteLayout(context, guide) { view, type ->
                resolver.success(type)
                builder.sheetDialog2.dismissAllowingStateLoss()
            }
        builder.cancelable = true
        builder.outsideCancelable = true
        builder.autoHeight = true
        // Both cancel flags are set, so a back press or an outside tap can close the sheet. Every
        // dismissal, including the one after the button, then resolves with "confirm".
        builder.mDismissListener = DialogInterface.OnDismissListener { resolver.success("confirm") }
        builder.show(context.supportFragmentManager, "HalfGuideWidget")
    }


}
