/*
 * Lets the host choose one of two question-creation modes and saves the choice to the server.
 * initView binds the two rows and collects their icons in row order. initData then preselects a
 * row from questionModel in the activity-scoped view model. Row clicks update selectRadioIndex and
 * the save button. Save posts the mode (index + 1) and, on success or failure code 1002, switches
 * the selector page and writes the mode back to the view model.
 */
package com.rallenia.obteto.live.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.obteto.bonshow.proto.api.APIHostSetQuestionCreateMode
import com.obteto.bonshow.proto.base.GamePanoramic
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.live.databinding.FragmentCollaborativeTopicBinding
import com.rallenia.obteto.live.databinding.ItemTopicCollaborativeSelectBinding
import com.rallenia.obteto.live.ui.viewmodel.TopicSelectorViewModel
import com.rallenia.obteto.news.util.ToastUtils
import org.json.JSONObject

class CollaborativeTopicFragment : Fragment(), View.OnClickListener {
    val viewModel: TopicSelectorViewModel by activityViewModels()
    val viewBinding: FragmentCollaborativeTopicBinding by lazy {
        FragmentCollaborativeTopicBinding.inflate(layoutInflater)
    }
    /**
     * Selected row position: 0 or 1, with -1 meaning nothing is selected; the server mode is this
     * value plus one.
     */
    private var selectRadioIndex = -1
    /**
     * Filled in binding order, so each list index matches a row position and selectRadioIndex;
     * initView must run before initData or the preselection finds no icons.
     */
    private val radioImageViews = arrayListOf<ImageView>()

    /**
     * Indexed by row position: entry 0 describes itemAISelect and entry 1 describes
     * itemUserSelect.
     */
    val uiConfig = arrayOf(
        SelectDescBean(
            R.string.bonshow_beforegame_selectmode_owner_center_aititle,
            R.string.bonshow_beforegame_selectmode_owner_center_aitips,
        ),
        SelectDescBean(
            R.string.bonshow_beforegame_selectmode_owner_center_custometitle,
            R.string.bonshow_beforegame_selectmode_owner_center_custometips,
        )
    )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lazy and held by the fragment, so every call returns the same root view.
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }

    fun initView() {
        onInitBindItem(viewBinding.itemAISelect, 0)
        onInitBindItem(viewBinding.itemUserSelect, 1)
        // Save stays disabled until a row is chosen, either by preselection or by a click.
        viewBinding.btnSave.isEnabled = false
    }

    fun initListener() {
        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.btnQuit.setOnClickListener(this)
        viewBinding.btnSave.setOnClickListener(this)
    }

    fun initData() {
        //初始化回显
        if (arrayOf(1, 2).contains(viewModel.questionModel)){
            // Maps stored mode 1 to row 0 and mode 2 to row 1; for example, questionModel 2 gives
            // index 1 and marks only the second icon selected.
            selectRadioIndex = when(viewModel.questionModel){
                1 -> 0
                2 -> 1
                else -> -1
            }
            radioImageViews.forEachIndexed { index, view -> view.isSelected = (index == selectRadioIndex) }
            viewBinding.btnSave.isEnabled = (selectRadioIndex != -1)
        }
    }


    override fun onResume() {
        super.onResume()
        viewModel.onTrack("view", JSONObject().apply {
            put("card", "co_creation")
        })
    }

    /**
     * 绑定ui
     */
    private fun onInitBindItem(viewItem: ItemTopicCollaborativeSelectBinding, position: Int) {
        val selectDescBean = uiConfig[position]
        viewItem.tvTopicTitle.setText(selectDescBean.title)
        viewItem.tvTopicDesc.setText(selectDescBean.desc)
        radioImageViews.add(viewItem.ivTopicIcon)
        // Position is 0 or 1 here, so a click always enables save.
        viewItem.root.setOnClickListener {
            selectRadioIndex = position
            viewBinding.btnSave.isEnabled = (selectRadioIndex != -1)
            radioImageViews.forEachIndexed { index, view -> view.isSelected = (index == selectRadioIndex) }
        }
    }


    override fun onClick(v: View?) {
        if (null == v) return
        when {
            //返回
            v == viewBinding.ivBack -> {
                // Asks the shared view model to show selector page 0.
                viewModel.setSelectorFragmentChange(0)
            }

            //关闭
            v == viewBinding.btnQuit -> {
                viewModel.actionCloseDialog()
            }

            //保存
            v == viewBinding.btnSave -> {
                if (selectRadioIndex == -1) return
                onSaveQuestionModel()
            }
        }
    }

    /**
     * 保存当前模式并跳转到下一页
     */
    private fun onSaveQuestionModel() {
        if (selectRadioIndex == -1) return
        val questionCreateModeRequest = APIHostSetQuestionCreateMode.Request.newBuilder()
            .setRoomRound(
                GamePanoramic.RoomRoundInfo.newBuilder()
                    .setGameId(viewModel.gameId)
                    .setRoomId(viewModel.roomId)
                    .build()
            )
            .setQuestionCreateMode(selectRadioIndex + 1)
            .build()

        NetworkManager.postQuestionCreateMode(questionCreateModeRequest, object :
            BaseProtocolObserver<APIHostSetQuestionCreateMode.Response>() {
            override fun onSuccess(response: APIHostSetQuestionCreateMode.Response) {
                onSaveSuccessNext()
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                // Failure code 1002 moves to the next page as a success does; other codes show msg
                // as a toast.
                if (code == 1002) {
                    //切换下一页
                    onSaveSuccessNext()
                } else {
                    ToastUtils.show(context?.getString(msg))
                }
            }
        })
    }

    /**
     * 保存成功跳转下一页
     */
    private fun onSaveSuccessNext() {
        // Row 0 switches to selector page 2 and row 1 to page 3; any other value switches nothing.
        when (selectRadioIndex) {
            0 -> {
                viewModel.setSelectorFragmentChange(2)
            }

            1 -> {
                viewModel.setSelectorFragmentChange(3)
            }
        }
        // Stores the saved mode so that a later initData preselects the same row.
        viewModel.questionModel = selectRadioIndex + 1
    }

    data class SelectDescBean(
        @StringRes
        val title: Int,
        @StringRes
        val desc: Int
    )
}
