/*
 * Shows a non-cancelable dialog with a horizontally paged set of images, each with an optional
 * localized title and description, a row of page-indicator dots and one action button. Settings
 * arrive through newInstance or the setters before showing. They are written to the saved-state
 * Bundle and read back in onCreate, with the image list split into three parallel string arrays.
 * onCreateView binds the views, and onViewCreated wires up the pager, dots, title and button,
 * after which page changes keep the dots in step. Dismissal posts an ImageDialogDismissEvent on
 * the default EventBus.
 */
package com.rallenia.obteto.common.ui.widget.dialog.imagelist

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.event.ImageDialogDismissEvent
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.yac.common.R
import org.greenrobot.eventbus.EventBus

class CustomImageDialogFragment : NoLeakDialogFragment() {

    companion object {
        /**
         * Values go straight into fields, not into fragment arguments, so after recreation they
         * come back only through onSaveInstanceState and onCreate; the list is copied into a new
         * mutable list.
         */
        fun newInstance(
            aspectRatio: Float = 1f,
            heightPercentage: Float = 0.8f,
            widthPercentage: Float = 0.8f,
            imageModels: List<ImageModel> = emptyList(),
            titlekey: String = "",
        ): CustomImageDialogFragment {
            return CustomImageDialogFragment().apply {
                this.aspectRatio = aspectRatio
                this.heightPercentage = heightPercentage
                this.widthPercentage = widthPercentage
                this.imageModels = imageModels.toMutableList()
                this.titlekey = titlekey
            }
        }
    }

    private lateinit var actionButton: Button
    private lateinit var dotsLayout: LinearLayout
    private lateinit var viewPager: ViewPager
    private lateinit var tvTitle: TextView

    /**
     * Set on the first onResume that finds a dialog, so the window setup from onCreateDialog is
     * repeated there once and not on later resumes.
     */
    var hasSetWith = false

    /**
     * Drives both the pager's page count and the number of dots.
     */
    private var imageModels: MutableList<ImageModel> = mutableListOf()
    private var aspectRatio: Float = 1f
    private var titlekey: String = ""


    private var heightPercentage: Float = 0.8f
    private var widthPercentage: Float = 0.8f

