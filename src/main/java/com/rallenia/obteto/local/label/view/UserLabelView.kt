/*
 * Shows the outcome of a user's label answers: the view inflates its layout, loads the current
 * user's avatar with a bouncing scale animation, and sends the selected options through
 * UserAskLabelModel. The host must call setUserAskLabelViewModelValue before
 * setSelectedOptionsValue or any tap on ok, because viewModel is lateinit and both paths read it.
 * During upload, customContainer holds a loading view. On success the view either signals
 * completion right away or reveals the avatar, the ok button and the returned labels. On failure
 * it shows a retry view, and every stage updates viewModel.currentPage and logs a LocalTrack
 * event.
 */
package com.rallenia.obteto.local.label.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.SystemUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.label.viewmodel.UserAskLabelModel
import com.rallenia.obteto.local.model.Tag
import com.rallenia.obteto.local.profile.wall.bean.LabelBean
import com.rallenia.obteto.local.profile.wall.bean.LabelItemBean
import com.rallenia.obteto.local.widget.CommonLoadingView
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent

import utils.UserInfoServiceManager
import utils.getMyInfo

import org.json.JSONArray
import org.json.JSONObject

class UserLabelView : LinearLayout {

    private var parentLayout: ConstraintLayout? = null
    private var customContainer: ViewGroup? = null
    private var profile: ImageView? = null
    private var ok: View? = null

    /**
     * Chooses the success branch in uploadUserAsk: the default "genderAsk" emits done immediately,
     * and any other value shows the returned labels.
     */
    var type = "genderAsk"
    var rootView: ViewGroup? = null

    /**
     * Reading this before setUserAskLabelViewModelValue throws
     * UninitializedPropertyAccessException, which affects the ok click, uploads and viewDialog.
     */
    lateinit var viewModel: UserAskLabelModel
    private var flowTipsChoice: Flow? = null

