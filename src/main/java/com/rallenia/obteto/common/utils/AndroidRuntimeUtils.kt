/*
 * Runs a shell command and returns the first line of its standard output.
 */
package com.rallenia.obteto.common.utils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object AndroidRuntimeUtils {

    @Throws(IOException::class)
    fun exec(cmd: String): String {
        var process: Process? = null
        var inputStream: InputStream? = null
        var line = ""
        // The command starts outside the try block, so a failure to start it propagates as
        // IOException.
        process = Runtime.getRuntime().exec(cmd)
        inputStream = process.inputStream
        try {
            // Only the first line of output is read; the rest of the output is left unread.
            val readLine = BufferedReader(InputStreamReader(process.inputStream)).readLine()
            return readLine
        } catch (ex: Exception) {
        } finally {
            try {
                inputStream.close()
            } catch (ex: Exception) {
            }
        }
        // Reached only when reading fails: the exception is dropped and the empty string is
        // returned.
        return line
    }

}
