package com.rallenia.obteto.live.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.google.protobuf.ByteString
import com.rallenia.obteto.live.databinding.GameConfigBinding
import com.rallenia.obteto.live.entity.GameInfo
import com.rallenia.obteto.live.ui.fragment.CommonGame
import com.rallenia.obteto.live.ui.fragment.LiveCreateCallBack
import com.rallenia.obteto.live.ui.widget.OnGameSelectedListener

/**
 * The game part of the create page (FragmentLiveCreateBinding's llGameConfigContent): the game list (GameTypesView)
 * and the selected game's description (GameDescView), as game_config lays them out. Written from its callers
 * (LiveCreateFragment): the class was absent from the tree while the binding named it.
 */
class GameConfigView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), CommonGame {
    private val binding = GameConfigBinding.inflate(LayoutInflater.from(context), this, true)

    val selectedGameInfo: GameInfo?
        get() = binding.gameListView.selectedGameInfo

    val gameResourceConfig: ByteString
        get() = binding.llGameConfigContent.getGameResourceConfig()

    override fun init(viewModelStoreOwner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner, callback: LiveCreateCallBack) {
        binding.llGameConfigContent.init(viewModelStoreOwner, lifecycleOwner, callback)
        binding.gameListView.init(viewModelStoreOwner, lifecycleOwner, object : OnGameSelectedListener {
            override fun onGameSelected(gameId: String) = binding.llGameConfigContent.refresh(gameId)
        })
    }

    fun buildGameRemark(): ByteString = binding.llGameConfigContent.buildGameRemark()

    override fun showGameDescPop() = binding.gameListView.showGameDescPop()

    override fun onCreatePageBack(): Boolean =
        binding.gameListView.onCreatePageBack() || binding.llGameConfigContent.onCreatePageBack()
}
