/*
 * Backs a feedback form that combines a length-limited text editor with a non-scrolling
 * three-column grid of photos. It publishes the editor's length through editContextLiveData and
 * upload results through uploadImageComplete. feedbackTypePhotos holds the chosen picture paths,
 * normally followed by a trailing "add" entry that the grid shows as the add cell. Deleting a
 * photo, receiving a SelectedPicturesEvent from EventBus and uploading all either restore that
 * entry or strip it out. Every constructor runs initView, which binds the views, registers with
 * EventBus and builds the adapter, and onDetachedFromWindow unregisters from EventBus.
 */
package com.ralvifen.local.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvifen.local.utils.ImageUploadUtils
import com.ralvifen.local.widget.LimitLengthEditView
import com.rallenia.obteto.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FeedbackPhotoAdapter
import unnamed.ItemClickListener
import unnamed.MediaAbilityService
import unnamed.ResourceUtil
import unnamed.SelectedPicturesEvent
import unnamed.ServiceLocator
import unnamed.ToastUtils
import unnamed.uh

class CustomSubmitView : FrameLayout {
    private lateinit var mContext: Context
    private lateinit var idEditorContent: LimitLengthEditView
    private lateinit var rvPhotoList: RecyclerView
    lateinit var tvEnterLength: TextView
    private lateinit var tvUploadPhotoLength: TextView
    lateinit var feedbackPhotoAdapter: FeedbackPhotoAdapter
    /**
     * This receives the upload result map, or null when there are no photos or the upload fails.
     */
    val uploadImageComplete = uh<Map<String, String>>()
    private var submitTextView: TextView? = null
    /**
     * This receives the editor's current input length on each change.
     */
    val editContextLiveData = uh<Int>()
    /**
     * This holds the picture paths plus the "add" entry, and the adapter is handed this list.
     */
    var feedbackTypePhotos = arrayListOf<String>()
    /**
     * This is used only to size the gallery request in the add-cell click handler.
     */
    var maxPhotoNum: Int = 10

    companion object {}

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun setPhotosLength(num: Int) {
        tvUploadPhotoLength.text =
            String.format(ResourceUtil.getString(R.string.settings_feedback_upload_screenshots), num)
    }

