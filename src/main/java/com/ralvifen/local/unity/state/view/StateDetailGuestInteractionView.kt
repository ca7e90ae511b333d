/*
 * A bottom input panel lets a guest type a reply of up to 300 characters or tap an emoji from a
 * four-column grid, and forwards send, emoji-button and emoji-pick events to an
 * InteractionListener. When an emoji is picked, a Lottie overlay is added to a container the host
 * supplies, with the tapped emoji's rendered bitmap used for its images, and the overlay is
 * removed when it finishes. The XML constructor must run initLayout, which inflates the layout
 * before any lookup and builds the list before filling it. setFrameLayoutAnimator must be called
 * before an emoji tap, or no animation plays and only an error is logged.
 */
package com.ralvifen.local.unity.state.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieImageAsset
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.SystemUtils
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.extend.textViewToBitmap
import com.rallenia.obteto.local.utils.EmojiListUtils
import com.rallenia.obteto.local.utils.SettingUtil
import com.rallenia.obteto.local.view.cancelLottieAnimation
import com.rallenia.obteto.news.util.ToastUtils
import com.ralvifen.local.model.StateDetailInteractionQuickEmojiModel
import com.rallenia.obteto.R

import unnamed.QuickEmojiAdapter

/**
 * Hosts the inflated view_state_interaction layout, handles clicks for the send text, the emoji
 * icon and the close-keyboard icon, and keeps one shared emoji list that the grid adapter
 * displays.
 */
class StateDetailGuestInteractionView : FrameLayout, View.OnClickListener {

    lateinit var editText: EditText
        private set
    private lateinit var showEmojiIv: ImageView
    private var containerView: ViewGroup? = null
    private lateinit var stateCloseSoft: ImageView
    private lateinit var sendTv: TextView
    private lateinit var unDismissFl: FrameLayout
    private lateinit var recycleView: RecyclerView
    private lateinit var adapter: QuickEmojiAdapter
    private lateinit var dataEmojiList: ArrayList<StateDetailInteractionQuickEmojiModel>
    private var listener: InteractionListener? = null
    private lateinit var selectEmojiText: String
    /**
     * Last emoji TextView passed to startSendAnimation, so showWithAnimation can put its text size
     * back to 22f.
     */
    private var lastEmojiTv: TextView? = null

    private val notPhoneSet by lazy {
        arrayOf("DUB-AL20", "Mi Note 3", "MHA-AL00", "OPPO A83t")
    }
    /**
     * Read from the showInput styled attribute, false by default; updateVisibility uses it to show
     * or hide the bottom ConstraintLayout.
     */
    private var showInput: Boolean = false

    constructor(context: Context) : super(context)

    /**
     * Reads showInput before initLayout, because initViews calls updateVisibility with that value.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.stateInteractionView)
        showInput = attributes.getBoolean(R.styleable.stateInteractionView_showInput, false)
        attributes.recycle()
        initLayout()
    }

    /**
     * Only onEmojiSelected has no default body, so every implementer must provide it; the other
     * callbacks may be left out.
     */
    interface InteractionListener {
        fun onSendClick() {
            // 默认空实现
        }

        fun onEmojiSelected(emojiCode: String, position: Int)

        fun onShowEmojiClick() {
            // 默认空实现
        }

        // 动画完成的回调
        fun onAnimationFinished() {
            // 默认空实现
        }
    }

    private fun getCompilePhoneArray(): Array<String> {
        return notPhoneSet
    }


