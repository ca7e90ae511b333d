/*
 * Builds the profile page's vertical list of section views inside profileContentContainer from a
 * ProfileModel, optional active content and an optional task model. putData stores all three and
 * calls build, which clears the container and adds sections in a fixed order: drag bar, MBTI
 * prompt or private notice, detail info, then either a locked placeholder or the task card,
 * picture wall, boop, note, content flow and bottom spacer, or an error view when active content
 * is missing. The detail info and content flow views are kept across rebuilds and re-added, while
 * the other section references are cleared on every build. The update methods change the cached
 * data and emit the three values through viewModel.profileModelShared. onScroll turns the detail
 * view's screen position into header collapse values.
 */
package com.rallenia.obteto.local.profile.helper

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.contentStream.bean.FeedStreamBean
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.model.isBlock
import com.rallenia.obteto.local.model.isFollowing
import com.rallenia.obteto.local.model.isPrivate
import com.rallenia.obteto.local.model.isSelf
import com.rallenia.obteto.local.profile.bean.Feature
import com.rallenia.obteto.local.profile.bean.Note
import com.rallenia.obteto.local.profile.bean.ProfileActiveContent
import com.rallenia.obteto.local.profile.bean.ProfileTaskModel
import com.rallenia.obteto.local.profile.view.ProfileBoopView
import com.rallenia.obteto.local.profile.view.ProfileContentFlowView
import com.rallenia.obteto.local.profile.view.ProfileDetailInfoView
import com.rallenia.obteto.local.profile.view.ProfileMBTIView
import com.rallenia.obteto.local.profile.view.ProfileNoteView
import com.rallenia.obteto.local.profile.view.ProfilePictureWallView
import com.rallenia.obteto.local.profile.view.ProfilePrivateAccountView
import com.rallenia.obteto.local.profile.view.ProfileScrollView
import com.rallenia.obteto.local.profile.view.ProfileTaskReviewView
import com.rallenia.obteto.local.utils.NetworkChangeHelper
import com.rallenia.obteto.local.viewmodel.user.UserCenterViewModel
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * toggleCallBack runs when build ends in a locked or error state and after each content flow load.
 * childViewClick is handed to the retry, note, picture wall and task views. lifecycleOwner is used
 * only to register this observer.
 */
