/*
 * Incoming-call bar with reject and accept buttons inflated from a layout. Reject only forwards to
 * its listener. Accept forwards and then swaps in an accepting drawable that spins endlessly until
 * the owner calls stopRotationAnimation to restore the normal icon.
 */
package com.rallenia.obteto.local.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import com.rallenia.obteto.local.chat.R

class PreCallControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var rejectButtonClickListener: (() -> Unit)? = null
    private var acceptButtonClickListener: (() -> Unit)? = null


    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_pre_call_control, this, true)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        findViewById<View>(R.id.reject).setOnClickListener {
            rejectButtonClickListener?.invoke()
        }

        findViewById<View>(R.id.accept).setOnClickListener {
            acceptButtonClickListener?.invoke()
            // The listener runs before the spinner starts; a repeated tap restarts the animation
            // from 0 degrees.
            startRotationAnimation()
        }
    }

    private fun startRotationAnimation() {
        // btn_accept, not the clicked accept view, receives the spinner drawable and the
        // animation.
        val acceptButton = findViewById<View>(R.id.btn_accept)
        acceptButton.setBackgroundResource(R.drawable.im_call_accepting_icon)
        // A pivot of 0.5f relative to self is the view's center; 0 to 360 degrees over 1000 ms,
        // linear and repeating forever, gives a steady one turn per second.
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }
        acceptButton.startAnimation(rotateAnimation)
    }

    // Methods to set listeners
    fun setAcceptButtonClickListener(listener: () -> Unit) {
        this.acceptButtonClickListener = listener
    }

    fun setRejectButtonClickListener(listener: () -> Unit) {
        this.rejectButtonClickListener = listener
    }

    // Stop rotation animation
    fun stopRotationAnimation() {
        // If no spin is running, this only resets the background to the normal accept icon.
        val acceptButton = findViewById<View>(R.id.btn_accept)
        acceptButton.setBackgroundResource(R.drawable.im_call_accept_icon)
        acceptButton.clearAnimation()
    }

}