    private fun getCompileCode(): Int {
        // The model string from SystemUtils is matched exactly against notPhoneSet; a listed
        // model gets 0x1F44C, any other gets 0x1F90F.
        return if (getCompilePhoneArray().contains(SystemUtils.getModel())) {
            0x1F44C
        } else {
            0x1F90F
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initViews() {

        val centerLayout = findViewById<LinearLayout>(R.id.ll_state_interaction_center)
        showEmojiIv = findViewById<ImageView>(R.id.iv_show_emoji)
        sendTv = findViewById<TextView>(R.id.tv_state_interactionsend)
        sendTv.setOnClickListener(this)
        showEmojiIv.setOnClickListener(this)
        editText = findViewById<EditText>(R.id.et_state_interaction)
        editText.requestFocus()
        unDismissFl = findViewById(R.id.fl_view_state_interaction_bottom_undismiss)

        updateVisibility(findViewById<ConstraintLayout>(R.id.sl_state_interaction_bottom))
        stateCloseSoft = findViewById(R.id.state_iv_soft_close)
        stateCloseSoft.setOnClickListener(this)

        // Consumes every touch so taps on this area never reach the views behind it.
        unDismissFl.setOnTouchListener { _, _ ->
            true
        }

        editText.setOnTouchListener { _, event ->
            val drawableEnd = editText.compoundDrawables[2]
            showKeyboard()

            // A touch whose x lies within the end drawable's width from the right padding edge
            // shows a toast. For example, with width 600, padding 20 and a 40 px drawable, any x
            // above 540 counts. Returning false still lets the EditText handle the touch as usual.
            if (event.x > editText.width - editText.paddingRight - drawableEnd.intrinsicWidth) {
                ToastUtils.show(context.getString(R.string.touch))
            }
            false
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // Pasting 305 characters keeps the first 300, puts the cursor at the end and
                    // shows a toast. The setText call fires this method again with exactly 300
                    // characters, which fails this check, so it does not recurse.
                    if (s.length > 300) {
                        val newText = s.subSequence(0, 300).toString()
                        editText.setText(newText)
                        Selection.setSelection(editText.text, 300)
                        ToastUtils.show(R.string.content_too_lang)
                    }
                }

                // The three visibilities depend on the trimmed text, so input of only spaces still
                // counts as empty: the emoji icon stays visible and the send text stays hidden.
                // INVISIBLE keeps the center layout's space in the layout while the text is not
                // empty.
                showEmojiIv.visibility = if (editText.text.toString().trim().isNotEmpty()) {
                    GONE
                } else {
                    VISIBLE
                }

                sendTv.visibility = if (editText.text.toString().trim().isNotEmpty()) {
                    VISIBLE
                } else {
                    GONE
                }
                centerLayout.visibility = if (editText.text.toString().trim().isNotEmpty()) {
                    INVISIBLE
                } else {
                    VISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }

        })
        adjustForHarmony()

    }

