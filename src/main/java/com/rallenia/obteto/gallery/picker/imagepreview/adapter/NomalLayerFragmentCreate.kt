/*
 * Provides the overlay for one page of an OpenImage preview, with close, back, download and "more"
 * controls, an optional description and an optional voice bubble. onCreate reads a JSON preview
 * config from the arguments and falls back to defaults. onViewCreated wires the buttons and sets
 * bar visibility from the current item's showType, reading currentItem as it stands at that
 * moment. The select-media listener keeps currentItem up to date, and every action (download,
 * report, delete) reads it when it runs. Video saving asks for storage permission first; the more
 * menu builds its rows from showType and routes the choice through handleItemClick.
 */
package com.rallenia.obteto.gallery.picker.imagepreview.adapter

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.FragmentManager
import com.flyjingfish.openimagelib.BaseInnerFragment
import com.flyjingfish.openimagelib.OpenImageConfig
import com.flyjingfish.openimagelib.beans.OpenImageUrl
import com.flyjingfish.openimagelib.listener.OnItemClickListener
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.Const
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.ui.bean.SystemDialogBean
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemListDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.FileUtil
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.gallery.databinding.FragmentNomalLayerCreateBinding
import com.rallenia.obteto.gallery.picker.imagepreview.model.BasePreviewConfigModel
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.post.util.StatusDownload
import com.rallenia.obteto.local.view.StreamAudioView
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import org.apache.commons.io.FileUtils
import org.json.JSONObject
import zap.unity.UnityRequest
import java.io.File

