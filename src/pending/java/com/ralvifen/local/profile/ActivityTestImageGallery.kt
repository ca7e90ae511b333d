/*
 * Lets a tester pick one of four aspect ratios, apply it to the image view as a ConstraintLayout
 * ratio string, and send it as a float with a page-routing request for a system photo. Each click
 * handler sets the layout ratio before opening the picker, so the string and the float must
 * describe the same width-to-height ratio. From the JSON array parsed in the command's callback,
 * the imagePath of the first object is loaded into ivImage.
 */
package com.ralvifen.local.profile

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvifen.local.storyConsume.activity.BaseViewBindActivity
import com.ralvifen.local.storyConsume.util.loadImage
import com.rallenia.obteto.databinding.ActivityTestImageGalleryBinding
import org.json.JSONObject
import unnamed.AudioCommand
import unnamed.JsonParamUtil

class ActivityTestImageGallery : BaseViewBindActivity<ActivityTestImageGalleryBinding>() {
    override fun initListener() {
        viewBind.btnOpen34.setOnClickListener { onRatio34Click(it) }
        viewBind.btnOpen43.setOnClickListener { onRatio43Click(it) }
        viewBind.btnOpen11.setOnClickListener { onRatio11Click(it) }
        viewBind.btnOpen57.setOnClickListener { onRatio57Click(it) }
    }

    private fun onRatio34Click(view: View?) {
        setImageRatio("3:4")
        // 3 divided by 4 gives 0.75, which matches the "3:4" width:height string set just before.
        openPhotoPicker(0.75f)
    }

    private fun onRatio43Click(view: View?) {
        setImageRatio("4:3")
        openPhotoPicker(4.0f / 3.0f)
    }

    private fun onRatio11Click(view: View?) {
        setImageRatio("1:1")
        openPhotoPicker(1.0f)
    }

    private fun onRatio57Click(view: View?) {
        setImageRatio("5:7")
        openPhotoPicker(5.0f / 7.0f)
    }

    private fun openPhotoPicker(ratio: Float) {
        val command = AudioCommand("PageRouterService")
        command.o("openPage")

        // The request body is {routePath, params:{cutOut:true, needsEdit:false, ratio}}; for 5:7
        // the ratio sent is about 0.714.
        val p = JSONObject().put("routePath", "callSystemPhotoAbility")
            .put(
                "params",
                JSONObject().put("cutOut", true).put("needsEdit", false).put("ratio", ratio)
            )

        command.p(p)
        command.j {
            val jsonArray = JsonParamUtil.a(it.e())
            // A null parse loads nothing, and only index 0 is read, so any further elements are
            // ignored.
            jsonArray?.let { arrayPar ->
                val jsonObject = arrayPar.optJSONObject(0)
                loadImage(viewBind.ivImage, jsonObject.optString("imagePath"))
            }
        }
        command.l()
    }

    private fun setImageRatio(ratioStr: String) {
        // The cast requires ivImage's parent to be a ConstraintLayout; assigning the params back
        // makes the view lay out again with the new ratio.
        val lp = viewBind.ivImage.layoutParams as ConstraintLayout.LayoutParams
        lp.dimensionRatio = ratioStr
        viewBind.ivImage.layoutParams = lp
    }

}
