package com.ralvifen.service.gallery

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import com.ralvifen.service.app.IAppService

/**
 * Service contract for supplying the gallery screen as a fragment; the service name may be null.
 */
@Keep
interface IGalleryService : IAppService {
    /**
     * return the name of this service.
     *
     */
    fun getServiceName(): String?

    /**
     * return gallery fragment.
     *
     */
    fun getGalleryFragment(): Fragment
}
