package com.rallenia.obteto.local.publish.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentPostPublishBinding
import com.rallenia.obteto.track.LocalTrack

import service.widget.InputUtil

/**
 * A row of a topic icon and an "add topic" label that opens a topic picker for the post editor
 * held in the fragment binding. setPostPublishBindingValue must be called before any click,
 * because every editor and container operation goes through that binding.
 */
class PostPublishTopicEnterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by setPostPublishBindingValue and null until then, so each access goes through safe
     * calls.
     */
    private var postPublishBinding: FragmentPostPublishBinding? = null
    /**
     * Called on the list view's next message-queue pass after the list is shown or collapsed, not
     * from inside those methods.
     */
    private var topicListViewCallback: TopicListViewCallback? = null
    /**
     * One list instance is reused for every show and collapse, and whether it is a child of
     * outsideContainer is the only record of whether it is open.
     */
    var postPublishTopicListView: PostPublishTopicListView = PostPublishTopicListView(context)
    /**
     * Shared by the maxLines animator and both slide animations, so all of them finish together.
     */
    private val ANIMATION_DURATION = 300L
    private val addressIcon: ImageView
    private val addressName: TextView
    private val clearIcon: ImageView

    init {
        // Inflating with attachToRoot set to true makes the layout's views children of this
        // LinearLayout, which the findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.post_publish_topic_enter, this, true)
        addressIcon = findViewById(R.id.topic_icon)
        addressName = findViewById(R.id.add_topic)
        clearIcon = findViewById(R.id.clear_icon)

        // The label and the icon run the same sequence: ensure a '#' at the cursor, open the list,
        // then log the click.
        addressName.setOnSafeClickListener {
            editTextInsertCharCursorPosition()
            showTopicListView()
            clickCheck("add_topic")
        }
        addressIcon.setOnSafeClickListener {
            editTextInsertCharCursorPosition()
            showTopicListView()
            clickCheck("add_topic")
        }
        clearIcon.setOnSafeClickListener {
        }
    }


    /**
     * Animates the input box's max lines from its current line count to targetLines.
     */
    private fun animateInputBoxExpansion(editText: PostPublishEditText?, targetLines: Int) {
        ValueAnimator.ofInt(editText?.lineCount ?: 0, targetLines).apply {
            duration = ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator ->
                val animatedValue = animator.animatedValue as Int
                editText?.maxLines = animatedValue
                postPublishBinding?.scrollView?.smoothScrollTo(0, 0)
            }
        }.start()
    }


    /**
     * Builds the event inside the lambda handed to LocalTrack.clickWidget. Page and card are
     * fixed, and only action_id varies per caller.
     */
    private fun clickCheck(actionId: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PageEditPost")
                .setCard("post_card")
                .addParams("action_id", actionId)
                .build()
        }
    }


    /**
     * The lint suppression covers the touch listener below, which never calls performClick and
     * always returns false, so the EditText still handles every event itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun configureEditTextForScrolling(editText: PostPublishEditText) {
        editText.isVerticalScrollBarEnabled = true
        // Animates maxLines from the current line count to 5 to cap the editor while the list is
        // open. For example, an 8-line post shrinks through 8, 7, 6, 5 over 300 ms, and the outer
        // scroll view is pinned to the top on each frame.
        ValueAnimator.ofInt(editText.lineCount, 5).apply {
            duration = ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator ->
                editText.maxLines = animator.animatedValue as Int
                postPublishBinding?.scrollView?.smoothScrollTo(0, 0)
            }
        }.start()

        // While the editor can scroll either way, the parent is told not to steal the gesture, so
        // a drag scrolls the capped text rather than the page. The request is lifted on ACTION_UP.
        editText.setOnTouchListener { v, event ->
            if (editText.canScrollVertically(1) || editText.canScrollVertically(-1)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
    }


    /**
     * Inserts '#' at the cursor unless the text before the cursor already ends with one.
     */
    private fun editTextInsertCharCursorPosition(): PostPublishEditText? {
        val postEditText = postPublishBinding?.postEditText
        val cursorPosition = postEditText?.selectionStart ?: 0
        val currentText =
            postEditText?.text?.subSequence(0, cursorPosition)?.toString()
        if (currentText != null && !currentText.endsWith('#')) {
            postEditText.text?.insert(cursorPosition, "#")
        }
        postEditText?.requestFocus()
        return postEditText
    }

    /**
     * Focus is requested first so the soft keyboard opens for the editor.
     */
    private fun showEditTextSoftInput() {
        postPublishBinding?.postEditText?.requestFocus()
        postPublishBinding?.postEditText?.let { InputUtil.showSoftInput(it) }
    }

    /**
     * The attach, line cap, slide-in, item listener and keyboard steps run only when the list is
     * not already a child of outsideContainer. The callback is posted in both cases.
     */
    private fun showTopicListView() {
        var text: PostPublishEditText? = null
        val isAttached = postPublishBinding?.outsideContainer?.let {
            it.indexOfChild(postPublishTopicListView) != -1
        }
        if (!isAttached!!) {
            postPublishBinding?.outsideContainer?.removeView(postPublishTopicListView)
            postPublishBinding?.outsideContainer?.addView(postPublishTopicListView)
            postPublishBinding?.postEditText?.let { configureEditTextForScrolling(it) }
            text = postPublishBinding?.postEditText
            text?.requestFocus()

            // Moves from one full own height below its resting place up to 0. fillAfter keeps it
            // at the end position.
            val animationTranslate = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
            )
            animationTranslate.duration = ANIMATION_DURATION
            animationTranslate.interpolator = AccelerateDecelerateInterpolator()
            animationTranslate.fillAfter = true

            postPublishTopicListView.startAnimation(animationTranslate)

            // Replaces whatever follows the last '#' before the cursor. For example, "go #caf"
            // with value "cafe" becomes "go #cafe ". With no '#' before the cursor, "#cafe " is
            // inserted instead, and then the list is collapsed.
            postPublishTopicListView.setOnTopicItemClickListener(object : PostPublishTopicListView.OnTopicItemClickListener {
                override fun onItemClick(value: String) {
                    val cursorPosition = text?.selectionStart ?: 0
                    val currentText = text?.text?.subSequence(0, cursorPosition)?.toString()
                    val lastSharpIndex = currentText?.lastIndexOf('#') ?: -1
                    if (lastSharpIndex != -1) {
                        text?.safeReplaceText(lastSharpIndex + 1, cursorPosition, "$value ")
                    } else {
                        text?.text?.insert(cursorPosition, "#$value ")
                    }
                    collapseTopicListView()
                }
            })

            showEditTextSoftInput()
        }

        postPublishTopicListView.post {
            topicListViewCallback?.onShowTopicListView()
        }
    }


    /**
     * Slides the list down by its own height. Removal and refocus wait for onAnimationEnd so the
     * slide plays while the list is still attached.
     */
    fun collapseTopicListView() {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f
        )
        animation.apply {
            duration = ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    postPublishBinding?.outsideContainer?.removeView(postPublishTopicListView)
                    postPublishBinding?.postEditText?.requestFocus()
                    InputUtil.showSoftInput(postPublishBinding?.postEditText!!)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }

        // Lifts the five-line cap set by configureEditTextForScrolling right away, before the
        // slide ends.
        postPublishBinding?.postEditText?.maxLines = Int.MAX_VALUE

        postPublishTopicListView.startAnimation(animation)
        // Posted so the reported editor height is read after the cap is lifted. It is null when
        // there is no binding.
        postPublishTopicListView.post {
            topicListViewCallback?.onCollapseTopicListView(postPublishBinding?.postEditText?.height)
        }
    }


    /**
     * Returns false when no binding is set, because index is then null.
     */
    fun isTopicListViewVisible(): Boolean {
        val index = postPublishBinding?.outsideContainer?.indexOfChild(postPublishTopicListView)
        return index != null && index != -1
    }


    /**
     * Wires the editor's watcher to this view: a dismiss request collapses the list, a detected
     * '#' opens it, and each text change filters it.
     */
    fun setPostPublishBindingValue(binding: FragmentPostPublishBinding) {
        this.postPublishBinding = binding

        binding.postEditText.addPostTextWatcherListener(object : PostTextWatcherListener {
            override fun dismissTopicListView() {
                collapseTopicListView()
            }

            override fun onHashTagDetected(position: Int) {
                showTopicListView()
            }

            override fun afterTextChanged(
                s: Editable?,
                spannableStringBuilder: SpannableStringBuilder?,
                isInComposition: Boolean
            ) {
                // Keeps the interface's default afterTextChanged handling before the topic filter
                // runs.
                super.afterTextChanged(s, spannableStringBuilder, isInComposition)

                val cursorPosition = postPublishBinding?.postEditText?.selectionStart ?: 0
                val text = postPublishBinding?.postEditText?.text?.subSequence(
                    0,
                    cursorPosition
                )?.toString() ?: ""
                // The filter is the text between the last '#' before the cursor and the cursor.
                // "hi #ab" gives "ab", and text with no '#' gives "", which is still passed to
                // loadPostTopicList.
                val lastSharpIndex = text.lastIndexOf('#')
                val input =
                    if (lastSharpIndex != -1) text.substring(
                        lastSharpIndex + 1,
                        cursorPosition
                    ) else ""

                postPublishTopicListView.loadPostTopicList(input)

            }
        })

    }

    /**
     * Replaces any earlier callback, so only the latest one is notified.
     */
    fun setTopicListViewCallback(callback: TopicListViewCallback) {
        topicListViewCallback = callback
    }
}
