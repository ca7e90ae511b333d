/*
 * Shows one paper entry full-screen. onViewCreated parses the JSON "paper_content" argument into a
 * PaperContent, loads its thumbImage through Glide into ThumbnailTarget, and fills the owner and
 * date text views. ThumbnailTarget sets the bitmap right away, then posts a ResizeRunnable that
 * fixes the image width at 311 dp and derives the height from the bitmap's aspect ratio. The close
 * button removes the fragment with a fade, and the report button opens a bottom list dialog.
 * Callers should create it through newInstance with a bundle holding the "paper_content" string.
 */
package com.rallenia.obteto.editor.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rallenia.obteto.common.anim.AnimMode
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.base.withAnimationMode
import com.rallenia.obteto.common.ui.bean.SystemDialogBean
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemListDialog
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.dp
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.editor.R
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date

class SinglePaperFragment:BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = layoutInflater.inflate(R.layout.fragment_single_paper_review, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or empty argument returns before any view is touched, so the layout keeps its
        // defaults.
        val paperContent = arguments?.getString("paper_content", "");
        if(paperContent.isNullOrEmpty()) return
        // Malformed JSON is printed and becomes null, so the screen stays unfilled instead of
        // crashing.
        val content = try{
            val typeToken = object : TypeToken<PaperContent>(){}.type
            GsonUtil.gson.fromJson<PaperContent>(paperContent, typeToken)
        }catch (ex:Exception){
            ex.printStackTrace()
            null
        }
        if(content == null) return
        val paper = view.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.one_paper)
        // The bitmap goes to ThumbnailTarget rather than straight into the view, so the view can
        // be resized to the image's proportions.
        Glide.with(this).asBitmap().load(content.thumbImage).fitCenter().into(ThumbnailTarget(paper))
        view.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.paper_owner).apply {
            text = "-${content.userName}"
        }
        view.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.paper_publish_date).apply {
            // SimpleDateFormat here uses the device's default locale and time zone, so the printed
            // day can differ between devices for the same value.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val date = simpleDateFormat.format(Date(content.date))
            text = date
        }

        val closeButton = view.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_close_one_paper)
        try{
            closeButton.setOnSafeClickListener {
                // remove this fragment
                parentFragmentManager.beginTransaction().run {
                    // Animations must be set before remove() for the transaction to apply them to
                    // that removal.
                    this.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                    this.remove(this@SinglePaperFragment)
                    commit()
                }
            }
        }catch (ex:Exception){}

        // swallow clicks on the background
        view.setOnSafeClickListener {
            return@setOnSafeClickListener
        }
        val reportButton = view.findViewById<android.view.View>(R.id.report_paper)
        reportButton.setOnSafeClickListener {
            //show report dialog
            showReportPopupWindow(it)

        }
    }

    /**
     * show report popup window
     * @param v the view to be clicked
     */
    private fun showReportPopupWindow(v: View) {
        SystemListDialog.Companion.Builder().apply {
            // Each SystemDialogBean pairs its display text with that text's string resource id.
            content = (
                listOf(
                    SystemDialogBean(
                        getString(R.string.map_ar_arothercloseshot_popup_report),
                        R.string.map_ar_arothercloseshot_popup_report,
                        1
                    ),
                    SystemDialogBean(
                        getString(R.string.map_ar_arothercloseshot_popup_reportcancel),
                        R.string.map_ar_arothercloseshot_popup_reportcancel
                    )
                )
            )
            gravity = Gravity.BOTTOM
            // position is compared against string resource ids, not list indexes. Only the cancel
            // entry dismisses the dialog, and any other value falls through with no action.
            itemClick = { dialog: SystemListDialog, position: Int, item: String ->
                when (position) {
                    R.string.map_ar_arothercloseshot_popup_reportcancel -> dialog.dismiss()
                    else -> {}
                }
            }
        }.build().show(childFragmentManager,"")
    }

    /**
     * onLoadCleared is empty, so the ImageView keeps showing the last bitmap after Glide clears
     * the request.
     */
    private class ThumbnailTarget(private val imageView: AppCompatImageView) : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

            // log bitmap size
            LogUtils.d("PaperBallPreviewFragment","PaperBallPreviewFragment ===> onResourceReady() Bitmap Width = ${resource.width}   height = ${resource.height}")
            // For example, a 600×900 bitmap gives a ratio of 900 / 600 = 1.5.
            val hwRatio = resource.height.toFloat() / resource.width.toFloat()
            val layout = imageView as View
            val lp = layout.layoutParams as ConstraintLayout.LayoutParams
            // The resize runs 50 ms later on the view's message queue and mutates the same
            // LayoutParams object this line reads.
            layout.postDelayed(
                ResizeRunnable(lp,layout,hwRatio),
                50L
            )

            imageView.setImageBitmap(resource)
        }

        private class ResizeRunnable(private val layoutParams:ViewGroup.LayoutParams,private val view:View, private val hwRatio:Float) :
            Runnable {
            override fun run() {
                (layoutParams as ConstraintLayout.LayoutParams).let {
                    it.width = 311.dp
                    // The height follows the fixed width. If 311.dp were 933 px and the ratio 1.5,
                    // then 1399.5 is truncated to 1399.
                    it.height = (it.width * hwRatio).toInt()
                }
                // Assigning layoutParams back makes the view request a new layout; changing the
                // fields alone would not resize it.
                view.layoutParams = layoutParams
            }

        }

    }

    companion object {
        fun newInstance(bundle: Bundle): SinglePaperFragment {
            // The caller's bundle is copied, so later changes to it do not alter this fragment's
            // arguments.
            val newBundle = Bundle().also{
               it.putAll(bundle)
            }
            return SinglePaperFragment().also { fragment->
                fragment.arguments = newBundle
                fragment.withAnimationMode(AnimMode.FADE_IN_OUT)
            }
        }
    }
}
