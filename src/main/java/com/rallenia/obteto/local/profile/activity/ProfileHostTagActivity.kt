/*
 * Shows the tags the user has picked as chip views in a ConstraintLayout, placed by a Flow helper,
 * above a fragment that lists the tags to pick from. initData reads the "tags" extra and hands it
 * to the fragment. It stores the comma-joined tag ids as a baseline, then adds one chip per tag,
 * or a placeholder when the list is empty. The fragment's click callback adds or removes chips and
 * sets editMode, so a back press asks for confirmation first. Completing compares the fragment's
 * current ids with the baseline and only saves, updates user info and posts an event when they
 * differ.
 */
package com.rallenia.obteto.local.profile.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.setTextBold
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.databinding.ActivityProfileHostTagBinding
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.analysis.UserLabelAnalysis
import com.rallenia.obteto.local.model.Tag
import com.rallenia.obteto.local.profile.fragment.ProfileTagListFragment
import com.rallenia.obteto.local.profile.repo.ProfileTagRepo
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.post

// 主人标签页面
class ProfileHostTagActivity : BaseViewBindActivity<ActivityProfileHostTagBinding>() {
    // 当前添加的初始标签ID
    internal lateinit var tagListStr: String

    // 标签选择容器
    internal val tagContainerFragment: ProfileTagListFragment by lazy {
        // Runs on first access only: it finds the already-attached fragment by container id and
        // gives it the "tag_type" extra, which falls back to 0 when absent.
        val fragment =
            supportFragmentManager.findFragmentById(R.id.clProfileHostTagBottomFragment) as ProfileTagListFragment
        fragment.arguments = Bundle().apply {
            putInt("tag_type", intent.getIntExtra("tag_type", 0))
        }
        fragment
    }

    /**
     * Set to true by any tag click in the fragment and cleared only by confirming the exit dialog;
     * onBackPressed reads it.
     */
    private var editMode = false
    /**
     * Keeps the last built placeholder so it can be detached when a tag is added and reused when
     * the last chip is removed.
     */
    private var placeView: View? = null

    // 空视图构建
    private fun buildTagEmptyView() = TextView(this).apply {
        // A generated id is needed because the Flow helper refers to its children only through
        // referencedIds.
        id = View.generateViewId()
        text = getStrRes(R.string.mine_settings_setting_tag_center_editbelow)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        setTextColor(getColorRes(R.color.content_4_p40))

        setOnSafeClickListener { }
    }.also {
        placeView = it
    }

    /**
     * Chips do not remove themselves: the close icon reports the tag to the fragment.
     */
    private fun inflateTagView(tag: Tag): View {
        val tagItemView =
            layoutInflater.inflate(R.layout.item_profile_tag_marked_edit, null).apply {
                id = View.generateViewId()
                findViewById<TextView>(R.id.tvProfileTagMarkedTitle).text = tag.tagName
                val closeIcon = findViewById<View>(R.id.ivProfileTagCloseIcon)
                closeIcon.setOnSafeClickListener {
                    tagContainerFragment.onMarkedTagRemove(tag)
                }
                // The tag id is stored as the view tag so the click callback can find this chip
                // again by comparing it.
                setTag(tag.tagId)
            }
        return tagItemView
    }

    // 提示用户
    private fun remindUser() {
        val dialog = SystemDialog.create(supportFragmentManager).apply {
            setTitle(getStrRes(R.string.content_post_exit_popup_title))
            setContent(getStrRes(R.string.content_post_exit_popup_intro))
            setPositive(getStrRes(R.string.content_post_exit_popup_confirm))
            setNegative(getStrRes(R.string.global_popupbutton_general_center_think))
            setRequestCode(14242)
            // 取消
            setListener(
                object : OnDialogNegativeListener {
                    override fun onNegativeButtonClicked(requestCode: Int) {
                        analysisHelper.clickRemindDialog("cancel")
                    }
                }
            )
            // 确认
            setListener(
                object : OnDialogPositiveListener {
                    override fun onPositiveButtonClicked(requestCode: Int) {
                        // Cleared before calling onBackPressed, so that call reaches
                        // super.onBackPressed instead of opening the dialog again.
                        editMode = false
                        analysisHelper.clickRemindDialog("ensure")
                        onBackPressed()
                    }
                }
            )
        }
        dialog.show(this)
    }

    /**
     * Removes the chip from the layout and drops its id from the Flow, e.g. ids [5, 7, 9] with
     * child id 7 become [5, 9]. It then asks for a new layout so the remaining chips flow again.
     */
    private fun removeAndRequestFlow(child: View) {
        viewBind.clProfileHostTag.removeView(child)
        viewBind.flowTipsChoice.referencedIds = viewBind.flowTipsChoice.referencedIds.filter {
            it != child.id
        }.toMutableList().toIntArray()
        viewBind.flowTipsChoice.requestLayout()
    }

