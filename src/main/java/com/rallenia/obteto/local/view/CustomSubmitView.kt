/*
 * Combines a length-limited text editor with a three-column photo grid for a submission form. The
 * list feedbackTypePhotos holds image paths, plus the "add" tag as a trailing placeholder while
 * there is room. Delete clicks, gallery picks arriving over EventBus, and uploads all read or
 * change that list, then refresh the adapter and the count label. The view registers with EventBus
 * during construction and unregisters on detach. Callers read text through getEditContent, start
 * uploads with uploadPhoto, and observe uploadImageComplete and editContextLiveData.
 */
package com.rallenia.obteto.local.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.event.SelectedPicturesEvent
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.adapter.FeedbackPhotoAdapter
import com.rallenia.obteto.local.utils.ImageUploadUtils
import com.rallenia.obteto.local.widget.LimitLengthEditView
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomSubmitView : FrameLayout {
    companion object {
        const val PHOTO_LAST_TAG = "add"
    }

    /**
     * Passed straight to the adapter through setNewInstance, so every change here is what the grid
     * shows and must be followed by a notify call.
     */
    var feedbackTypePhotos = arrayListOf<String>()

    private lateinit var mContext: Context
    private lateinit var rvPhotoList: RecyclerView
    private lateinit var idEditorContent: LimitLengthEditView
    private lateinit var tvUploadPhotoLength: TextView
    private var submitTextView: TextView? = null
    private var imageNecessaryView: TextView? = null

    lateinit var tvEnterLength: TextView

    //上传图片最大数
    var maxPhotoNum = 10
    lateinit var feedbackPhotoAdapter: FeedbackPhotoAdapter

    private var limitTextMaxLength = 1000
    private var uploadImageStringRes = R.string.settings_feedback_upload_screenshots

    /**
     * Receives null when there is nothing to upload or the upload fails; otherwise it receives a
     * map whose null values have been replaced by empty strings.
     */
    val uploadImageComplete = MutableLiveData<Map<String, String>>()
    val editContextLiveData = MutableLiveData<Int>()

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * Opens the big-image viewer at the tapped position. The "add" tag is filtered out, and
     * because the tag only sits at the end, photo positions still match indices in the filtered
     * list.
     */
    private fun initData(position: Int) {
        val imageList = arrayListOf<String>().apply {
            feedbackTypePhotos.forEach {
                if (it != PHOTO_LAST_TAG) {
                    add(it)
                }
            }
        }
        // If the service lookup yields null, the tap does nothing.
        val impl = zap.of("MediaAbilityService") as IMediaAbilityService?
        if (impl != null) {
            val bundleBigImage = Bundle().apply {
                putStringArrayList("imageList", imageList)
                putString("selected_index", position.toString())
            }
            impl.startActivity("check_big_images", bundleBigImage)
        }
    }

    private fun initFeedbackPhoto() {
        // Guarantees at least the add tile, so an empty list becomes ["add"].
        if (feedbackTypePhotos.isEmpty()) {
            feedbackTypePhotos.add(PHOTO_LAST_TAG)
        }
        feedbackPhotoAdapter = FeedbackPhotoAdapter()
        feedbackPhotoAdapter.setNewInstance(feedbackTypePhotos)
        // Vertical scrolling is turned off, so the grid does not scroll on its own.
        rvPhotoList.layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rvPhotoList.adapter = feedbackPhotoAdapter
        feedbackPhotoAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.img_photo_delete -> {
                    feedbackTypePhotos.removeAt(position)
                    feedbackPhotoAdapter.notifyItemRemoved(position)
                    // After a removal, the tag is re-appended if it is missing. For example, nine
                    // photos with no tag, minus one deleted, become eight photos plus "add", and
                    // the label shows size minus one, which is 8.
                    if (feedbackTypePhotos.isEmpty() ||
                        feedbackTypePhotos[feedbackTypePhotos.size - 1] != PHOTO_LAST_TAG
                    ) {
                        feedbackTypePhotos.add(PHOTO_LAST_TAG)
                    }
                    setPhotosLength(feedbackTypePhotos.size - 1)
                    // Rebinds every position, because items after the removed one have shifted
                    // their positions.
                    feedbackPhotoAdapter.notifyItemRangeChanged(0, feedbackTypePhotos.size)
                    // Turns off item animations for the grid from this point on.
                    rvPhotoList.itemAnimator = null
                }

                R.id.img_add_container -> {
                    val impl = zap.of("MediaAbilityService") as IMediaAbilityService?
                    if (impl != null) {
                        impl.startActivity("im_gallery", Bundle().apply {
                            // The size includes the add tag. With maxPhotoNum 10 and three photos
                            // plus the tag, the size is 4 and 6 is passed.
                            putInt("key_max_size", maxPhotoNum - feedbackTypePhotos.size)
                            putInt("key_confirm_mode", 7)
                        })
                    }
                }
            }
        }
        feedbackPhotoAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Tapping the body of the add tile is ignored; only the child add container opens
                // the gallery.
                if (feedbackPhotoAdapter.getItem(position) == PHOTO_LAST_TAG) {
                    return
                }
                initData(position)
            }
        })
    }

    private fun initView(context: Context) {
        mContext = context
        View.inflate(context, R.layout.custom_submit_view, this)
        idEditorContent = findViewById(R.id.id_editor_feedback)
        rvPhotoList = findViewById(R.id.feedback_photo_list)
        tvEnterLength = findViewById(R.id.tv_enter_length)
        tvUploadPhotoLength = findViewById(R.id.text_upload_photo_length)
        imageNecessaryView = findViewById<TextView>(R.id.imageNecessary)
        // EventBus rejects a second registration of the same subscriber, hence the check.
        // Registration happens only here, and onDetachedFromWindow undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        idEditorContent.setEditTextChangedListener(object : LimitLengthEditView.EditTextChangedListener {
            override fun onExistEditTextChanged(s: Editable?, characterLength: Int) {
                // Shows the count against the limit stored at the time of the change, e.g.
                // "12/1000". postValue lets observers receive the latest count on the main thread.
                tvEnterLength.text = String.format("%s/$limitTextMaxLength", characterLength)
                editContextLiveData.postValue(characterLength)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        initFeedbackPhoto()
        setPhotosLength(0)
    }

    private fun setPhotosLength(num:Int) {
        // Fills the one placeholder in the chosen string resource with num.format().
        tvUploadPhotoLength.text = String.format(getString(uploadImageStringRes), num.format())
    }

    fun getEditContent(): String {
        // Returns an empty string when the editor holds no text; otherwise it returns the editor's
        // text.
        return if (TextUtils.isEmpty(idEditorContent.text.toString())) {
            ""
        } else {
            idEditorContent.text.toString()
        }
    }

    fun getEditContentView(): LimitLengthEditView {
        return idEditorContent
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPicturesEvent(event: SelectedPicturesEvent) {
        // Drops the trailing entry, which is the add tag whenever fewer than nine items were
        // present, so this needs a non-empty list. Example: three photos plus the tag, with two
        // picks, gives 3, then 5, and since 5 is less than 9 the tag is re-added and the label
        // shows 5.
        feedbackTypePhotos.removeAt(feedbackTypePhotos.size - 1)
        if (event.selectedPictures.isNotEmpty()) {
            event.selectedPictures.forEach { feedbackTypePhotos.add(it) }
        }
        // At nine or more items no add tile is kept, so the label counts every entry.
        if (feedbackTypePhotos.size < 9) {
            feedbackTypePhotos.add(PHOTO_LAST_TAG)
            setPhotosLength(feedbackTypePhotos.size - 1)
        } else {
            setPhotosLength(feedbackTypePhotos.size)
        }
        feedbackPhotoAdapter.notifyItemRangeChanged(0, feedbackTypePhotos.size)
        rvPhotoList.itemAnimator = null
    }

    fun setImageNecessary(necessary: Boolean) {
        imageNecessaryView?.visibility = if (necessary) View.VISIBLE else View.GONE
    }

    fun setMaxInputLength(maxLength: Int) {
        this.limitTextMaxLength = maxLength
        // The limit is stored for the counter text and, once the editor exists, also applied to
        // it.
        if (::idEditorContent.isInitialized) {
            idEditorContent.maxWordsLength = maxLength
        }
    }

    fun setSubmitTextView(submitTextView: TextView) {
        this.submitTextView = submitTextView
    }

    fun setText(text: String) {
        if (::idEditorContent.isInitialized) {
            idEditorContent.setText(text)
        }
    }

    fun setTextHint(hint: String) {
        if (::idEditorContent.isInitialized) {
            idEditorContent.setHint(hint)
        }
    }

    /**
     * Resets the label to 0 no matter how many photos are currently listed.
     */
    fun setUploadPhotoText(stringRes: Int) {
        uploadImageStringRes = stringRes
        setPhotosLength(0)
    }

    fun uploadPhoto() {
        // A list holding only the add tag counts as having nothing to upload.
        if (feedbackTypePhotos.isEmpty() || feedbackTypePhotos.size <= 1) {
            uploadImageComplete.postValue(null)
            return
        }
        val imageList = arrayListOf<String>().apply {
            feedbackTypePhotos.forEach {
                if (it != PHOTO_LAST_TAG) {
                    add(it)
                }
            }
        }
        // Uploads only real paths under the "story-uimage" key. Failure posts null and shows a
        // toast, so observers must handle null in both the empty and the error case.
        ImageUploadUtils.upload(ArrayList(imageList),"story-uimage", {
            uploadImageComplete.postValue(it.mapValues { entry -> entry.value ?: "" })
        }, { _, _ ->
            uploadImageComplete.postValue(null)
            ToastUtils.show(context.getString(R.string.feedback_failed))
        })
    }
}
