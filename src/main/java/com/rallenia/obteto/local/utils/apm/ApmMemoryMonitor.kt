/*
 * Reads memory figures in two ways. Total device memory comes from the first line of
 * /proc/meminfo. A process's running memory is the sum of seven summary stats from
 * Debug.MemoryInfo, where each stat that ApmUtil.isDigit rejects counts as zero.
 */
package com.rallenia.obteto.local.utils.apm

import android.annotation.TargetApi
import android.os.Debug
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException

object ApmMemoryMonitor {

    @TargetApi(android.os.Build.VERSION_CODES.N)
    fun convertToLong(number: String?, defaultValue: Long): Long {
        return if (ApmUtil.isDigit(number)) {
            number.toString().toLong()
        } else defaultValue
    }

    /**
     * 读取/proc/meminfo首行的内存总量(kB)
     */
    fun getMemTotal(): Long {
        var line: String? = null
        var br: BufferedReader? = null
        try {
            // The buffer is 8 chars, but only the first line is read.
            br = BufferedReader(FileReader("/proc/meminfo"), 8)
            line = br.readLine()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                br?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Takes the text between ':' and the first 'k' and trims it; for example "MemTotal:
        // 3809036 kB" gives 3809036. If the read failed, line is null and the !! throws.
        return line!!.substring(line.indexOf(':') + 1, line.indexOf('k')).trim { it <= ' ' }.toLong()
    }

    /**
     * 获取进程使用的内存
     */
    @TargetApi(android.os.Build.VERSION_CODES.M)
    fun getRunningMemory(mi: Debug.MemoryInfo): Long {
        var runningMemory = 0L
        try {
            // Each stat arrives as a string and goes through convertToLong, so any value it
            // rejects adds 0 to the sum.
            val vss = mi.getMemoryStat("summary.private-other")
            val system = mi.getMemoryStat("summary.system")
            val code = mi.getMemoryStat("summary.code")
            val stack = mi.getMemoryStat("summary.stack")
            val graphics = mi.getMemoryStat("summary.graphics")
            val nativeHeap = mi.getMemoryStat("summary.native-heap")
            val java = mi.getMemoryStat("summary.java-heap")
            // The result is the plain sum in the stats' own unit; for example java 20000 plus
            // native-heap 15000 with the rest 0 gives 35000. Any exception above leaves the result
            // at 0.
            runningMemory = convertToLong(java, 0L) + convertToLong(vss, 0L) + convertToLong(nativeHeap, 0L) + convertToLong(graphics, 0L) + convertToLong(stack, 0L) + convertToLong(code, 0L) + convertToLong(system, 0L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return runningMemory
    }

}