    /**
     * Marks the page as pending, so tracking that reads currentPage reports the waiting state
     * until the upload callbacks change it.
     */
    fun setUserAskLabelViewModelValue(userAskLabelViewModel: UserAskLabelModel){
        this.viewModel = userAskLabelViewModel
        userAskLabelViewModel.currentPage="PageOldUserTagPending"
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Each label gets its own inflated item added to parentLayout, and the collected ids are then
     * handed to the Flow helper, which arranges the items by id.
     */
    private fun addLabelItemsToParent(labelItemBeanList: List<LabelItemBean>) {
        val referencedIds = mutableListOf<Int>()
        labelItemBeanList.forEachIndexed { index, labelItemBean ->
            val labelItemView = LayoutInflater.from(context)
                .inflate(R.layout.new_user_label_item, parentLayout, false)
            val labelTextView: TextView = labelItemView.findViewById(R.id.label)
            labelTextView.text = labelItemBean.tagName

            // The Flow refers to views only by id, and every item inflated from the same layout
            // would otherwise share one, so each gets a fresh generated id.
            labelItemView.id = View.generateViewId()
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            labelItemView.layoutParams = layoutParams
            parentLayout?.addView(labelItemView)
            referencedIds.add(labelItemView.id)

            // Staggered fade-in for each label
            labelItemView.alpha = 0f
            val fadeInAnimator = ObjectAnimator.ofFloat(labelItemView, "alpha", 0f, 1f)
            fadeInAnimator.duration = 333
            // The delay grows by 33 ms per position: the item at index 3 starts at 99 ms and is
            // fully opaque at 432 ms.
            fadeInAnimator.startDelay = index * 33L
            fadeInAnimator.start()
        }

        // Assigned once after the loop so the Flow receives every new id in list order.
        flowTipsChoice?.referencedIds = referencedIds.toIntArray()
    }

    /**
     * Runs a three-step bounce of about 501 ms in total: scale 0 to 1.05, then to 0.98, then back
     * to 1, each step 167 ms.
     */
    private fun animateProfileImageView(profile: ImageView) {
        val scaleXUp = ObjectAnimator.ofFloat(profile, "scaleX", 0f, 1.05f)
        val scaleYUp = ObjectAnimator.ofFloat(profile, "scaleY", 0f, 1.05f)
        scaleXUp.duration = 167
        scaleYUp.duration = 167

        val scaleXDown = ObjectAnimator.ofFloat(profile, "scaleX", 1.05f, 0.98f)
        val scaleYDown = ObjectAnimator.ofFloat(profile, "scaleY", 1.05f, 0.98f)
        scaleXDown.duration = 167
        scaleYDown.duration = 167

        val scaleXBack = ObjectAnimator.ofFloat(profile, "scaleX", 0.98f, 1f)
        val scaleYBack = ObjectAnimator.ofFloat(profile, "scaleY", 0.98f, 1f)
        scaleXBack.duration = 167
        scaleYBack.duration = 167

        val animatorSet = AnimatorSet()
        val set1 = AnimatorSet()
        set1.playTogether(scaleXUp, scaleYUp)
        val set2 = AnimatorSet()
        set2.playTogether(scaleXDown, scaleYDown)
        val set3 = AnimatorSet()
        set3.playTogether(scaleXBack, scaleYBack)
        // Each inner set plays X and Y together so the image scales uniformly, and the outer set
        // chains the three steps in order.
        animatorSet.playSequentially(set1, set2, set3)
        animatorSet.start()
    }

    @SuppressLint("MissingInflatedId")
    private fun init(context: Context) {
        // Because attachToRoot is true, the inflated layout is added to this view and view refers
        // to this, so the lookups below search the whole inflated layout.
        val view = LayoutInflater.from(context).inflate(R.layout.new_user_label, this, true)
        customContainer = view.findViewById(R.id.custom_container)
        flowTipsChoice = view.findViewById(R.id.flowTipsChoice)

        parentLayout = view.findViewById(R.id.clProfileHostTag)
        profile = view.findViewById(R.id.profile)
        ok = view.findViewById(R.id.ok)

        // The avatar loads only when the user has a profile image and SystemUtils.isValid accepts
        // the context, but the scale animation below runs in either case.
        getMyInfo().profile?.let {
            if (SystemUtils.isValid(view.context)) {
                GlideModule.m(profile!!).e(it).placeholder(R.drawable.bg_profile_user_identify_0b0b0b_05)
                    .error(R.drawable.bg_profile_user_identify_0b0b0b_05)
                    .into(profile!!)
            }
        }
        animateProfileImageView(profile!!)

        // Tapping ok reports the flow as done through the view model and logs an "ensure" click on
        // the success page.
        ok?.setOnSafeClickListener {
            viewModel.userLabelDoneFlowEmit(true)

            LocalTrack.clickWidget {
                LocalTrack.Builder().setPage("PageOldUserTagSuccess")
                    .addParams("action_id", "ensure").build()
            }
        }
    }

    private fun toTag(bean: LabelItemBean): Tag {
        return Tag(bean.tagName, bean.tagId)
    }

    /**
     * Maps every returned label to a Tag of name and id, then hands the whole list to
     * UserInfoServiceManager in one call.
     */
    private fun updateTags(label: LabelBean) {
        val tags = label.labelItemBeanList.map { toTag(it) }
        UserInfoServiceManager.updateTags(tags)
    }

    private fun uploadUserAsk(selectedOptions: List<Map<String, String>>) {
        // The start time is captured here so both callbacks can report how long the upload took as
        // duration_time.
        val startTime = System.currentTimeMillis()

        // Clearing first leaves the loading view as the only child, whether this is the first
        // attempt or a retry.
        customContainer?.removeAllViews()
        customContainer?.addView(CommonLoadingView(context, null))
        viewModel.uploadUserAsk(
            selectedOptions,
            { labelBean ->
                val durationTime = System.currentTimeMillis() - startTime

                // Runs on every successful upload, before the branch on type.
                UserInfoServiceManager.updateFinishMbti(1)
                // genderAsk finishes right away; other types show the resulting tags
                if (type == "genderAsk") {
                    viewModel.userLabelDoneFlowEmit(true)
                } else {
                    customContainer?.visibility = View.GONE
                    profile?.let {
                        it.visibility = View.VISIBLE
                        animateProfileImageView(it)
                    }
                    ok?.let { it.visibility = View.VISIBLE }
                    animateProfileImageView(profile!!)
                    addLabelItemsToParent(labelBean.labelItemBeanList)
                    updateTags(labelBean)
                }

                viewModel.currentPage="PageOldUserTagSuccess"
                LocalTrack.viewDialog {
                    LocalTrack.Builder().addParams("page", "PageOldUserTagSuccess")
                        .addParams("duration_time", durationTime)
                        .addParams("tags", labelBean.labelItemBeanList.joinToString(",") { it.tagId })
                        .addParams("previous_page",viewModel.previousPage)
                        .build()
                }

                // The payload carries the returned labels as a JSON array plus the user id, and is
                // posted as a kProfileTagsUpdated event.
                val postData = JSONObject()
                postData.put(
                    "tags",
                    JSONArray(labelBean.labelItemBeanList.toJson())
                )
                postData.put("userid", UserInfoServiceManager.getUserId())
                zap.post(XBaseEvent("kProfileTagsUpdated", postData))
            }, { _, _, _ ->
                val durationTime = System.currentTimeMillis() - startTime

                // The container is made visible before the error view is inserted, so that view
                // can be seen even if the container had been hidden.
                customContainer?.visibility = View.VISIBLE
                customContainer?.removeAllViews()
                val errorView = CommonNetworkErrorView(context, null)
                // A retry repeats the upload with the same options, which resets the start time
                // and swaps the error view back to a loading view.
                errorView.setRetryClickListener {
                    uploadUserAsk(selectedOptions)

                    LocalTrack.clickWidget {
                        LocalTrack.Builder().setPage("PageOldUserTagFail")
                            .addParams("action_id", "reload").build()
                    }
                }
                customContainer?.addView(errorView)
                viewModel.currentPage="PageOldUserTagFail"
                // The failure is logged under the pending page name, together with the time that
                // passed before the error arrived.
                viewDialog("PageOldUserTagPending", durationTime)
            }
        )
    }

    /**
     * Starts the upload and immediately logs the pending view with a duration of 0, since nothing
     * has finished yet.
     */
    fun setSelectedOptionsValue(selectedOptions: List<Map<String, String>>){
        this.uploadUserAsk(selectedOptions = selectedOptions)
        viewDialog()
    }

    /**
     * Both defaults describe the pending state, so the call without arguments in
     * setSelectedOptionsValue logs the pending page with zero duration.
     */
    private fun viewDialog(page: String = "PageOldUserTagPending", duration: Long = 0){
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .addParams("page", page)
                .addParams("duration_time", duration)
                .addParams("previous_page", viewModel.previousPage)
                .build()
        }
    }
}
