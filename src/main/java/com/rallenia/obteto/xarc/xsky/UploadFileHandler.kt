/*
 * Writes uploaded data from local HTTP requests into a folder under the app's external cache
 * directory. It answers with a JSON object whose result holds either the stored file's absolute
 * path or an error text. Each public handler first requires non-empty Content-Type, file_name and
 * file_path headers. The JSON and string handlers decode a Base64 payload in one step, while the
 * multipart handler checks the content type and then streams the parts through handRequestReal.
 * All of them resolve the target through checkAndCreateFile, which replaces any existing file of
 * the same name.
 */
package com.rallenia.obteto.xarc.xsky

import android.util.Base64
import com.koushikdutta.async.http.body.JSONObjectBody
import com.koushikdutta.async.http.body.MultipartFormDataBody
import com.koushikdutta.async.http.body.StringBody
import com.koushikdutta.async.http.server.AsyncHttpServerRequest
import com.koushikdutta.async.http.server.AsyncHttpServerResponse
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream

class UploadFileHandler {
    /**
     * Resolves file_path relative to the cache directory and fileName inside that folder. It
     * creates missing folders and deletes an existing target, so the caller writes a fresh file.
     * If either path escapes the cache directory it throws IllegalArgumentException, which each
     * caller turns into a code 1 reply.
     */
    private fun checkAndCreateFile(fileName: String, filePath: String): File {
        val dir = APP.app().appContext.externalCacheDir
        val baseDir = File("${dir?.absolutePath}")
        val folder = File("${dir?.absolutePath}/$filePath")
        val target = File(folder, fileName)
        // The folder may equal the cache directory itself (a file_path such as "."), but the
        // target must lie strictly below it, so a file name like "../x" is refused.
        if (!isInside(baseDir, folder, true) || !isInside(baseDir, target, false)) {
            throw IllegalArgumentException("invalid file path or file name")
        }
        val file = folder.apply { if (!exists()) mkdirs() }
        val storeFile = target.also { if (it.exists()) it.delete() }
        return storeFile
    }

    /**
     * Compares canonical paths, so ".." segments are resolved before the check, and the trailing
     * separator stops a sibling prefix from matching. For example, with base /c the candidate
     * /c/a/../b becomes /c/b, which starts with "/c/" and passes, while /cx does not start with
     * "/c/" and fails.
     */
    private fun isInside(baseDir: File, candidate: File, allowSame: Boolean): Boolean {
        val basePath = baseDir.canonicalPath
        val candidatePath = candidate.canonicalPath
        if (allowSame && candidatePath == basePath) return true
        return candidatePath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
    }

    /**
     * Builds the reply body for every handler here: code 0 with the stored path in result on
     * success, and code 1 with an error text in result on failure.
     */
    private fun createResponseJson(
        code: Int = 0,
        msg: String = "",
        tips: String = "",
        result: String = ""
    ): JSONObject {
        return JSONObject().put("code", code).put("msg", msg).put("tips", tips).put("result", result)
    }

