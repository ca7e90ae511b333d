/*
 * Counts front and back cameras and reports their sensor resolutions through the camera2 service.
 * Every public method calls tryInit first, which fills the shared cameras list on first use and
 * reuses it on later calls. Counts and lookups then compare each entry's type with the LENS_FACING
 * constants.
 */
package com.ralvifen.common.utils

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

object CamreaUtils {

    /**
     * Held for the life of the process; it is refilled only while empty, so a device with no
     * usable cameras is queried again on each call.
     */
    private val cameras = arrayListOf<CameraHardwareInfo>()

    private fun tryInit(ctx: Context) {
        if (cameras.isNotEmpty()) return

        val manager1 = ctx.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val idList = manager1.cameraIdList

        for (id in idList) {
            try {
                val characteristics = manager1.getCameraCharacteristics(id)
                val type = characteristics.get(CameraCharacteristics.LENS_FACING)

                // A camera with no lens-facing value is left out, and so is any camera whose
                // characteristics lookup throws.
                if (type == null) continue

                val sensorSize = characteristics.get(
                    CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE
                )

                // Uses the Size string form, width and height joined by "x", e.g. "4032x3024".
                val resolution = sensorSize.toString()

                val device = CameraHardwareInfo(
                    id = id,
                    type = type,
                    resolution = resolution
                )
                cameras.add(device)
            } catch (e: Exception) {
            }
        }
    }

    fun getFrontCameraCount(ctx: Context): Int {
        tryInit(ctx)
        var count = 0
        for (cam in cameras) {
            if (cam.type == CameraCharacteristics.LENS_FACING_FRONT) count++
        }

        return count
    }

    fun getBackCameraCount(ctx: Context): Int {
        tryInit(ctx)
        var count = 0
        for (cam in cameras) {
            if (cam.type == CameraCharacteristics.LENS_FACING_BACK) count++
        }
        return count
    }

    fun getBackCameraResolution(ctx: Context): String {
        tryInit(ctx)
        for (cam in cameras) {
            // Returns the first back-facing camera in cameraIdList order, or "" if there is none.
            if (cam.type == CameraCharacteristics.LENS_FACING_BACK) {
                return cam.resolution
            }
        }
        return ""
    }

    fun getFrontCameraResolution(ctx: Context): String {
        tryInit(ctx)
        for (cam in cameras) {
            if (cam.type == CameraCharacteristics.LENS_FACING_FRONT) return cam.resolution
        }
        return ""
    }
}
