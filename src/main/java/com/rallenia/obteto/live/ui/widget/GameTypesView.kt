/*
 * Shows a horizontal list of game types while a live room is being created, and fills it from the
 * shared room config flow. After the three-argument init sets up the RecyclerView and starts
 * collecting LiveConfig.configFlow, each config response replaces the list and selects its first
 * entry, if there is one. Selecting an item clears the other flags, marks that item, shows its
 * remark text and reports its gameId to the listener. The description icon and text then open an
 * image dialog built from the selected game's tips. Assigning style recolours the title, the
 * description and the icon.
 */
package com.rallenia.obteto.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.obteto.liveroom.proto.api.party.ApiRoomBaseConfig
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.event.ImageDialogDismissEvent
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.GameTypeSelectViewBinding
import com.rallenia.obteto.live.entity.GameInfo
import com.rallenia.obteto.live.ui.adapter.LiveCreateGameTypeAdapter
import com.rallenia.obteto.live.ui.fragment.CommonGame
import com.rallenia.obteto.live.ui.fragment.LiveCreateCallBack
import com.rallenia.obteto.live.ui.viewmodel.LiveCreateViewModel
import com.rallenia.obteto.yac.core.zap.zap
import com.rallenia.obteto.common.R as CommonR

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

import service.live.LiveConfig

class GameTypesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), CommonGame {

    /**
     * Inflated with no parent and attached in the init block below, so the layout's root params
     * are not applied from a parent.
     */
    private val binding: GameTypeSelectViewBinding =
        GameTypeSelectViewBinding.inflate(LayoutInflater.from(context), null, false)
    private val gameTypeAdapter: LiveCreateGameTypeAdapter = LiveCreateGameTypeAdapter(null)

    /**
     * The setter does not run for this initial DARK value, so refreshUI only runs on assignment;
     * until then the layout's own colours and icon show.
     */
    var style = Style.DARK
        set(value) {
            field = value
            refreshUI()
        }

    /**
     * Written only by onItemSelect, so it stays null until a config response with at least one
     * entry arrives; while null, the description click dismisses the image dialog instead of
     * opening it.
     */
    var selectedGameInfo: GameInfo? = null
        private set

    private lateinit var viewModel: LiveCreateViewModel
    private lateinit var lifecycleOwner: LifecycleOwner

    private var gameSelectedCallBack: OnGameSelectedListener? = null


    init {
        orientation = VERTICAL
        addView(binding.root)
    }

    override fun init(
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        callback: LiveCreateCallBack
    ) {

    }

    /**
     * Must run before any list or config work, because viewModel and lifecycleOwner are lateinit;
     * lifecycleOwner has to be set before initData reads it.
     */
    fun init(
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        onGameSelectedListener: OnGameSelectedListener?,
    ) {
        viewModel =
            ViewModelProvider(viewModelStoreOwner).get(LiveCreateViewModel::class.java)
        this.lifecycleOwner = lifecycleOwner
        gameSelectedCallBack = onGameSelectedListener
        initViews()
        initData()
    }

    /**
     * Builds a payload with a translated titleKey and a datas array holding one
     * url/contentKey/titleKey object per bizTipsList entry, in list order.
     */
    private fun displayGameDescPop() {
        val gameInfo = selectedGameInfo
        if (gameInfo != null) {
            val jsonObj = JSONObject()
            jsonObj.put("titleKey", getStrRes(gameInfo.info.tipsName))

            val arrObj = JSONArray()
            gameInfo.info.bizTipsList.forEachIndexed { index, imageBean ->
                val imgBean = JSONObject()
                imgBean.put("url", imageBean.img)
                imgBean.put("contentKey", imageBean.tipKey)
                imgBean.put("titleKey", imageBean.nameKey)
                arrObj.put(index, imgBean)
            }
            jsonObj.put("datas", arrObj)

            // Hands the payload to the WidgetService ticket's image_dialog_widget action.
            zap.ticket("WidgetService").withAction("image_dialog_widget")
                .withServiceParams(jsonObj)
                .ship()
        } else {
            // Without a selection, it posts a dismiss event instead of showing anything.
            EventBus.getDefault().post(ImageDialogDismissEvent())
        }
    }


