package com.rallenia.obteto.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.google.protobuf.ByteString
import com.obteto.base.proto.PartyRoomGameExtOuterClass.BonShowGameExt
import com.obteto.base.proto.PartyRoomGameExtOuterClass.PartyRoomGameExt
import com.obteto.bonshow.proto.api.APIGameRoomResourcesConfig
import com.rallenia.obteto.live.LiveNetRequestManager
import com.rallenia.obteto.live.ui.fragment.LiveCreateCallBack
import com.rallenia.obteto.live.ui.fragment.desc.GameDesc
import kotlinx.coroutines.launch

/**
 * The selected game's part of the create page (game_config's llGameConfigContent): it loads the game's room
 * resources and builds the room remark the create request carries (a PartyRoomGameExt, as HomeViewModel and
 * LiveRoomInfoFragment read it back). Written from its callers: the class was absent from the tree while
 * GameConfigBinding named it; it implements the tree's GameDesc.
 */
class GameDescView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), GameDesc {
    private var lifecycleOwner: LifecycleOwner? = null
    private var gameId = 0
    private var resources: APIGameRoomResourcesConfig.Response? = null

    override fun init(viewModelStoreOwner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner, callback: LiveCreateCallBack) {
        this.lifecycleOwner = lifecycleOwner
    }

    /** Loads the room resources of the game now selected. */
    override fun refresh(gameId: String) {
        this.gameId = gameId.toIntOrNull() ?: 0
        resources = null
        val owner = lifecycleOwner ?: return
        val request = APIGameRoomResourcesConfig.Request.newBuilder().setGameId(this.gameId).build()
        owner.lifecycleScope.launch {
            val (code, response) = LiveNetRequestManager.requestBonShowConfig(request)
            if (code == LiveNetRequestManager.SUCCESS_CODE && request.gameId == this@GameDescView.gameId) resources = response
        }
    }

    /** The room's game: its id, its first topic at that topic's starting level, and the resources' version. */
    override fun buildGameRemark(): ByteString {
        val topic = resources?.topicTemplatesList?.firstOrNull()
        val ext = BonShowGameExt.newBuilder()
            .setTopicTemplateType(topic?.topicTemplateType ?: 0)
            .setLevelOffen(topic?.initLevelOffen ?: 0)
            .build()
        return PartyRoomGameExt.newBuilder().setGameId(gameId).setGameExt(ext.toByteString())
            .setGameResourcesVersion(resources?.gameResourcesVersion ?: 0).build().toByteString()
    }

    override fun getGameResourceConfig(): ByteString = resources?.toByteString() ?: ByteString.EMPTY

    override fun showGameDescPop() {
    }

    override fun onCreatePageBack(): Boolean = false
}
