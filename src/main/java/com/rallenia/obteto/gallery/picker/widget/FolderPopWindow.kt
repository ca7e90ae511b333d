/*
 * A popup that shows a folder list in a full-width window whose height fits its content, themed by
 * mode. Construction builds a folder controller and inflates the popup layout for the mode.
 * initView then binds the list to that controller, and init makes the layout the popup's content.
 * Releasing a touch on the container dismisses the popup, and every dismissal notifies the
 * listener. refresh and isNotEmpty pass straight through to the controller.
 */
package com.rallenia.obteto.gallery.picker.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.controller.FolderPickController
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader

/**
 * 从字面上都能看得出来这类是一个文件夹弹窗，用于弹出文件夹选择
 */
class FolderPopWindow(
    context: Context,
    sourceLoader: GallerySourceLoader,
    private val mode: Int
) : PopupWindow() {

    /**
     * Mode 1 uses the light item layout; any other value, 0 included, uses the dark one.
     */
    private val folderPickController: FolderPickController = if (mode == 1)
        FolderPickController(
            context,
            sourceLoader,
            R.layout.layout_gallery_folder_item_light
        )
    else
        FolderPickController(
            context,
            sourceLoader,
            R.layout.layout_gallery_folder_item_dark
        )

    /**
     * Same split as above: mode 1 inflates the light popup layout, and any other mode inflates the
     * default one.
     */
    private val popupWindow: View = if (mode == 1)
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.layout_gallery_popup_folder_light,
            null
        )
    else
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.layout_gallery_popup_folder,
            null
        )

    lateinit var rvFolderList: RecyclerView
    lateinit var container: LinearLayout

    var listener: FolderWindowListener? = null

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so popupWindow and
     * the controller already exist when initView looks up views in them.
     */
    init {
        initView()
        init()
    }

    /**
     * 此处按照常规窗口属性进行设置即可
     */
    private fun init() {
        contentView = popupWindow
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
        animationStyle = R.style.popupAnimation
        isClippingEnabled = false
        // Only mode 0 gets black. Mode 1 and any other value get white, so a mode other than 0 or
        // 1 pairs the dark layouts with a white background.
        setBackgroundDrawable(
            if (mode == 0)
                ColorDrawable(Color.BLACK) //设置背景色
            else
                ColorDrawable(Color.WHITE)    //设置背景色
        )
    }

    /**
     * 初始化视图，包括文件夹列表初始化和事件监听等
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        rvFolderList = popupWindow.findViewById(R.id.rv_folder_picker)!!
        folderPickController.bindRecycleView(rvFolderList)
        container = popupWindow.findViewById(R.id.ll_folder_popup_container)!!
        // Returning true consumes each touch that reaches the container, and ACTION_UP closes the
        // popup.
        container.setOnTouchListener { _, event ->
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                dismiss()
            }
            true
        }
    }

    /**
     * The listener is called after the base dismissal, on every path that calls this method,
     * including the container touch above.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.onFolderDismiss()
    }

    fun isNotEmpty(): Boolean {
        return folderPickController.baseAdapter.isNonEmpty()
    }

    /**
     * 刷新文件夹从负载器
     */
    fun refresh() {
        folderPickController.refresh()
    }

    /**
     * While showing, update(-1, height) resizes the live window and -1 keeps its width; otherwise
     * only the stored height changes and takes effect on the next show.
     */
    fun updateHeight(height: Int) {
        if (isShowing) {
            update(-1, height)
        } else {
            setHeight(height)
        }
    }

    interface FolderWindowListener {
        fun onFolderDismiss()
    }
}
