/*
 * Compares dotted version strings segment by segment and returns a signed difference, not only -1,
 * 0 or 1.
 */
package com.rallenia.obteto.yac.ftdevicefinger.core.utils

internal class VersionUtils {

    companion object {
        @Throws(Exception::class)
        fun compareVersion(version1: String?, version2: String?): Int {
            if (version1 == null || version2 == null) {
                throw Exception("compareVersion error:illegal params.")
            }
            var isEqual =0
            val versionStr1 = version1.split("\\.".toRegex()).toTypedArray() //注意此处为正则匹配，不能用"."；
            val versionStr2 = version2.split("\\.".toRegex()).toTypedArray()
            val min = Math.min(versionStr1.size, versionStr2.size)
            var diff = 0
            var i = 0
            while (i < min) {
                // Length decides first, so a longer numeric segment ranks higher: "1.10" against
                // "1.9" stops here with 1.
                diff = versionStr1[i].length - versionStr2[i].length
                if (diff != 0) {
                    isEqual = diff
                    break
                }
                // Segments of equal length compare as text, which matches numeric order for digit
                // strings of the same length.
                isEqual = versionStr1[i].compareTo(versionStr2[i])
                if (isEqual != 0) {
                    break
                }
                i++
            }
            // When every shared segment matches, the version with more segments ranks higher:
            // "1.2.0" against "1.2" gives 1.
            isEqual = if (isEqual != 0) isEqual else versionStr1.size - versionStr2.size
            return isEqual
        }
    }
}
