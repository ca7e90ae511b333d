/*
 * Queries device images when run and groups them into folders for a FolderLoadListener. run
 * collects the MediaStoreQuery results and passes them to getImageFolder. That method builds an
 * all-images folder from a copy sorted newest first, plus one folder per folderId, then orders the
 * folders by image count, largest first. Nothing here starts a thread, so the callback fires on
 * whichever thread executes run.
 */
package com.ralvifen.local.imagepicker

import android.content.Context
import com.rallenia.obteto.R
import unnamed.FolderLoadListener
import unnamed.ImageFolder
import unnamed.ImageItem
import unnamed.MediaQueryResult
import unnamed.MediaStoreQuery

class ImageLoadTask(val context: Context, val callback: FolderLoadListener?) : Runnable {
    /**
     * Declared nullable but always constructed here.
     */
    private val mediaQuery: MediaQueryResult? = MediaStoreQuery(context)


    companion object {
        // “全部图片”文件夹的Key
        private const val ALL_IMAGE_KEY = -1
    }

    fun getImageFolder(context: Context, list: ArrayList<ImageItem?>?): List<ImageFolder> {
        // 所有文件夹合集，用来装载一下封装过的文件夹
        val folders = ArrayList<ImageFolder>()
        // 对传过来的原始数据，根据Key(folders)，进行区分
        // 每个Key对应一个对象(ImageFolder)，这样来规类相册下的各个文件夹格式数据了
        val folderMap = HashMap<Int?, ImageFolder?>()

        // 使之它更加安全（避免导致原数据，被修改）
        // 主要是为了弄一个，副本，用来排序（根据图片时间，倒序排列，最新的照片，最前面）
        val safeCopy = ArrayList<ImageItem?>()
        if (list != null) {
            safeCopy.addAll(list)
        }
        // 排序一下（倒序排列，即：时间数字更大的，排列在集合最前面)
        safeCopy.sortWith(Comparator { obj: ImageItem?, other: ImageItem? ->
            if ((obj?.dateAdded() ?: 0L) > (other?.dateAdded() ?: 0L)) return@Comparator -1
            if ((obj?.dateAdded() ?: 0L) < (other?.dateAdded() ?: 0L)) return@Comparator 1
            return@Comparator 0
        })

        // 添加一个“全部图片”的文件夹(意思是这个文件表示一个拥有全部图片的文件夹)
        if (!safeCopy.isEmpty()) {
            // The cover is the newest image's path, and the folder holds safeCopy itself, not a
            // further copy.
            val allKeyFolder = ImageFolder(ALL_IMAGE_KEY, context.getString(R.string.all_image_folder), safeCopy[0]?.path(), safeCopy)
            folderMap[ALL_IMAGE_KEY] = allKeyFolder
        }

        // 将所有图片，分配到 “全部图片” 下的各个文件夹
        if (list != null && !list.isEmpty()) {
            // This loop walks the unsorted input, so each folder's images keep the input order,
            // not newest first.
            val count = list.size
            for (i in 0 until count) {
                val image = list[i]
                // A null image, or one without a folder id, falls into folder key 0.
                val folderKey = image?.folderId() ?: 0
                var imageFolder = folderMap[folderKey]

                // 如果当前Key为空，那么表示当前文件夹(数据类型)还没有创建
                if (imageFolder == null) {
                    // The first image seen for a key sets that folder's name and cover path.
                    imageFolder = ImageFolder(folderKey, image?.folderName(), image?.path(), ArrayList<ImageItem?>())
                    folderMap[folderKey] = imageFolder
                }

                // 把当前图片加到其对应的文件夹（集合）中
                val item = imageFolder.images()
                item?.add(image)
                // The list is appended to, then written back into the folder.
                imageFolder.updateImages(item)
            }
        }

        // 当前folderMap中，已经包含当前图片文件夹汇总所有数据(每一项，对应有一个对应的Key)

        // 把原始数据，放入新的容器
        for (folderKey in folderMap.keys) {
            val folder = folderMap[folderKey]
            if (folder != null) {
                folders.add(folder)
            }
        }

        // folders容器中，已经是文件夹，每一项代表一个文件夹数据
        // 根据每个文件夹下图片个数的多少，来进行排序
        folders.sortWith(Comparator { lhs: ImageFolder, rhs: ImageFolder ->
            if (lhs.images().size > rhs.images().size) return@Comparator -1
            if (lhs.images().size < rhs.images().size) return@Comparator 1
            return@Comparator 0
        })

        return folders
    }



    override fun run() {

        val allLocalImages = ArrayList<ImageItem?>()

        mediaQuery?.queryImages()?.let {
            allLocalImages.addAll(it)
        }

        // An empty or null query gives an empty list, with no all-images folder.
        val folders = getImageFolder(context, allLocalImages)
        callback?.onFoldersLoaded(folders)
    }
}