    /**
     * Streams a multipart body into storeFile. The output stream is opened before the body is
     * read, part data is written as it arrives, and the stream is closed and the path returned
     * only when the whole request ends.
     */
    private fun handRequestReal(
        request: AsyncHttpServerRequest,
        response: AsyncHttpServerResponse,
        fileName: String,
        filePath: String
    ) {
        try {
            val storeFile = checkAndCreateFile(fileName, filePath)
            val write = FileOutputStream(storeFile)
            // If the body is not multipart form data, the stream just opened is closed before the
            // exception reaches the outer catch and becomes a code 1 reply.
            val formData = try {
                request.getBody<MultipartFormDataBody>()
            } catch (e: Exception) {
                write.close()
                throw e
            }
            // Runs once per part. For a file part it points the data callback at the open stream,
            // so each file part's bytes are appended to the same storeFile in arrival order.
            formData.setMultipartCallback { part ->
                if (part.isFile) {
                    formData.setDataCallback { emitter, bb ->
                        "file write size ${bb.remaining()}"
                        write.write(bb.allByteArray)
                        bb.recycle()
                    }
                } else if (formData.dataCallback == null) {
                    formData.setDataCallback { emitter, bb ->
                        write.write(bb.allByteArray)
                        bb.recycle()
                    }
                    formData.setEndCallback {
                        try {
                            write.close()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // The success reply is sent here rather than right after setup, because the file is
            // complete only once the request body has fully arrived.
            request.setEndCallback {
                try {
                    write.close()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                response.send(createResponseJson(0, "", "", storeFile.absolutePath))
            }
        } catch (e: Exception) {
            // Covers path rejection, failures opening the file and a non-multipart body; a null
            // message falls back to "error".
            response.send(createResponseJson(1, "", "", e.message ?: "error"))
        }
    }

    /**
     * Expects a JSON body whose "file" field holds Base64 text; a missing field gives an empty
     * string. The Content-Type header must be present, but its value is not checked here.
     */
    fun handleJsonFile(request: AsyncHttpServerRequest, response: AsyncHttpServerResponse) {
        val contentType = request.headers?.get("Content-Type") ?: ""
        val fileName = request.headers?.get("file_name") ?: ""
        val filePath = request.headers?.get("file_path") ?: ""
        if (contentType.isEmpty() || fileName.isEmpty() || filePath.isEmpty()) {
            response.send(
                createResponseJson(
                    1,
                    "",
                    "",
                    "content type or file info is empty"
                )
            )
            return
        }

        try {
            val jsonBody = request.getBody<JSONObjectBody>()
            val fileBase64 = jsonBody.get().optString("file")
            // Accepts either bare Base64 or a data URL. For example, "data:image/png;base64,QUJD"
            // splits into two pieces and the second one, "QUJD", is decoded; text with two or more
            // commas splits into three or more pieces and is refused.
            val fileBase64Array = fileBase64.split(",")
            if (fileBase64Array.isEmpty() || fileBase64Array.size > 2) {
                response.send(createResponseJson(1, "", "", "error base 64"))
                return
            }
            val fileBase64Str = if (fileBase64Array.size == 1) fileBase64Array[0]
            else fileBase64Array[1]

            // The path is checked only after the payload format passes, so a badly split payload
            // creates no folder or file.
            val storeFile = checkAndCreateFile(fileName, filePath)
            val decoded = Base64.decode(fileBase64Str, Base64.DEFAULT)
            storeFile.writeBytes(decoded)
            response.send(createResponseJson(0, "", "", storeFile.absolutePath))
        } catch (e: Exception) {
            response.send(createResponseJson(1, "", "", e.message.toString()))
        }
    }

    fun handleStringFile(request: AsyncHttpServerRequest, response: AsyncHttpServerResponse) {
        val contentType = request.headers?.get("Content-Type") ?: ""
        val fileName = request.headers?.get("file_name") ?: ""
        val filePath = request.headers?.get("file_path") ?: ""
        if (contentType.isEmpty() || fileName.isEmpty() || filePath.isEmpty()) {
            response.send(
                createResponseJson(
                    1,
                    "",
                    "",
                    "content type or file info is empty"
                )
            )
            return
        }

        try {
            val stringBody = request.getBody<StringBody>()
            // Follows the same flow as handleJsonFile, except that the whole raw body is taken as
            // the Base64 text.
            val fileBase64 = stringBody.get()
            val fileBase64Array = fileBase64.split(",")
            if (fileBase64Array.isEmpty() || fileBase64Array.size > 2) {
                response.send(createResponseJson(1, "", "", "error base 64"))
                return
            }
            val fileBase64Str = if (fileBase64Array.size == 1) fileBase64Array[0]
            else fileBase64Array[1]

            val storeFile = checkAndCreateFile(fileName, filePath)
            val decoded = Base64.decode(fileBase64Str, Base64.DEFAULT)
            storeFile.writeBytes(decoded)
            response.send(createResponseJson(0, "", "", storeFile.absolutePath))
        } catch (e: Exception) {
            response.send(createResponseJson(1, "", "", e.message.toString()))
        }
    }

    fun handleUploadFiles(request: AsyncHttpServerRequest, response: AsyncHttpServerResponse) {
        val contentType = request.headers?.get("Content-Type") ?: ""
        val fileName = request.headers?.get("file_name") ?: ""
        val filePath = request.headers?.get("file_path") ?: ""
        if (contentType.isEmpty() || fileName.isEmpty() || filePath.isEmpty()) {
            response.send(
                createResponseJson(
                    1,
                    "",
                    "",
                    "content type or file info is empty"
                )
            )
            return
        }

        var typeCheck = 0
        // Both markers must appear among the semicolon-separated pieces. For example,
        // "multipart/form-data; boundary=xyz" gives two trimmed pieces that are counted once each,
        // reaching 2 and passing, while "multipart/form-data" alone reaches 1 and is refused.
        val contentTypeArray = contentType.split(";")
        contentTypeArray.iterator().forEach {
            val trim = it.trim()
            if (trim.startsWith("multipart/form-data")) typeCheck++
            if (trim.startsWith("boundary")) typeCheck++
        }
        if (typeCheck < 2) {
            response.send(
                createResponseJson(
                    1,
                    "",
                    "",
                    "contentType not contain multipart/form-data or boundary"
                )
            )
            return
        }

        // The header and content-type checks above have passed, so only path and body errors
        // remain for handRequestReal to report.
        handRequestReal(request, response, fileName, filePath)
    }
}
