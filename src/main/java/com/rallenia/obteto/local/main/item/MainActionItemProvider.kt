/*
 * Renders the home action row in a multi-type list. Each bind wires three buttons that open one
 * container page with a different scene name, then shows or hides a layout based on a remote
 * switch. The switch is cached in a companion field that all instances share, and it is filled
 * from the dynamic config on first need. The lifecycle callbacks only call their defaults.
 */
package com.rallenia.obteto.local.main.item

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import org.json.JSONObject
import service.DynamicConfigManager
import service.IDynamicResult
import service.routePath.openPage

class MainActionItemProvider(val lifecycleOwner: LifecycleOwner, private val currentPage: String = "") : BaseItemProvider<MultiItemEntity>(),
    DefaultLifecycleObserver {

    override val layoutId: Int get() {
        return R.layout.item_home_action_layout
    }

    override val itemViewType: Int get() {
        // The adapter picks this provider for entities whose item type is 101, so the list data
        // must use the same number.
        return 101
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        helper.getView<View>(R.id.btnFloatingStart).setOnClickListener {
            // All three buttons send previousPage as MapScene and an empty sceneData object; only
            // sceneName differs.
            openPage("unityContainerPage") {
                put("previousPage","MapScene")
                put("sceneName","FloatingScene")
                put("sceneData", JSONObject())
            }
        }
        helper.getView<View>(R.id.btnQupidStart).setOnClickListener {
            openPage("unityContainerPage") {
                put("previousPage","MapScene")
                put("sceneName","VoiceRoomScene")
                put("sceneData", JSONObject())
            }
        }
        helper.getView<View>(R.id.btnBonbongoStart).setOnClickListener {
            openPage("unityContainerPage") {
                put("previousPage","MapScene")
                put("sceneName","LudoGameScene")
                put("sceneData", JSONObject())
            }
        }

        // Runs on every bind, so a recycled view gets its visibility set again.
        checkBonbongoItem(helper.getView(R.id.layoutBonbongo))
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    companion object {
        // Cached remote switch; null until the dynamic config has been fetched
        private var switchBonbongo: Boolean? = null
    }

    private fun checkBonbongoItem(itemView: View) {
        // A cached true shows the layout, false hides it, and null falls through to the remote
        // fetch.
        switchBonbongo?.let {
            if (it == true){
                itemView.visibility = View.VISIBLE
            }else{
                itemView.visibility = View.GONE
            }
        } ?: kotlin.run {
            DynamicConfigManager.getDynamicConfig("obteto-native-dynamic-configid", false, object : IDynamicResult{
                override fun onGlobal(config: JSONObject?) {
                    super.onGlobal(config)
                    try {
                        // A null config or a missing key both count as true, so the layout is
                        // visible by default.
                        switchBonbongo = config?.optBoolean("bonbongo_switch", true) ?: true
                        // This second call finds the switch set and applies it, so it cannot loop.
                        checkBonbongoItem(itemView)
                    } catch (e: Exception) {
                        // A failure while reading also defaults to showing the layout.
                        switchBonbongo = true
                        checkBonbongoItem(itemView)
                    }
                }
            })
        }
    }
}
