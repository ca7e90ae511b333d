/*
 * Edits a group's notice text and saves it from a toolbar button. The group id comes from the
 * intent's "targetId" extra, and the field is prefilled from GroupManagerService's cached group. A
 * text watcher enables or disables the button as the field empties or fills. On click,
 * updateNotice receives the content and group_id; on success the cached group's notice text is
 * rewritten and stored back, and the screen finishes whether the save succeeds or fails. Each
 * click is also tracked through LocalTrack with the page name and event_space_id.
 */
package com.ralvifen.local.chat.ui.group

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.MaterialButtonType
import com.ralvifen.common.utils.MaterialButtonUtil
import com.ralvifen.common.utils.setBackgroundTintColor
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.setStrokeColor
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.local.chat.databinding.ActivityGroupAnnouncementBinding
import com.ralvifen.local.model.GroupConversationBean
import com.ralvifen.track.LocalTrack
import com.google.android.material.button.MaterialButton
import com.rallenia.obteto.R
import unnamed.GroupNoticeViewModel
import unnamed.ViewClickHandler
import unnamed.rx3
import unnamed.w75

class GroupAnnouncementActivity : BaseActivity() {
    /**
     * The binding is inflated lazily on first access, which is the setContentView call in
     * onCreate.
     */
    private val binding by lazy { ActivityGroupAnnouncementBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<GroupNoticeViewModel>()

    private var targetId: String? = null
    private var conversation: GroupConversationBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        w75.D0(this)
            .s0(R.color.transparent)
            .u0(true)
            .M()
        // The order matters: initView reads targetId, and initView assigns the lateinit button
        // that updateButtonState needs, so the watcher added last can touch the button safely.
        loadTargetId()
        initData()
        initView()
        addTextWatcher()
    }

    private fun initData() {}

    private fun loadTargetId() {
        targetId = intent.getStringExtra("targetId")
    }

    private fun initView() {
        // Assigning the array replaces any filters set on the field in the layout, and it caps
        // input at 50 characters.
        binding.etContent.filters = arrayOf(
            InputFilter.LengthFilter(50) // Limit to 50 characters
        )
        // The button is lateinit; it must be assigned here, before the listeners and
        // updateButtonState below use it, or they throw UninitializedPropertyAccessException.
        button = MaterialButtonUtil.INSTANCE.createMaterialButton(this, MaterialButtonType.MIDDLE)
        targetId?.let {
            // The group is read only from the cache; if it is not cached, conversation stays null,
            // the field starts empty, and the success path skips the cache update.
            conversation = GroupManagerService.getCachedGroup(it)
        }
        conversation?.let {
            // This prefill runs before the watcher exists, so the call to updateButtonState at the
            // end of initView sets the button's first state.
            binding.etContent.setText(it.notice?.content)
        }
        button.setOnSafeClickListener {
            ViewClickHandler.handle(it)
            val content = binding.etContent.text.toString()
            // Reads the same "targetId" extra again and falls back to an empty string when it is
            // absent.
            val id = intent?.getStringExtra("targetId") ?: ""
            viewModel.updateNotice(map = HashMap<String, Any>().apply {
                put("content", content)
                put("group_id", id)
            }, success = {
                conversation?.let {
                    // The text changes only if the cached group already has a notice object; the
                    // updated group is then stored again under its groupId.
                    it.notice?.content = binding.etContent.text.toString()
                    GroupManagerService.putGroupInfo(it.groupId, it)
                }
                rx3.b(getString(R.string.mine_settings_setting_editprofile_toast_savesuccessfully))
                finish()
            }, fail = {
                rx3.b(it)
                finish()
            })
            // Tracking fires as soon as the request is issued; it does not wait for the result.
            trackClick {
                withCard("group_notice_card")
            }
        }

        binding.toolbar.apply {
            setRightButton(button)
            button.apply {
                val params = layoutParams
                params.height = resources.getDimensionPixelSize(R.dimen.dp_size_40)
                layoutParams = params
                strokeWidth = resources.getDimensionPixelSize(R.dimen.dp_size_1)
                text = getString(R.string.global_operate_general_top_complete)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.base_button_nomal_text_size).toFloat()
                )
            }
        }
        binding.toolbar.setLeftIcon(R.mipmap.ic_close_3).setLeftIconOnClick { finish() }
        binding.tvSignatureLength.visibility = View.GONE
        binding.toolbar.setCenterTitleText(
            resources.getString(
                R.string.mine_personalspace_spacepage_notice
            )
        )
        // Sets the initial state: a prefilled notice enables the button, and an empty field
        // disables it.
        updateButtonState()
    }

    private fun updateButtonState() {
        val textLength = binding.etContent.text.toString().length
        // The text is not trimmed, so a single space (length 1) enables saving, while "" (length
        // 0) disables it.
        if (textLength > 0) {
            enableSaveButton()
        } else {
            disableSaveButton()
        }
    }

    private fun getSpaceId(): String? {
        var spaceId: String? = null
        targetId?.let {
            // spaceId is returned as it stands once fetchGroupInfo returns, so it holds buzId only
            // if the success callback has already run by then; it stays null on failure or when
            // targetId is null.
            GroupManagerService.fetchGroupInfo(it, success = {
                spaceId = it.buzId
            }, fail = { _, _, _ ->

            })
        }
        return spaceId
    }
    private fun enableSaveButton() {
        setBackgroundTintColor(
            button,
            R.color.color_0b0b0b
        )
        setStrokeColor(
            button,
            R.color.color_gray_super_light
        )
        button.setTextColor(resources.getColor(R.color.white))
        button.isEnabled = true
    }

    private fun disableSaveButton() {
        setBackgroundTintColor(
            button,
            R.color.white_40
        )
        setStrokeColor(
            button,
            R.color.color_gray_super_light
        )
        button.setTextColor(resources.getColor(R.color.color_0b0b0b_20))
        button.isEnabled = false
        // The placeholder hint is set only on this path, so it is applied each time the field
        // becomes empty.
        binding.etContent.hint = resources.getString(R.string.map_bon_propmanagementpage_recommandspace)
    }


    private fun addTextWatcher() {
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit, including deletions and pasted text, re-evaluates whether saving is
                // allowed.
                updateButtonState()
            }
        })
    }

    lateinit var button: MaterialButton

    private fun trackClick(block: LocalTrack.PageParams.() -> Unit) {
        // The PageParams are built inside the async block, so getSpaceId is evaluated when that
        // block runs.
        LocalTrack.clickWidgetAsync {
            LocalTrack.PageParams().apply {
                withPage(getPageName())
                block.invoke(this)
                // This is added after the caller's block, so event_space_id comes last and
                // overrides any value the block set under that key, if withParam overwrites.
                withParam("event_space_id",getSpaceId())
            }.toJson()
        }
    }

    private fun getPageName(): String {
        return "PageEventSpace"
    }
}