    internal val analysisHelper by lazy {
        UserLabelAnalysis("PageTagHost", intent.getStringExtra("previouse_page") ?: "", "")
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val currentTagList = intent.getParcelableArrayListExtra<Tag>("tags")
        currentTagList?.let {
            // 设置类型
            tagContainerFragment.setTagTypeList(it)
            // 已选标签ID
            tagListStr = it.joinToString(",") { tag -> tag.tagId }
            // 填充所有标签
            val tagViewList = if (currentTagList.isEmpty()) {
                listOf(buildTagEmptyView())
            } else {
                it.map { tag ->
                    inflateTagView(tag)
                }
            }
            // The ids are given to the Flow before the views are added, in the same order as the
            // incoming list.
            viewBind.flowTipsChoice.referencedIds =
                tagViewList.map { view -> view.id }.toIntArray()
            tagViewList.forEach { view ->
                viewBind.clProfileHostTag.addView(view)
            }
        }

        // 滑动底部
        viewBind.clProfileHostTag.post {
            viewBind.nsvProfileHostTag.fullScroll(View.FOCUS_DOWN)
        }
    }

    override fun initListener() {
        super.initListener()
        viewBind.ivProfileHostTagCompleted.setOnSafeClickListener {
            // Works on the IO dispatcher and switches to Main for finish, toast and event. The
            // check is a plain string comparison, so the same tags in another order, e.g. "8,3"
            // against "3,8", count as a change.
            lifecycleScope.launch(Dispatchers.IO) {
                val tagList =
                    tagContainerFragment.taggedTagList.joinToString(",") { it.tagId }
                if (tagList == tagListStr) {
                    withContext(Dispatchers.Main) { finish() }
                    return@launch
                }
                analysisHelper.completedClickTrace(tagList)
                // Only a true result leads to the toast, event and finish; otherwise the page
                // stays open and nothing else happens.
                if (ProfileTagRepo.updateUserProfileTags(tagContainerFragment.taggedTagList)) {
                    UserInfoServiceManager.updateTags(tagContainerFragment.taggedTagList)
                    withContext(Dispatchers.Main) {
                        ToastUtils.show(getStrRes(R.string.mine_settings_setting_editprofile_toast_saved))
                        val data = JSONObject().apply {
                            put("tags", JSONArray(tagContainerFragment.taggedTagList.toJson()))
                            put("userid", UserInfoServiceManager.getUserId())
                        }
                        // Carries the saved tag list as a JSON array together with the current
                        // user id.
                        XBaseEvent("kProfileTagsUpdated", data).post()
                        finish()
                    }
                }
            }
        }
        viewBind.ivProfileHostTagBack.setOnSafeClickListener {
            analysisHelper.backClickTrace()
            onBackPressed()
        }

        // status false means the tag was deselected and its chip is removed; true means it was
        // selected and a chip is added.
        tagContainerFragment.onTagChildClickListener = { wrapperTag ->
            editMode = true
            if (!wrapperTag.status) {
                val tagItemView =
                    viewBind.clProfileHostTag.children.firstOrNull { it.tag == (wrapperTag.data as Tag).tagId }
                if (tagItemView != null) {
                    removeAndRequestFlow(tagItemView)
                }
                // After a removal, a child count of one is taken to mean no chip is left, so the
                // placeholder is put back, reusing placeView when one exists.
                if (viewBind.clProfileHostTag.childCount == 1) {
                    // Remove the last, Insert a place view
                    viewBind.clProfileHostTag.addView(placeView ?: buildTagEmptyView())
                }
            } else {
                // The placeholder is detached from whatever parent holds it before the new chip is
                // added.
                val placeViewLocal = placeView
                if (placeViewLocal != null) {
                    val parent = placeViewLocal.parent
                    if (parent is ViewGroup) {
                        parent.removeView(placeViewLocal)
                    }
                }
                val newTagView = inflateTagView(wrapperTag.data as Tag)
                // Prepending the new id makes the Flow show the newest tag first, which is why the
                // view scrolls to the top afterwards.
                viewBind.flowTipsChoice.referencedIds =
                    intArrayOf(newTagView.id) + viewBind.flowTipsChoice.referencedIds
                viewBind.clProfileHostTag.addView(newTagView)
                viewBind.nsvProfileHostTag.post {
                    viewBind.nsvProfileHostTag.fullScroll(View.FOCUS_UP)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBind.tvProfileHostTagTitle.setTextBold(false, 600)
        viewBind.ivProfileHostTagCompleted.setTextBold(false, 600)
    }

    override fun onBackPressed() {
        // With unsaved edits, back logs the dialog exposure and shows the confirmation instead of
        // leaving.
        if (editMode) {
            analysisHelper.remindDialogView()
            remindUser()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the bars shown with dark status bar text and a transparent navigation bar.
        ImmersionBar.with(this).apply {
            hideBar(BarHide.FLAG_SHOW_BAR)
            statusBarDarkFont(true)
            navigationBarColor(R.color.transparent)
        }.init()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from another screen counts as a new exposure.
        analysisHelper.exposePage()
    }
}
