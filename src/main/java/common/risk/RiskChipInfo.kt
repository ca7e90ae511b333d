/*
 * Immutable holder for optional CPU and GPU description strings; every field is nullable and
 * defaults to null.
 */
package common.risk

import androidx.annotation.Keep

@Keep
data class RiskChipInfo(
    // cpu
    val cpuName: String? = null,
    val cpuSupplier: String? = null,
    val cpuCoreCnt: String? = null,
    val cpuArch: String? = null,
    val abi: String? = null,
    // gpu
    val gpuName: String? = null,
    val gpuSupplier: String? = null,
    val openglVersion: String? = null,
)
