/*
 * Service contract for the gallery module, exposing its service name and a Fragment to embed.
 */
package com.rallenia.obteto.service.gallery

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.rallenia.obteto.service.app.IAppService

@Keep
interface IGalleryService : IAppService {
    val serviceName: String
    val galleryFragment: Fragment

}
