/*
 * Holds an update response: a status code and text, a generic echo payload, and a list of package
 * entries, each with version, times, checksum and download URL. All fields are nullable and
 * default to null, and @Keep stops shrinking from removing or renaming them.
 */
package com.ralvifen.xarc.xbase.update

import androidx.annotation.Keep

@Keep
open class UpdateInfo<T> {

    var code: Int? = null
    var echo_data: T? = null
    var status: String? = null
    var result: List<ResultInfo>? = null

    companion object

    @Keep
    class ResultInfo(
            var package_id: Int? = null,
            var package_version: String? = null,
            var platform_id: Int? = null,
            var create_time: String? = null,
            var update_time: String? = null,
            var md5: String? = null,
            var download_url: String? = null,
            var note: String? = null,
            var status: Int? = null,
            var extra: String? = null
    )
}
