/*
 * Deletes up to four composite source and output files, passing each nullable path directly to
 * FileUtils.deletedFile.
 */
package com.rallenia.obteto.editor.image

import com.rallenia.obteto.common.utils.FileUtils

internal fun deleteCompositeFiles(
    finalImagePath: String?,
    finalVideoPath: String?,
    preImagePath: String?,
    preVideoPath: String?,
) {
    FileUtils.deletedFile(finalImagePath)
    FileUtils.deletedFile(finalVideoPath)
    FileUtils.deletedFile(preImagePath)
    FileUtils.deletedFile(preVideoPath)
}