    private var buttonClickListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each value falls back to the current field value when its key is absent. The list is
        // rebuilt only if all three arrays exist and is sized by the titles array, which matches
        // the others because all three are saved from one list.
        savedInstanceState?.let { state ->
            aspectRatio = state.getFloat("state_aspect_ratio", aspectRatio)
            heightPercentage = state.getFloat("state_height_percentage", heightPercentage)
            widthPercentage = state.getFloat("state_width_percentage", widthPercentage)
            titlekey = state.getString("state_title_key") ?: titlekey
            val titles = state.getStringArray("state_image_title_keys")
            val contents = state.getStringArray("state_image_content_keys")
            val urls = state.getStringArray("state_image_urls")
            if (titles != null && contents != null && urls != null) {
                // Models parsed by Gson can hold null keys, which are restored as empty text.
                imageModels = titles.indices
                    .map { ImageModel(titles[it] ?: "", contents[it] ?: "", urls[it] ?: "") }
                    .toMutableList()
            }
        }
    }

    /**
     * Models are flattened in list order, so two models give three arrays of length 2 and index i
     * of each array is recombined into model i on restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat("state_aspect_ratio", aspectRatio)
        outState.putFloat("state_height_percentage", heightPercentage)
        outState.putFloat("state_width_percentage", widthPercentage)
        outState.putString("state_title_key", titlekey)
        outState.putStringArray("state_image_title_keys", imageModels.map { it.titleKey }.toTypedArray())
        outState.putStringArray("state_image_content_keys", imageModels.map { it.contentKey }.toTypedArray())
        outState.putStringArray("state_image_urls", imageModels.map { it.url }.toTypedArray())
    }

    /**
     * Makes the dialog non-cancelable, clears the window background and dims what lies behind it
     * by half.
     */
    private fun setDialogAmountWidth(dialog: Dialog) {
        dialog.setCancelable(false)
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // The attributes are read, changed and assigned back so the window applies the new dim
            // amount.
            val params = attributes
            params.dimAmount = 0.5f
            attributes = params
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * Clears old dots first so repeated calls do not stack them, then adds one dot per model with
     * index 0 selected to match the pager's first page. An empty list leaves no dots. The margins
     * are in pixels.
     */
    private fun setupDots() {
        dotsLayout.removeAllViews()
        for (i in imageModels.indices) {
            val dot = ImageView(requireContext())
            dot.setImageResource(
                if (i == 0) R.drawable.dot_selected else R.drawable.dot_unselected
            )

            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(8, 0, 8, 0)
            dotsLayout.addView(dot, params)
        }
    }

    private fun setupViewPager() {
        val adapter = ViewPagerAdapter()
        viewPager.adapter = adapter


        // With clipToPadding off, the side padding lets neighbouring pages peek in at the edges,
        // and offscreenPageLimit 2 keeps two pages on each side alive.
        viewPager.clipToPadding = false
        viewPager.pageMargin = resources.getDimensionPixelOffset(R.dimen.view_pager_page_margin)
        viewPager.setPadding(
            resources.getDimensionPixelOffset(R.dimen.view_pager_padding_start),
            0,
            resources.getDimensionPixelOffset(R.dimen.view_pager_padding_end),
            0
        )
        viewPager.offscreenPageLimit = 2

        // Only page selection matters here; it moves the highlighted dot.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }


            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                updateDots(position)
            }
        })
    }

    /**
     * The cast holds because setupDots is the only code that adds children to dotsLayout. A
     * position with no matching dot leaves every dot unselected.
     */
    private fun updateDots(position: Int) {
        for (i in 0 until dotsLayout.childCount) {
            val dot = dotsLayout.getChildAt(i) as ImageView
            dot.setImageResource(
                if (i == position) R.drawable.dot_selected else R.drawable.dot_unselected
            )
        }
    }

    /**
     * The window setup is applied here when the dialog is built and once more in the first
     * onResume.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        setDialogAmountWidth(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lateinit views are assigned only here, so onViewCreated and setButtonClickListener
        // depend on this having run.
        val view = inflater.inflate(R.layout.custom_image_dialog_layout, container, false)
        viewPager = view.findViewById(R.id.viewPager2)
        dotsLayout = view.findViewById(R.id.dotsLayout)
        actionButton = view.findViewById(R.id.actionButton)
        tvTitle = view.findViewById(R.id.tvTitle)

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted after super.onDismiss, whether the dismissal came from the button or elsewhere.
        EventBus.getDefault().post(ImageDialogDismissEvent())
    }

    override fun onResume() {
        super.onResume()

        dialog?.let {
            if (!hasSetWith) {
                setDialogAmountWidth(it)
            }
            hasSetWith = true
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        setupDots()
        tvTitle.text = getStrRes(titlekey)
        // The default listener dismisses the dialog. A stored custom listener then replaces it, so
        // a custom listener has to dismiss the dialog itself if needed.
        actionButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        buttonClickListener?.let { actionButton.setOnClickListener(it) }
    }

    fun setAspectRatio(ratio: Float) {
        aspectRatio = ratio
    }

    /**
     * Stored so that onViewCreated can apply it if the view does not exist yet. If the button is
     * already bound, it takes effect at once.
     */
    fun setButtonClickListener(listener: View.OnClickListener) {
        buttonClickListener = listener
        if (::actionButton.isInitialized) {
            actionButton.setOnClickListener(listener)
        }
    }

    fun setHeightPercentage(percentage: Float) {
        heightPercentage = percentage
    }

    /**
     * The dots are built from this list only in onViewCreated, while the adapter reads the field
     * live.
     */
    fun setImageModels(models: List<ImageModel>) {
        imageModels = models.toMutableList()
    }

    fun setWidthPercentage(percentage: Float) {
        widthPercentage = percentage
    }

    /**
     * As an inner class, it reads the fragment's imageModels directly rather than keeping its own
     * copy.
     */
    inner class ViewPagerAdapter : PagerAdapter() {
        override fun getCount(): Int = imageModels.size

        /**
         * instantiateItem returns the inflated page view as its key, so the key and the view are
         * the same object.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        @SuppressLint("SetTextI18n")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_image_slider, container, false)

            val imageView = view.findViewById<ImageView>(R.id.imageView)
            val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
            val descriptionTextView = view.findViewById<TextView>(R.id.descriptionTextView)

            val model = imageModels[position]
            // Empty keys show blank text without calling getStrRes.
            if (!TextUtils.isEmpty(model.titleKey)) {
                titleTextView.text =
                    getStrRes(model.titleKey)
            } else {
                titleTextView.text = ""
            }
            if (!TextUtils.isEmpty(model.contentKey)) {
                descriptionTextView.text =
                    getStrRes(model.contentKey)
            } else {
                descriptionTextView.text = ""
            }
            // The placeholder shows until Glide has loaded the url into the image view.
            Glide.with(requireContext())
                .load(model.url)
                .placeholder(R.drawable.image_placeholder)
                .into(imageView)

            // PagerAdapter leaves attaching to the adapter; destroyItem removes the same view
            // returned here.
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    /**
     * titleKey and contentKey are keys passed to getStrRes, and url is loaded by Glide; all three
     * are saved as strings.
     */
    data class ImageModel(val titleKey: String, val contentKey: String, val url: String)
}
