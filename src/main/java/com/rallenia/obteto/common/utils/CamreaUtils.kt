/*
 * Collects each camera's lens facing and sensor pixel-array size from camera2 into a process-wide
 * list. Every public query first calls tryInit, then counts or searches that list for back-facing
 * or front-facing cameras.
 */
package com.rallenia.obteto.common.utils

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

object CamreaUtils {

    /** 相机内容检测 */
    private val cameras = arrayListOf<CameraHardwareInfo>()

    private fun tryInit(ctx: Context) {
        // The list is filled only once. If no camera yields data, it stays empty and every later
        // query scans the cameras again.
        if (cameras.isNotEmpty()) return
        val cameraManager: CameraManager = ctx.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        for (id in cameraManager.cameraIdList) {
            try {
                val characteristics: CameraCharacteristics = cameraManager.getCameraCharacteristics(id)
                // Cameras that report no facing are skipped. Exceptions are caught per camera, so
                // one failing camera does not stop the others from being scanned.
                val facing = characteristics[CameraCharacteristics.LENS_FACING] ?: continue

                // A Size prints as width x height, for example "4000x3000". A missing key prints
                // as "null".
                val resolution = characteristics[CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE].toString()
                cameras += CameraHardwareInfo(id, facing, resolution)
            } catch (_: Exception) {}
        }
    }

    /**
     * run on tryInit's Unit result only makes sure initialisation happens before the count.
     */
    fun getBackCameraCount(ctx: Context) = tryInit(ctx).run {
        cameras.count { it.type == CameraCharacteristics.LENS_FACING_BACK }
    }

    fun getBackCameraResolution(ctx: Context) = tryInit(ctx).run {
        // Gives the first matching camera in cameraIdList order, or "" if there is none.
        cameras.firstOrNull { it.type == CameraCharacteristics.LENS_FACING_BACK }?.resolution ?: ""
    }

    fun getFrontCameraCount(ctx: Context) = tryInit(ctx).run {
        cameras.count { it.type == CameraCharacteristics.LENS_FACING_FRONT }
    }

    fun getFrontCameraResolution(ctx: Context) = tryInit(ctx).run {
        cameras.firstOrNull { it.type == CameraCharacteristics.LENS_FACING_FRONT }?.resolution ?: ""
    }
}