    /**
     * Appends one line-flagged model per bitmap entry from EmojiListUtils to the list the adapter
     * already holds, then refreshes the grid. It needs initRecyclerView to have created
     * dataEmojiList and the adapter first.
     */
    fun populateEmojiList() {
        val cpc = EmojiListUtils.getEmojiBitmaps()
        if (cpc.size > 0) {
            EmojiListUtils.getEmojiBitmaps().forEach {
                val data = StateDetailInteractionQuickEmojiModel()
                data.text = it
                data.isLine = true
                dataEmojiList.add(data)
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun initRecyclerView() {
        dataEmojiList = ArrayList()

        recycleView = findViewById(R.id.rv_interaction)
        val mGridLayoutManager =
            GridLayoutManager(getContext(), 4)
        recycleView.layoutManager = mGridLayoutManager
        adapter = QuickEmojiAdapter()
        adapter.setListItemClickListener(object :
            QuickEmojiAdapter.OnListItemClickListener() {
            override fun onItemClick(view: View, position: Int) {
                // The listener learns the picked emoji before the overlay animation starts.
                selectEmojiText = adapter.getData()[position].text!!
                listener?.onEmojiSelected(selectEmojiText, position)

                // 启动 Lottie 动画，传递 position 参数
                startSendAnimation(position, adapter.findEmojiTextView(view))
            }
        })
        recycleView.adapter = adapter
        // The adapter is given the same list object that populateEmojiList fills afterwards, so
        // notifyDataSetChanged shows the new items.
        adapter.setData(dataEmojiList)
        populateEmojiList()
    }

    fun initLayout() {
        // The layout must be inflated first, because both following steps look up its child views.
        inflate(context, R.layout.view_state_interaction, this)
        initViews()
        initRecyclerView()
    }

    fun updateVisibility(view: View) {
        view.visibility = if (showInput) VISIBLE else GONE
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.tv_state_interactionsend -> {
                listener?.onSendClick()
            }

            R.id.iv_show_emoji -> {
                listener?.onShowEmojiClick()
            }

            R.id.state_iv_soft_close -> {
                hideKeyboard()
            }
        }
    }


    /**
     * Adds a fresh overlay to containerView on every call and plays the send animation once. When
     * it ends, the overlay is stopped, hidden and removed from the container, the listener is
     * told, and the emoji's text size is set to 22f.
     */
    fun startSendAnimation(position: Int, m: TextView) {
        containerView?.also { group ->
            lastEmojiTv = m
            val emojiLottieParent =
                inflate(context, R.layout.view_bottom_lottie_state, null)
            group.addView(emojiLottieParent)

            val lottieAnimationView =
                emojiLottieParent.findViewById<LottieAnimationView>(R.id.state_interaction_lottie_inner)

            val path =
                LottiePathUtil.getAnimationPath("state_im_send/send_im_state.json")
            lottieAnimationView.setAnimation(path)
            lottieAnimationView.repeatCount = 0
            // Each image asset the animation asks for is answered with a bitmap of the tapped
            // emoji's TextView, so the animation shows that emoji.
            lottieAnimationView.setImageAssetDelegate() { asset ->
                createEmojiBitmap(m, asset)
            }

            lottieAnimationView.playAnimation()
            lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {

                    lottieAnimationView.cancelLottieAnimation()
                    lottieAnimationView.removeAllAnimatorListeners()
                    lottieAnimationView.clearAnimation()
                    lottieAnimationView.setVisibility(GONE)

                    listener?.onAnimationFinished()
                    // The container is read again here, so if setFrameLayoutAnimator has since set
                    // a different container, the remove is done on that one.
                    containerView?.also { it.removeView(emojiLottieParent) }
                    m.setTextSize(22f)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        } ?: run {
            LogUtils.e("", getContext().getString(R.string.set_lottie_view))
        }


    }

    /**
     * The asset argument is not used, so every image in the animation gets the same bitmap, and
     * each call also adds that bitmap to EmojiListUtils.
     */
    private fun createEmojiBitmap(m: TextView, lottieImageAsset: LottieImageAsset): Bitmap {
        val bitmap = convertToBitmap(m)
        EmojiListUtils.addEmoji(bitmap)
        return bitmap
    }

    fun convertToBitmap(view: TextView): Bitmap {
        val fontSize = 25f // 适当的表情符号大小
        return view.textViewToBitmap(fontSize)
    }

    /**
     * Animates all five views to an absolute translationY of minus the given height over 150 ms. A
     * value of 120 moves them to -120, and calling it again with 120 does not move them further.
     * It needs initViews to have set the lateinit views.
     */
    fun setEditTextMarginBottom(navBarStatusHeight: Int) {
        val animatorSet = AnimatorSet()
        val offset = -1 * navBarStatusHeight.toFloat()
        val animators = arrayOf(
            ObjectAnimator.ofFloat(editText, "translationY", offset),
            ObjectAnimator.ofFloat(showEmojiIv, "translationY", offset),
            ObjectAnimator.ofFloat(sendTv, "translationY", offset),
            ObjectAnimator.ofFloat(stateCloseSoft, "translationY", offset),
            ObjectAnimator.ofFloat(unDismissFl, "translationY", offset)
        )
        animatorSet.playTogether(*animators)
        animatorSet.duration = 150
        animatorSet.start()

    }

    fun setFrameLayoutAnimator(view: ViewGroup) {
        containerView = view
    }

    fun setInteractionListener(listener: InteractionListener) {
        this.listener = listener
    }

    //鸿蒙特殊处理
    fun adjustForHarmony() {
        if (SettingUtil.isHarmonyOs()) {
            // Margin is a third plus a thirtieth of the screen height in integer division: for
            // 2400 px that is 800 + 80 = 880.
            val margin = DensityUtil.getScreenHeight() / 3 + DensityUtil.getScreenHeight() / 30
            setMarginForHarmony(margin)
        }
    }

    private fun setMarginForHarmony(margin: Int) {
        // Assumes the EditText sits directly in a ConstraintLayout; otherwise the cast throws.
        val params = editText.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = margin
        editText.layoutParams = params
    }

    fun showKeyboard() {
        val imm =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first so the input method has a focused target for showSoftInput.
        editText.requestFocus()
        imm.showSoftInput(editText, 0)
    }

    fun hideKeyboard() {
        val imm =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden through the EditText's window token before its focus is cleared.
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        editText.clearFocus()
    }

    /**
     * Fades the whole panel's alpha from 0 to 1 over 300 ms, calling makeVisible both before the
     * fade and when it ends.
     */
    fun showWithAnimation() {
        makeVisible()
        val animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
        animator.duration = 300
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                makeVisible()
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
        lastEmojiTv?.setTextSize(22f)
    }

}
