package service.media.audio

import android.content.Context
import com.rallenia.obteto.local.MainApp
import java.io.File

/**
 * obteto 音频文件缓存管理工具类
 */
object ObtetoAudioFileManager {

    /**
     * 检查缓存如果有缓存返回本地文件路径
     * <p>
     * 注: 无缓存时执行回调，并返回原路径
     *
     * @param [path] 网络路径或者本地路径
     * @param [fileExtension] 新分配的文件名后缀
     * @param [execWhenNotExist] 文件不存在时执行，参数为新文件路径
     * @return [String] 本地文件路径(有缓存返回本地路径: 反之返回原路径)
     */
    fun checkCacheAndReturn(path: String, fileExtension: String = "",
                            execWhenNotExist: ((String) -> Unit)?): String {

        // A local path maps to itself, so its own existence decides the result.
        val newPath = getLocalFilePath(MainApp.getInstance().applicationContext, path, fileExtension)

        // Only existence is checked, so a partly written file at the cache path is returned as a
        // hit.
        return if (File(newPath).exists()) {
            newPath
        } else {
            // The callback receives the cache path that should be filled, but the caller still
            // gets the original path for this call.
            execWhenNotExist?.invoke(newPath)
            path
        }
    }

    /**
     * 检查本地缓存
     * <p>
     * 注: 只能检查本地路径
     *
     * @param [path]  文件路径
     * @return [Boolean] 文件是否存在
     */
    fun checkLocalCache(path: String): Boolean {
        // Any path starting with "http", including "https", is rejected here rather than mapped to
        // a cache path.
        if (path.startsWith("http")) {
            throw IllegalArgumentException("path must be local path , current path = " + path + " ")
        } else {
            val localFile = File(path)
            return localFile.exists()
        }
    }

    /**
     * 获取本地缓存下的文件路径
     * <p>
     * 注: 本方法只转换路径规则, 根据网络路径生成本地路径
     *
     * @param [path] 网络路径或者本地路径
     * @param [fileExtension] 新分配的文件名后缀
     * @return [String] 本地文件路径
     */
    fun getLocalFilePath(context: Context, path: String, fileExtension: String = ""): String {

        //本地缓存文件夹
        val localCacheDir = context.cacheDir.absolutePath + "/temp"

        //如果是网络地址则替换为本地缓存路径
        return if (path.startsWith("http")) {

            //截取云上文件名字(去掉参数)
            val fileName =

                if (path.indexOf("?") == -1)
                    // The slice keeps the leading "/", so it joins the cache dir directly; a URL
                    // ending in "/" yields an empty file name and maps to the cache dir itself.
                    path.substring(path.lastIndexOf("/"))
                else
                    path.substring(0, path.indexOf("?")).let { it.substring(it.lastIndexOf("/")) }

            //本地缓存文件路径
            localCacheDir + fileName + if (fileExtension.isEmpty()) "" else ".$fileExtension"

        } else
            path
    }
}