class NomalLayerFragmentCreate: BaseInnerFragment() {
    internal val binding: FragmentNomalLayerCreateBinding by lazy { FragmentNomalLayerCreateBinding.inflate(layoutInflater) }
    private var configModel = BasePreviewConfigModel()
    private var currentItem: PhotoInfo? = null
    /**
     * Created lazily with the child fragment manager, so the first download or downloadVideo call
     * builds it after the fragment is attached.
     */
    private val statusDownload: StatusDownload by lazy { StatusDownload(childFragmentManager) }
    private var isHide = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, an empty string, malformed JSON and a JSON "null" (fromJson returns
        // null) all end in a default BasePreviewConfigModel, so configModel is never left unset.
        arguments?.getString("key_preview_config")?.also {
            if (it.isEmpty()){
                configModel = BasePreviewConfigModel()
            }else{
                try {
                    //通过com.google.gson.reflect.TypeToken 获取到你对应的type
                    val type = object : TypeToken<BasePreviewConfigModel>() {}.type
                    //json 转 Bean模型
                    configModel = GsonUtil.gson.fromJson<BasePreviewConfigModel>(it, type) ?: BasePreviewConfigModel()
                }catch (e: Exception){
                    configModel = BasePreviewConfigModel()
                    e.printStackTrace()
                }
            }
        }?:kotlin.run { configModel = BasePreviewConfigModel() }
        OpenImageConfig.d().t(false)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * The close icon shows only at scale exactly 1f and is hidden at any other scale while the
     * drag-to-close gesture moves the page.
     */
    override fun onTouchClose(scale: Float) {
        super.onTouchClose(scale)
        if (scale == 1f) {
            binding.ivClose.visibility = View.VISIBLE
        } else {
            binding.ivClose.visibility = View.GONE
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivDownload.run {
            visibility = if (configModel.showDownload) View.VISIBLE
            else View.GONE
            setOnSafeClickListener {
                // Videos go through downloadVideo for its permission and local-file handling.
                // Images go straight to StatusDownload with type 0 and the image path.
                if (currentItem?.isVideo == true){
                    downloadVideo(currentItem?.sourceVideoPath)
                }else{
                    statusDownload.downloadStatus(0,currentItem?.sourceImagePath,null){
                        // getString needs an attached context, and the callback can arrive after
                        // the fragment is detached, so the toast is skipped in that case.
                        if(isAdded)
                            ToastUtils.show(getString(R.string.global_share_chat_toast_saved))
                    }
                }
            }
        }
        binding.ivClose.setOnSafeClickListener {
            close()
        }
        binding.ivBack.setOnSafeClickListener {
            close()
        }
        binding.ivMore.setOnSafeClickListener {
            showSystemListDialog(childFragmentManager, requireContext())
        }
        // Each media selection replaces currentItem, and the cast assumes every item in the
        // preview is a PhotoInfo.
        addOnSelectMediaListener { uri, position ->
            currentItem = uri as PhotoInfo
        }
        addOnItemClickListener(object: OnItemClickListener {
            override fun onItemClick(fragment: BaseInnerFragment, openImageUrl: OpenImageUrl, position: Int) {
                close()
            }
        })
        // A null item or null text counts as length 0, which hides the description.
        // ScrollingMovementMethod lets long text scroll inside the view.
        if(currentItem?.contentText?.length?:0>0){
            binding.tvDesc.makeVisible()
            binding.tvDesc.text = currentItem?.contentText
            binding.tvDesc.movementMethod = ScrollingMovementMethod.getInstance()
        }else{
            binding.tvDesc.makeGone()
        }
        if(currentItem?.audioModel!=null){
            val mUrl  = currentItem?.audioModel?.audioUrl
            if( mUrl.isNotNullOrEmpty() ){
                binding.layoutVoiceLayout.makeVisible()
                // An unparsable or null emotionColor falls back to a fixed color rather than
                // failing the bind.
                val mColor =  try{
                    Color.parseColor(currentItem?.audioModel?.emotionColor)
                }catch (e:Exception){
                    Color.parseColor("#FF0000")
                }
                // The url's hashCode string serves as the audio id. A null url would give the
                // string "null", but the isNotNullOrEmpty check above rules that out here.
                binding.layoutVoiceLayout.setBindData(StreamAudioView.StreamAudioData(mUrl?.hashCode().toString(),mUrl ?: "",
                    currentItem?.audioModel?.keyword ?: "", mColor, currentItem?.audioModel?.bubbleTreadUrl ?: ""))
                // Clicks the voice view once it is about to draw, so its click handler runs
                // without the user tapping.
                binding.layoutVoiceLayout.doOnPreDraw {
                    binding.layoutVoiceLayout.callOnClick()
                }
            }else{
                binding.layoutVoiceLayout.makeGone()
            }
        }else{
            binding.layoutVoiceLayout.makeGone()
        }
        // "report" and "more" show only the top bar with the more button. "close" shows the plain
        // bar but forces download off, even when the config enables it. "download" keeps the
        // config's download visibility. Any other or null type hides both bars.
        when (currentItem?.showType) {
            "report" -> {
                binding.clTop.makeGone()
                binding.clTopMore.makeVisible()
            }

            "more" -> {
                binding.clTop.makeGone()
                binding.clTopMore.makeVisible()
            }
            "close" -> {
                binding.clTop.makeVisible()
                binding.ivDownload.makeGone()
                binding.clTopMore.makeGone()
            }
            "download" -> {
                binding.clTop.makeVisible()
                binding.clTopMore.makeGone()
            }
            else -> {
                binding.clTop.makeGone()
                binding.clTopMore.makeGone()
            }
        }

    }

    fun downloadVideo(url: String?) {
        // A null url returns before any permission request.
        url?:return
        RequestPermissionUtil.requestPermission(
            requireActivity(),
            RequestPermissionUtil.STORAGE_WRITE_READ_PERMISSIONS,
            permissionGranted = {
                val file = File(
                    Const.savePictureRootPath,
                    Const.getSaveDir()
                )
                if (!file.exists()) {
                    // mkdir creates only the last directory level, so the parent path must already
                    // exist.
                    file.mkdir()
                }
                statusDownload.setDownLoadDir(file.absolutePath)
                if (isLocalDataSource(url)) {
                    copyFileToAlbum(url, file)
                } else {
                    statusDownload.downloadStatus(2,null,url){
                        if(isAdded)
                            ToastUtils.show(getString(R.string.global_share_chat_toast_saved))
                    }
                }
            },
            permissionDenied = {
                ToastUtils.show(getString(R.string.global_toast_content_savefailed))
            }
        )
    }

    // Whether the url points to a local resource or file
    private fun isLocalDataSource(url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        val uri = Uri.parse(url)
        return "android.resource" == uri.scheme || "file" == uri.scheme || "rawresource" == uri.scheme
    }

    private fun copyFileToAlbum(
        url: String,
        rootPath: File
    ) {
        var videoPath: String = url

        // Any other local scheme ("android.resource", "rawresource") passes isLocalDataSource but
        // returns here without saving or a toast.
        if (!videoPath.startsWith("file:///")) {
            return
        }
        videoPath = videoPath.substring(7)
        val file = File(videoPath)
        createNewFileAndParentDir(file)
        // The target keeps the source's file name inside the save directory.
        val temp = File(rootPath.absolutePath, file.name)
        // Only an earlier copy at the target path is deleted before the copy target is created,
        // and never the source itself.
        if (temp.absolutePath != file.absolutePath) FileUtil.deleteFile2(temp.absolutePath)
        createNewFileAndParentDir(temp)
        try {
            // When the source already sits in the save directory, copying onto itself is skipped
            // and only the toast is shown.
            if (file.absolutePath == temp.absolutePath) {ToastUtils.show(getString(R.string.global_share_chat_toast_saved))
                return
            }
            FileUtils.copyFile(file, temp)
            // After the copy, the file is handed to MediaSaver so the saved copy is registered as
            // a video.
            MediaSaver.saveVideo(MainApp.instance, temp.absolutePath)
            ToastUtils.show(getString(R.string.global_share_chat_toast_saved))
        } catch (e: Exception) {
        }
    }

    private fun createNewFileAndParentDir(customFile: File) {
        // Creates the file, with its parent directories, only when it is missing or is not a
        // regular file. An existing file is left as is.
        if (!customFile.exists() || !customFile.isFile) {
            FileUtil.createNewFileAndParentDir(customFile)
        }
    }

    private fun showSystemListDialog(
        fragmentManager: FragmentManager,
        context: Context
    ) {
        val builder = SystemListDialog.Companion.Builder()
        builder.content = initNormalMoreItem(context)
        // 设置点击外部页面是否关闭页面
        builder.outsideCancel = true
        // 设置主体内容区域的点击监听
        builder.itemClick = { dialog, item, _ ->
            handleItemClick(item.toInt(), dialog, context)
        }
        val dialog = builder.build()
        dialog.show(fragmentManager, "status_more")
    }

    private fun handleItemClick(item: Int, dialog: SystemListDialog, context: Context) {
        when (item) {
            R.string.global_sheetbutton_general_bottom_report -> {
                // Reporting only posts an app event carrying the item's spaceId, then closes the
                // preview.
                xEventManager.post(XBaseEvent("eventReportPicture", JSONObject().put("content_id", currentItem?.spaceId)))
                close()
            }

            R.string.global_share_popup_operation_delete -> {
                // The confirmation is shown on the activity's fragment manager, since the list
                // dialog is dismissed right after this when block.
                SystemDialog.create(requireActivity().supportFragmentManager)
                    .setTitle(getString(R.string.content_post_edit_delete_popup_title))
                    .setNegative(getString(R.string.global_popupbutton_general_center_think))
                    .setRequestCode(-1)
                    .setPositive(getString(R.string.global_share_popup_operation_delete))
                    .setListener(OnDialogPositiveListener { _ ->
                        UnityRequest.api().bubblePicDelete(JSONObject().put("imageUrl", if (currentItem?.isVideo == true) currentItem?.sourceVideoPath else currentItem?.sourceImagePath)) { _: String, _: String, _: String, _: Any? -> }
                        close()
                    }).showCancelView(false).show(context)
            }
        }

        // Runs for every choice, including cancel, and allows a dismiss after state has been
        // saved.
        dialog.dismissAllowingStateLoss()
    }

    private fun initNormalMoreItem(context: Context): List<SystemDialogBean> {
        val bubbles: MutableList<SystemDialogBean> = ArrayList<SystemDialogBean>()
        // For example, showType "more" gives [delete, cancel], "report" gives [report, cancel],
        // and any other type gives only [cancel].
        when (currentItem?.showType) {
            "report" -> {
                bubbles.add(
                    createDialogBean(
                        R.string.global_sheetbutton_general_bottom_report,
                        R.string.global_sheetbutton_general_bottom_report,
                        context,
                        1
                    )
                )
            }
            "more" -> {
                bubbles.add(
                    createDialogBean(
                        R.string.global_share_popup_operation_delete,
                        R.string.global_share_popup_operation_delete,
                        context,
                        1,
                        R.color.color_f26722
                    )
                )
            }

        }

        // The cancel row carries id 1 rather than a string resource id, so in handleItemClick it
        // reaches only the final dismiss. It uses editType 0, unlike the action rows.
        bubbles.add(
            createDialogBean(
                1,
                R.string.global_popupbutton_general_center_cancel,
                context,
                0
            )
        )
        return bubbles
    }

    private fun createDialogBean(
        id: Int,
        titleRes: Int,
        context: Context,
        editType: Int = 1,
        textColor: Int = R.color.color_0B0B0B_80
    ): SystemDialogBean {
        // Only the title is resolved to text here; id, editType and the color resource id are
        // passed through unchanged.
        val text = context.getString(titleRes)
        return SystemDialogBean(text, id, editType, textColor)
    }

}