    /**
     * Every path except the "add" entry is sent, not only the tapped photo. If no
     * MediaAbilityService is registered, nothing happens.
     */
    fun checkBigImages() {
        // 查看大图
        val photos1 = ArrayList<String>()
        for (i in feedbackTypePhotos.indices) {
            if (feedbackTypePhotos[i] != "add") {
                photos1.add(feedbackTypePhotos[i])
            }
        }
        val mMediaService = ServiceLocator.getInstance().getService("MediaAbilityService")
                as MediaAbilityService?
        if (mMediaService != null) {
          val bundle = Bundle()
          bundle.putStringArrayList("imageList",photos1)
          mMediaService.dispatch("check_big_images",bundle)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun initFeedbackPhoto() {
        // An empty list gets the "add" entry so the grid always shows at least the add cell.
        if (feedbackTypePhotos.isEmpty()) {
            feedbackTypePhotos.add("add")
        }
        feedbackPhotoAdapter = FeedbackPhotoAdapter()
        feedbackPhotoAdapter.J0(feedbackTypePhotos)
        // Vertical scrolling is disabled, so the grid lays out inside its parent instead of
        // scrolling on its own.
        rvPhotoList.layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean {
                return false //禁止滚动
            }
        }
        rvPhotoList.adapter = feedbackPhotoAdapter
        feedbackPhotoAdapter.setOnItemChildClickListener { _, view, position ->
            //相片删除与添加
            if (view.id == R.id.img_photo_delete) {
                // After the removal, "add" is appended again unless it is already last. For
                // example, 9 photos with no add cell become 8 photos plus "add", and the displayed
                // count, size - 1, is 8.
                feedbackTypePhotos.removeAt(position)
                feedbackPhotoAdapter.notifyItemRemoved(position)
                if (feedbackTypePhotos.isEmpty() || feedbackTypePhotos[feedbackTypePhotos.size - 1] != "add") {
                    feedbackTypePhotos.add("add")
                }
                setPhotosLength(feedbackTypePhotos.size - 1)
                // The positions of the remaining items change after a removal, so the whole range
                // is rebound to keep delete positions correct.
                feedbackPhotoAdapter.notifyItemRangeChanged(0, feedbackTypePhotos.size)
                rvPhotoList.itemAnimator = null
            } else if (view.id == R.id.img_add_container) {
                val mMediaService = ServiceLocator.getInstance().getService("MediaAbilityService")
                        as MediaAbilityService?
                if (mMediaService != null) {
                    val bundle = Bundle()
                    // The request size counts the "add" entry too. With maxPhotoNum 10 and 3
                    // photos plus "add" (size 4), the gallery may return up to 6 pictures.
                    bundle.putInt("key_max_size", maxPhotoNum - feedbackTypePhotos.size)
                    bundle.putInt("key_confirm_mode", 7)
                    mMediaService.dispatch("im_gallery",bundle)
                }

            }
        }
        feedbackPhotoAdapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Taps on the "add" cell are ignored here, because adding goes through the
                // img_add_container child click.
                if (feedbackPhotoAdapter.a0(position) == "add") return
                checkBigImages()
            }
        })
    }

    fun initView(mContext: Context) {
        this.mContext = mContext
        inflate(mContext, R.layout.custom_submit_view, this)
        idEditorContent = findViewById(R.id.id_editor_feedback)
        rvPhotoList = findViewById(R.id.feedback_photo_list)
        tvEnterLength = findViewById(R.id.tv_enter_length)
        tvUploadPhotoLength = findViewById(R.id.text_upload_photo_length)
        // The guard stops the view registering with EventBus twice; EventBus rejects a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        idEditorContent.setEditTextChangedListener(object : LimitLengthEditView.TextChangeListener {
            override fun onInputLengthChanged(s: Editable, length: Int) {
                // This shows the length as "n/1000", for example "42/1000".
                tvEnterLength.text = String.format("%s/1000", length)
                editContextLiveData.m(length)
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // This must run after rvPhotoList is bound above, because initFeedbackPhoto sets its
        // layout manager and adapter.
        initFeedbackPhoto()
        setPhotosLength(0)
    }


    fun uploadPhotos() {
        // A size of 1 or less means the list holds at most the "add" entry, so null is posted
        // without uploading.
        if (feedbackTypePhotos.isNullOrEmpty() || feedbackTypePhotos.size <= 1) {
            uploadImageComplete.m(null)
        } else {
            val list = ArrayList<String>()
            for (i in feedbackTypePhotos.indices) {
                if (feedbackTypePhotos[i] != "add") {
                    list.add(feedbackTypePhotos[i])
                }
            }
            // On success the map is posted; on failure null is posted and a feedback_failed toast
            // is shown.
            ImageUploadUtils.uploadImages(
                ArrayList(list),
                { map ->
                    uploadImageComplete.m(map)
                },
                { _, _ ->
                    uploadImageComplete.m(null)
                    ToastUtils.show(context.getString(R.string.feedback_failed))
                })
        }
    }

    fun getEditContent(): String {
        return if (TextUtils.isEmpty(idEditorContent.text.toString())) {
            ""
        } else idEditorContent.text.toString()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Registration happens only in initView, so once the view is detached it gets no more
        // picture events, even if it is attached again.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPicturesEvent(event: SelectedPicturesEvent) {
        // The last entry is dropped on the expectation that it is the "add" entry, and then the
        // new paths are appended after the existing photos.
        feedbackTypePhotos.removeAt(feedbackTypePhotos.size - 1)
        if (!event.pictures().isEmpty()) {
            for (i in event.pictures()) {
                feedbackTypePhotos.add(i)
            }
        }
        // Below 9 entries the add cell returns and the count excludes it; for example, 5 paths
        // become 6 entries and the count shows 5. At 9 or more entries there is no add cell and
        // the count is the full size.
        if (feedbackTypePhotos.size < 9) {
            feedbackTypePhotos.add("add")
            setPhotosLength(feedbackTypePhotos.size - 1)
        } else {
            setPhotosLength(feedbackTypePhotos.size)
        }
        feedbackPhotoAdapter.notifyItemRangeChanged(0, feedbackTypePhotos.size)
        rvPhotoList.itemAnimator = null
    }

    fun setSubmitTextView(submitTextView: TextView) {
        this.submitTextView = submitTextView
    }

    fun getEditContentView(): LimitLengthEditView {
        return idEditorContent
    }

    fun setText(text: String) {
        // Both setters do nothing until initView has bound the editor.
        if (::idEditorContent.isInitialized) {
            idEditorContent.setText(text)
        }
    }
    fun setTextHint(hint:String){
        if (::idEditorContent.isInitialized) {
            idEditorContent.setHint(hint)
        }
    }

}