class ProfileUiWidgetController(
    private val profileContentContainer: LinearLayout,
    private val analysisHelper: ProfileAnalysisHelper,
    private var toggleCallBack: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    private var childViewClick: (View?) -> Unit,
    private val viewModel: UserCenterViewModel
) : DefaultLifecycleObserver {

    /**
     * Holds an empty model until putData replaces it; isSelf and the other checks read this field.
     */
    private var profileModel: ProfileModel = ProfileModel()

    private var profileActiveContent: ProfileActiveContent? = null
    private var profileTaskModel: ProfileTaskModel? = null

    private var profileMBTIView: ProfileMBTIView? = null
    private var profileInfoView: ProfileDetailInfoView? = null
    private var profilePrivateAccountView: ProfilePrivateAccountView? = null
    private var profileNoteView: ProfileNoteView? = null
    private var profileBoopView: ProfileBoopView? = null
    private var profileContentFlowView: ProfileContentFlowView? = null
    private var profilePictureWallView: ProfilePictureWallView? = null


    /**
     * Set only when the content flow view is created under a ProfileScrollView; scrollToTop and
     * notifyStreamFlow do nothing while it is null.
     */
    private var flowRecyclerView: RecyclerView? = null

    private var newTagsFlag = 0

    /**
     * Replaced by each inflateBottomPlaceHolder call and removed once the content flow reports
     * items.
     */
    private var profileBottomPlaceHolder: TextView? = null

    /**
     * Registration and the page exposure happen once per controller, not once per build.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        analysisHelper.exposeProfilePage()
        // Consumes DOWN and UP events whose raw screen point lies inside the boop popup's visible
        // rect and clicks the popup on UP. With no popup the Rect stays empty, contains returns
        // false and the event passes through. For example, a popup spanning (100,200)-(300,260)
        // with a tap at (150,230) is consumed.
        profileContentContainer.setOnTouchListener { _, event ->
            return@setOnTouchListener if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
                val rect = Rect()
                profileInfoView?.boopPopup24H?.getGlobalVisibleRect(rect)
                val x: Int = event.rawX.toInt()
                val y: Int = event.rawY.toInt()
                if (rect.contains(x, y)) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        profileInfoView?.boopPopup24H?.performClick()
                    }
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * Must run on the UI thread because it adds and removes views.
     */
    private fun build() {
        profileContentContainer.removeAllViews()
        // Clears the section references so the margin check in inflateProfileDetailInfoView sees
        // only views added in this build. profileInfoView and profileContentFlowView are kept and
        // re-added.
        resetView()

        // 添加 拖动条 View
        inflateDragView()
        val userInfo = profileModel.userInfo

        //添加 MBTI 测试 View
        if (isSelf(profileModel) && (userInfo == null || userInfo.finishMbti != 1)) {
            inflateMBTITestView()
        } else {
            //添加 Profile 可见性 View
            if (isSelf(profileModel) && isPrivate(profileModel) && MMKVHelper.getValue(
                    "enable_private_profile_alert_action", true
                )
            ) {
                if (userInfo != null && userInfo.teenagerVerificationStatus == 1)
                    inflatePrivateProfileView()
            }
        }

        // 添加 用户信息 View
        if (profileModel.userInfo == null) return
        // A null userInfo ends the build after the drag bar and any MBTI prompt, without calling
        // toggleCallBack.
        inflateProfileDetailInfoView()
        // Since && binds tighter than ||, this reads as (another user's private profile that is
        // not followed) or isBlock. Either way only a spacer follows the detail view.
        if (!isSelf(profileModel) && isPrivate(profileModel) && !isFollowing(profileModel) || isBlock(
                profileModel
            )
        ) {
            inflateBottomPlaceHolder()
            toggleCallBack()
            return
        }
        // The task card appears only when a task model was supplied; inflateProfileTaskView relies
        // on this check.
        if (profileTaskModel != null) {
            inflateProfileTaskView()
        }

        // With no active content, the sections below are replaced by an error view whose retry
        // goes to childViewClick.
        if (profileActiveContent != null) {
            // 添加 PictureWall 组件
            inflatePictureWallView()
            // 添加 Boop 组件
            inflateBoopView()
            // 添加 Note 组件
            inflateNoteView()
            // 添加 内容流 组件
            inflateContentFlowView()
            inflateBottomPlaceHolder()
        } else {
            //插入错误View
            inflateErrorView()
            toggleCallBack()
        }
    }

    @Suppress("KotlinConstantConditions")
    private fun checkNetwork(
        context: Context, block: (Boolean) -> Unit
    ) {
        // Reads connectivity once and passes it to block on the same thread.
        val isOnline = NetworkChangeHelper.isOnline(context)
        block.invoke(isOnline)
    }

    private fun inflateBoopView() {
        //没有 feature 直接跳过
        if (profileActiveContent?.growthStatus?.featureList == false) return
        val context = profileContentContainer.context
        profileBoopView = ProfileBoopView(context)
        val lp = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        lp.topMargin = getDpToPx(8)
        lp.leftMargin = getDpToPx(12)
        lp.rightMargin = getDpToPx(12)
        profileBoopView?.layoutParams = lp
        profileBoopView?.setProfileModel(profileModel)
        profileBoopView?.setAnalysisHelper(analysisHelper)
        profileContentContainer.addView(profileBoopView)
        // Features are set after the view joins the container.
        profileBoopView?.setFeatures(profileActiveContent?.featureList)
    }

    private fun inflateBottomPlaceHolder() {
        // A transparent strip 106dp tall keeps room at the bottom; the content flow listener
        // removes it once items exist.
        profileBottomPlaceHolder = TextView(profileContentContainer.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                MATCH_PARENT, getDpToPx(106)
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
            setBackgroundColor(getColorRes(R.color.transparent))
        }
        profileContentContainer.addView(profileBottomPlaceHolder)
    }

    private fun inflateContentFlowView() {
        // Created once and reused. The view is stored and handed to the scroll view only when the
        // container's grandparent is a ProfileScrollView.
        if (profileContentFlowView == null) {
            val context = profileContentContainer.context
            val view = ProfileContentFlowView(context)
            val lp = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            lp.gravity = Gravity.CENTER_HORIZONTAL
            lp.topMargin = getDpToPx(8)
            view.layoutParams = lp
            val parent = profileContentContainer.parent.parent
            if (parent is ProfileScrollView) {
                // Gives ProfileScrollView the inner list.
                parent.recyclerView = view.getRecyclerView()
                flowRecyclerView = view.getRecyclerView()
                profileContentFlowView = view
            }
            profileContentContainer.addView(profileContentFlowView)
        } else {
            profileContentContainer.addView(profileContentFlowView)
        }
        profileContentFlowView?.setAnalysisHelper(analysisHelper)
        profileContentFlowView?.setProfileModel(profileModel)
        // Registered again on every build. When the adapter has at least one item the spacer is
        // removed on the UI thread, and toggleCallBack is always posted to the UI thread.
        profileContentFlowView?.setOnProfileLoadSuccessListener {
            val itemCount = profileContentFlowView?.getRecyclerView()?.adapter?.itemCount ?: 0
            if (itemCount > 0) {
                runOnUiThreadV2 {
                    profileBottomPlaceHolder?.apply {
                        // 确保这个 View 是其父视图的子视图才进行移除
                        if (parent is ViewGroup) {
                            (parent as ViewGroup).removeView(this)
                        }
                    }
                }
            }
            runOnUiThreadV2 { toggleCallBack() }
        }
    }

    private fun inflateDragView() {
        val textView = TextView(profileContentContainer.context)
        // The drag bar is given the ivProfile id, so the bar can be found in the container by that
        // id.
        textView.id = R.id.ivProfile
        val lp = LinearLayout.LayoutParams(getDpToPx(40), getDpToPx(4))
        lp.gravity = Gravity.CENTER_HORIZONTAL
        lp.topMargin = getDp(12)
        lp.bottomMargin = getDp(12)
        textView.layoutParams = lp
        textView.setBackgroundResource(R.drawable.shape_drag_bar)
        textView.elevation = getDpToPx(1).toFloat()
        profileContentContainer.addView(textView)
    }

    private fun inflateErrorView() {
        val view = CommonNetworkErrorView(profileContentContainer.context)
        view.setBackgroundResource(R.drawable.profile_background_shape)
        view.foreground = AppCompatResources.getDrawable(
            view.context, R.drawable.profile_foreground_shape
        )
        // Retry reports the error view to childViewClick first, then detaches it. A later putData
        // rebuilds the content.
        view.setRetryClickListener {
            childViewClick.invoke(view)
            val parent = view.parent
            if (parent is ViewGroup) parent.removeView(view)
        }
        // The string tag lets the view be found in the container by tag.
        view.tag = "error_view"
        view.setPadding(
            getDpToPx(24), getDpToPx(16), getDpToPx(24), getDpToPx(52)
        )
        profileContentContainer.addView(
            view,
            ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        )

    }

    private fun inflateMBTITestView() {
        val context = profileContentContainer.context
        profileMBTIView = ProfileMBTIView(context)
        profileMBTIView?.id = R.id.profile_setting_mbti_id
        profileMBTIView?.setProfileModel(profileModel)
        profileMBTIView?.setAnalysisHelper(analysisHelper)
        val lp = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        lp.leftMargin = getDp(12)
        lp.rightMargin = getDp(12)
        profileMBTIView?.layoutParams = lp
        profileContentContainer.addView(profileMBTIView)
    }

    private fun inflateNoteView() {
        val context = profileContentContainer.context
        profileNoteView = ProfileNoteView(context)
        val lp = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        lp.topMargin = getDpToPx(8)
        lp.leftMargin = getDpToPx(12)
        lp.rightMargin = getDpToPx(12)
        profileNoteView?.layoutParams = lp
        profileNoteView?.setProfileModel(profileModel)
        profileNoteView?.setAnalysisHelper(analysisHelper)
        profileNoteView?.onNoteClickListener = {
            childViewClick.invoke(null)
        }
        profileContentContainer.addView(profileNoteView)
        profileNoteView?.setNote(profileActiveContent?.note)
    }

    private fun inflatePictureWallView() {
        //数据检查
        if (profileActiveContent == null || profileActiveContent?.imageWall == null) return
        if (!isSelf(profileModel)) {
            if (profileActiveContent?.imageWall?.imageList.isNullOrEmpty()) return
        }
        //没有 imageWall 直接跳过
        if (profileActiveContent?.growthStatus?.imageWall == false) return
        val context = profileContentContainer.context
        profilePictureWallView = ProfilePictureWallView(context)
        // This id lets updatePictureWall find the view with findViewById.
        profilePictureWallView?.id = R.id.profile_picture_wall_view_id
        profilePictureWallView?.setProfileModel(profileModel)
        profilePictureWallView?.setAnalysisHelper(analysisHelper)

        // installed becomes true only for 1. Missing fields fall back to an empty title, 0, an
        // empty list and an empty wall id.
        val installed = profileActiveContent?.imageWall?.installed == 1
        val title = profileActiveContent?.imageWall?.title ?: ""
        val num = profileActiveContent?.imageWall?.num ?: 0
        val imageList = profileActiveContent?.imageWall?.imageList ?: emptyList()
        val wallId = profileActiveContent?.imageWall?.wallId ?: ""
        profilePictureWallView?.setImages(installed, title, num, imageList, wallId)
        profilePictureWallView?.onPictureWallClickListener = {
            childViewClick.invoke(null)
        }
        val lp = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        lp.topMargin = getDpToPx(8)
        lp.leftMargin = getDpToPx(12)
        lp.rightMargin = getDpToPx(12)
        profileContentContainer.addView(profilePictureWallView, lp)
    }

    private fun inflatePrivateProfileView() {
        val context = profileContentContainer.context
        profilePrivateAccountView = ProfilePrivateAccountView(context)
        profilePrivateAccountView?.id = R.id.profile_setting_profile_private_account_id
        profilePrivateAccountView?.setProfileModel(profileModel)
        profilePrivateAccountView?.setAnalysisHelper(analysisHelper)
        val lp = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        lp.leftMargin = getDp(12)
        lp.rightMargin = getDp(12)
        profilePrivateAccountView?.layoutParams = lp
        profileContentContainer.addView(profilePrivateAccountView)
    }

    private fun inflateProfileDetailInfoView() {
        val context = profileContentContainer.context
        // Reuses the existing detail view. The toggle is assigned only when the view is first
        // created.
        val profileDetailInfoView = profileInfoView ?: ProfileDetailInfoView(context)
        if (profileInfoView == null) {
            profileDetailInfoView.toggle = toggleCallBack
        }
        profileInfoView = profileDetailInfoView
        val lp = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        lp.gravity = Gravity.CENTER_HORIZONTAL
        // The top margin is 8dp only for the owner when an MBTI prompt or private notice was added
        // in this build, otherwise 0.
        lp.topMargin = when (isSelf(profileModel) && (profileMBTIView != null || profilePrivateAccountView != null)) {
            true -> getDpToPx(8)
            else -> 0
        }
        lp.leftMargin = getDp(12)
        lp.rightMargin = getDp(12)
        profileContentContainer.addView(profileDetailInfoView, lp)
        profileDetailInfoView.setProfileModel(profileModel)
        profileDetailInfoView.setAnalysisHelper(analysisHelper)
    }

    private fun inflateProfileTaskView() {
        val context = profileContentContainer.context
        val taskReviewView = ProfileTaskReviewView(context)
        val lp = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        lp.topMargin = getDpToPx(8)
        lp.leftMargin = getDp(12)
        lp.rightMargin = getDp(12)
        taskReviewView.layoutParams = lp
        taskReviewView.setOnSpaceElementClick(childViewClick)
        profileContentContainer.addView(taskReviewView)
        taskReviewView.setProfileModel(profileModel)
        taskReviewView.setAnalysisHelper(analysisHelper)
        // Non-null is guaranteed because build calls this only after checking profileTaskModel.
        taskReviewView.setTaskData(profileTaskModel!!)
    }

    /**
     * Only section references are cleared here; the views themselves were already removed by
     * removeAllViews.
     */
    private fun resetView() {
        profileMBTIView = null
        profilePrivateAccountView = null
        profileNoteView = null
        profileBoopView = null
        profilePictureWallView = null
    }


    fun insertFirst(bean: FeedStreamBean) {
        // Does nothing until a content flow view exists.
        profileContentFlowView?.insertFirst(bean)
    }

    fun notifyStreamFlow() {
        // Refreshes the whole list, not only changed rows.
        flowRecyclerView?.adapter?.notifyDataSetChanged()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        profileInfoView?.onResume()
    }

    /**
     * Returns (small avatar flag, progress from 0 to 1, content flag). progress = (100dp − view
     * top on screen) / 84dp. A top at 100dp gives 0, and a top at 16dp gives 1. A missing detail
     * view leaves the top at 0, so progress is about 1.19 and is clamped to 1.
     */
    fun onScroll(): Triple<Boolean, Float, Boolean> {
        val location = IntArray(2)
        profileInfoView?.getLocationOnScreen(location)
        //0.0 -> 1.0
        val offset = getDp(100).toFloat()
        val i = ((offset - location[1]).toFloat() / getDp(84)).toFloat()
        // True when the detail view's top is more than 152dp down the screen; this local shadows
        // the field of the same name.
        val newTagsFlag = getDp(152) - location[1] < 0
        val contentFlag = if (isSelf(profileModel)) {
            i > 0.98
        } else {
            // For other users the flag is true once the detail view's bottom edge reaches 100dp or
            // above, or when there is no detail view.
            profileInfoView?.let { it.height + location[1] } ?: 0 <= getDp(100)
        }
        val smallAvatarFlag = newTagsFlag && isSelf(profileModel)
        return when {
            // Negative progress clamps to 0 with the content flag false, and progress above 0.98
            // snaps to 1.
            i < 0f -> Triple(smallAvatarFlag, 0f, false)
            i > 0.98 -> Triple(smallAvatarFlag, 1f, contentFlag)
            else -> Triple(smallAvatarFlag, i, contentFlag)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Replaces all three values and rebuilds at once, so call it on the UI thread.
     */
    fun putData(
        profileModel: ProfileModel,
        profileActiveContent: ProfileActiveContent?,
        profileTaskModel: ProfileTaskModel?,
    ) {
        this.profileModel = profileModel
        this.profileActiveContent = profileActiveContent
        this.profileTaskModel = profileTaskModel
        build()
    }

    fun scrollToTop() {
        flowRecyclerView?.scrollToPosition(0)
    }

    fun updateDarkMode(mode: Mode) {
        profileContentFlowView?.updateDarkMode(mode)
    }

    /**
     * Adds the feature, or removes every entry with the same showOffId. Sorting and the boop view
     * refresh happen only when a boop view exists.
     */
    fun updateFeature(isFeature: Boolean, feature: Feature) {
        if (isFeature) {
            ///加入 featureList
            profileActiveContent?.featureList?.add(feature)
        } else {
            ///移除 featureList
            profileActiveContent?.featureList?.removeIf {
                it.showOffId == feature.showOffId
            }
        }
        profileBoopView?.let {
            val featureList = profileActiveContent?.featureList
            if (featureList != null && featureList.size > 1) {
                // Sorts ascending by createAt in place, then passes a reversed view so the newest
                // shows first. With createAt values 3, 1, 2 the boop view gets 3, 2, 1.
                profileActiveContent?.featureList?.sortBy { feature ->
                    feature.createAt
                }
            }
            // 更新 profileBoopView 的 features
            val features = profileActiveContent?.featureList?.asReversed()
            it.setFeatures(features)
        }
        // Emits the current three values on the main dispatcher within the view model's scope.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.profileModelShared.emit(
                Triple(
                    profileModel, profileActiveContent, profileTaskModel
                )
            )
        }
    }

    /**
     * Only the cached copy changes and profileNoteView is not touched. A null profileActiveContent
     * stays null and a missing color becomes "#000000".
     */
    fun updateNoteView(paramsJson: JSONObject) {
        profileActiveContent = profileActiveContent?.let {
            val note = Note(
                paramsJson.optString("note_id", ""),
                paramsJson.optString("color", "#000000"),
                paramsJson.optString("content", ""),
                paramsJson.optInt("installed", 0)
            )
            it.copy(note = note)
        }
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.profileModelShared.emit(
                Triple(
                    profileModel, profileActiveContent, profileTaskModel
                )
            )
        }
    }

    /**
     * The cached wall data is replaced only while a wall view with this id is in the container.
     * The task card is updated either way.
     */
    fun updatePictureWall(paramsJson: JSONObject) {
        //有 WallView 时、手动更新数据
        val pictureView: ProfilePictureWallView? =
            profileContentContainer.findViewById(R.id.profile_picture_wall_view_id)
        if (pictureView != null) {
            val installed = paramsJson.optInt("installed", 0)
            val title = paramsJson.optString("title", "")
            val num = paramsJson.optInt("num", 0)
            val jsonArray = paramsJson.optJSONArray("image_list")
            // A missing image_list gives an empty list, and each entry is read with optString.
            val imageList = if (jsonArray != null) (0 until jsonArray.length()).map {
                jsonArray.optString(it)
            } else emptyList()
            val wallId = paramsJson.optString("wall_id", "")
            profileActiveContent = profileActiveContent?.let {
                // The fields are passed to imageWall's copy by position in this order.
                it.copy(
                    imageWall = it.imageWall?.copy(
                        installed, imageList, title, num, wallId
                    )
                )
            }
        }

        //更新 task wallId 数据
        val wallId = paramsJson.optString("wall_id", "")
        val taskCard = profileTaskModel?.taskCard
        // Overwrites the photo_wall card's ext with a JSON string holding only wall_id, which is
        // an empty string if absent.
        taskCard?.find { it.taskType == "photo_wall" }?.apply {
            ext = JSONObject().apply {
                put("wall_id", wallId)
            }.toString()
        }
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.profileModelShared.emit(
                Triple(
                    profileModel, profileActiveContent, profileTaskModel
                )
            )
        }
    }

    fun updateProfileLabels(it: JSONObject) {
        profileInfoView?.updateLabels(it)
    }

    @Throws(JSONException::class)
    fun updateTask() {
        // Marks the boop_featured card's ext as having no boop, replacing any other ext fields.
        profileTaskModel?.taskCard?.find { it.taskType == "boop_featured" }?.apply {
            ext = JSONObject().apply {
                put("haveBoop", false)
            }.toString()
        }
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.profileModelShared.emit(
                Triple(
                    profileModel, profileActiveContent, profileTaskModel
                )
            )
        }
    }
}