    private fun initData() {

        val shareFlow = LiveConfig.configFlow.asSharedFlow()

        // Collection is bound to the owner's lifecycleScope, so it stops when that owner is
        // destroyed; collectLatest would cancel a block still running, but onGameConfigResponse
        // does not suspend.
        lifecycleOwner.lifecycleScope.launch {
            shareFlow.collectLatest {
                onGameConfigResponse(it)
            }
        }
    }

    private fun initViews() {
        binding.rcGames.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rcGames.adapter = gameTypeAdapter

        // Null items and items that are not GameInfo are ignored; only GameInfo entries change the
        // selection.
        gameTypeAdapter.setOnItemClickListener { adapter, view, position ->
            val it = adapter.getItem(position)
            it ?: run { return@setOnItemClickListener }

            if (it is GameInfo) {
                onItemSelect(it, position)
            }
        }

        binding.ivDesc.setOnSafeClickListener {
            displayGameDescPop()
        }

        binding.tvGamesDesc.setOnSafeClickListener {
            displayGameDescPop()
        }
    }

    /**
     * Each auth entry becomes an unselected GameInfo. For example, three entries give three items
     * with item 0 selected, while an empty response shows an empty list and selects nothing.
     */
    private fun onGameConfigResponse(response: ApiRoomBaseConfig.Response) {
        //进入后，选中第一个游戏类型
        val listData = response.partRoomAuthListList.map {
            GameInfo(false, it, 0)
        }
        gameTypeAdapter.setNewInstance(listData.toMutableList())

        val first = listData.firstOrNull()
        first?.let { onItemSelect(it, 0) }
    }

    /**
     * Clears every flag first so that only one item is selected, then redraws the whole list; the
     * listener receives the gameId as a String.
     */
    private fun onGameSelected(gameInfo: GameInfo) {
        gameTypeAdapter.data.forEach {
            it.selected = false
        }
        gameInfo.selected = true

        gameTypeAdapter.notifyDataSetChanged()

        gameSelectedCallBack?.onGameSelected(gameInfo.info.gameId.toString())
    }

    override fun onCreatePageBack(): Boolean {
        return false
    }

    private fun onItemSelect(data: GameInfo, position: Int) {
        onGameSelected(data)

        data.selected = true
        gameTypeAdapter.notifyItemChanged(position)
        // The description under the list follows the chosen game's remarkKey.
        binding.tvGamesDesc.text = getStrRes(data.info.remarkKey)

        // Recorded last, so the description popup reads this game's tips.
        selectedGameInfo = data
    }

    fun setupGameTypes() {

    }

    /**
     * The CommonGame entry point shares the click path, including the dismiss when nothing is
     * selected.
     */
    override fun showGameDescPop() {
        displayGameDescPop()
    }

    /**
     * LIGHT uses the 80% 0B0B0B text colour with the black icon, and DARK uses 80% white text with
     * the default icon.
     */
    private fun refreshUI() {
        when (style) {
            Style.LIGHT -> {
                binding.tvGamesDesc.setTextColor(context.getColor(CommonR.color.color_0B0B0B_80))
                binding.tvGamesTitle.setTextColor(context.getColor(CommonR.color.color_0B0B0B_80))
                binding.ivDesc.setImageResource(R.mipmap.game_desc_icon_black)
            }

            Style.DARK -> {
                binding.tvGamesDesc.setTextColor(context.getColor(CommonR.color.white_80))
                binding.tvGamesTitle.setTextColor(context.getColor(CommonR.color.white_80))
                binding.ivDesc.setImageResource(R.mipmap.game_desc_icon)
            }
        }
    }

}
