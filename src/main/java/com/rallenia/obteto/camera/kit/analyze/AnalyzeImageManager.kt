/*
 * Publishes image-analysis results under the key "AnalyzeImage" to the receivers of a bound
 * NodesServer, on the render thread. A server is attached through bindServer, and each result
 * later arrives through send. send casts the payload to AnalyzeImageData and walks the server's
 * receivers. Only receivers that implement NodesAnalyzeImageReceiver and return true from
 * isAnalyzeImageRequired get onAnalyzeImage. recycle passes AnalyzeImageData payloads to their own
 * recycle and ignores any other type.
 */
package com.rallenia.obteto.camera.kit.analyze

import com.rallenia.obteto.camera.core.nodes.NodesNormalProvider
import com.rallenia.obteto.camera.core.nodes.NodesProvider
import com.rallenia.obteto.camera.core.nodes.NodesServer
import com.rallenia.obteto.camera.preview.arch.DetectData
import com.rallenia.obteto.camera.preview.arch.annotation.RenderThread
import com.rallenia.obteto.camera.preview.arch.data.frame.DetectFrameData
import com.rallenia.obteto.camera.preview.arch.data.frame.RenderFrameData
import com.rallenia.obteto.camera.preview.arch.eglengine.EglEngineListener
import com.rallenia.obteto.camera.preview.gles.EglCore
import com.rallenia.obteto.common.utils.Logger

class AnalyzeImageManager(
    var builder: Builder
) : NodesProvider, NodesNormalProvider, EglEngineListener {

    class Builder {
        fun build(): AnalyzeImageManager {
            return AnalyzeImageManager(this)
        }
    }

    private val tag = "AnalyzeImageManager"
    override fun isRequiredProcess(): Boolean {
        return true
    }

    override fun requestDataForDetect(): Int {
        return 1
    }

    override fun process(data: DetectFrameData?, detectData: DetectData?) {
    }

    @RenderThread
    private fun onDispatchAnalyzeImageData(data: AnalyzeImageData?, frameData: RenderFrameData) {
        // With no server bound, or after bindServer(null), the result is dropped without error.
        val server = this.nodesServer ?: return
        // The required flag is asked again for every result, so a receiver can switch delivery on
        // and off between frames.
        server.receivers.forEach {
            if (it is NodesAnalyzeImageReceiver && it.isAnalyzeImageRequired()) {
                (it as NodesAnalyzeImageReceiver).onAnalyzeImage(data, frameData)
            }
        }
    }

    // NodesProvider and Nodes are Java interfaces: their getters are overridden as functions.
    private var nodesServer: NodesServer? = null

    override fun getNodesServer(): NodesServer? = nodesServer

    override fun bindServer(server: NodesServer?) {
        nodesServer = server
    }

    /**
     * Name and provider key are the same constant, so the node is looked up and identified by one
     * string.
     */
    override fun getName(): String = getDetectedDataKey()

    override fun getProviderKey(): String = getDetectedDataKey()

    override fun send(data: Any?, renderFrameData: RenderFrameData) {
        // A null payload passes through as null, but any non-null payload of another type throws
        // ClassCastException here.
        onDispatchAnalyzeImageData(data as AnalyzeImageData?, renderFrameData)
    }

    override fun onEnginePrepareBefore() {}

    override fun onEngineStopBefore() {
        Logger.d(tag, "release CamRealtimeFilter")
    }

    override fun onEnginePrepareAfter(eglCore: EglCore?) {}

    private fun getDetectedDataKey(): String {
        return "AnalyzeImage"
    }

    override fun recycle(data: Any?) {
        if (data is AnalyzeImageData) {
            data.recycle()
        }
    }

}
