/*
 * Implemented by nodes that want analysis results: the manager checks isAnalyzeImageRequired
 * before every onAnalyzeImage call.
 */
package com.rallenia.obteto.camera.kit.analyze

import com.rallenia.obteto.camera.preview.arch.annotation.RenderThread
import com.rallenia.obteto.camera.preview.arch.data.frame.RenderFrameData

interface NodesAnalyzeImageReceiver {
    fun isAnalyzeImageRequired():Boolean

    @RenderThread
    fun onAnalyzeImage(data: AnalyzeImageData?, renderFrameData: RenderFrameData?)
}
