package com.ralvifen.service.camera

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import com.ralvifen.service.app.IAppService

/**
 * Service contract for supplying the camera screen as a fragment; the service name may be null.
 */
@Keep
interface ICameraService : IAppService {

    /**
     * return the name of this service.
     *
     */
    fun getServiceName(): String?

    /**
     * return camera fragment.
     *
     */
    fun getCameraFragment(): Fragment
}
