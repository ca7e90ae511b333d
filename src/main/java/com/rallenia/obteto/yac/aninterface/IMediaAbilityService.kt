/*
 * Abstract ZapService that gathers stateless media abilities: starting named activities or
 * fragments with a Bundle, and opening image previews. Subclasses implement the navigation and
 * preview calls, while the lifecycle hooks do nothing.
 */
package com.rallenia.obteto.yac.aninterface

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.yac.core.zap.ZapService

/**
 * 媒体能力接口
 * 将业务能力下有关媒体相关无状态业务能力收敛到此接口
 *
 */
abstract class IMediaAbilityService: ZapService() {
    companion object {
        const val name = "MediaAbilityService"
    }

    abstract fun startActivity(name: String, bundle: Bundle)
    /**
     * id defaults to 0 when callers leave it out.
     */
    abstract fun startFragment(name: String, bundle: Bundle, id: Int = 0)
    abstract fun startActivityForResult(name: String, bundle: Bundle, launcher: ActivityResultLauncher<*>)
    /**
     * Overloaded with a request code for callers that do not hold an ActivityResultLauncher.
     */
    abstract fun startActivityForResult(name: String, bundle: Bundle, requestCode: Int)

    /**
     * Short form with position defaulting to 0; the long overload below also passes the clicked
     * RecyclerView, a source view id getter and the clicked image views.
     */
    abstract fun goPreview(
        itemList: List<*>?,
        view: ImageView?,
        bundle: Bundle?,
        position: Int = 0
    )

    abstract fun goPreview(
        itemList: List<*>?,
        view: ImageView?,
        bundle: Bundle?,
        position: Int,
        clickRecyclerView: RecyclerView?,
        sourceImageViewIdGet: Any?,
        clickImageViews: List<*>? = null
    )

    override fun onInit() {

    }

    override fun onExit() {

    }
}
