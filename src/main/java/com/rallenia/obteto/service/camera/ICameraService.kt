/*
 * Service contract for the camera module, exposing its service name and a Fragment that callers
 * can embed.
 */
package com.rallenia.obteto.service.camera

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.rallenia.obteto.service.app.IAppService

/**
 * @description: 相机模块服务
 */

@Keep
interface ICameraService : IAppService {
    val serviceName: String
    val cameraFragment: Fragment

}
