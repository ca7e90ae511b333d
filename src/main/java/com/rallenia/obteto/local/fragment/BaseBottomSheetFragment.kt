/*
 * Hosts a bottom sheet that is added over a container, can be dragged down by designated handle
 * views, and is removed when dragged past half its height, when the user taps outside it, or on
 * back. Subclasses supply the binding and the handle views. show adds the fragment with animations
 * and installs the outside-tap and back handlers. hide clears the container listener, removes the
 * fragment and calls onDismiss. Drag state in dY, initialY and isDragging is set on ACTION_DOWN
 * and read by the move and up events of the same gesture.
 */
package com.rallenia.obteto.local.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.rallenia.obteto.R

abstract class BaseBottomSheetFragment<VB : ViewBinding> : Fragment(), View.OnTouchListener {

    abstract fun getTouchHandleViews(): Array<View>

    private var _binding: VB? = null
    /**
     * Only valid between onCreateView and onDestroyView, because _binding is nulled when the view
     * is destroyed.
     */
    val viewBinding: VB get() = _binding!!
    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun onDismiss() {}


    private var dY = 0f
    private var initialY = 0f
    private var isDragging = false

    val TAG: String get() = this::class.toString()

    fun hide(activity: FragmentActivity) {
        (viewBinding.root.parent as? ViewGroup)?.also {
            // The container's listener calls hide, so it is cleared before removal to stop further
            // outside taps from repeating the removal.
            it.setOnTouchListener(null)
            it.isClickable = false
        }

        activity.supportFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            setCustomAnimations(
                -1,
                R.anim.anim_activity_bottom_exit
            )
            remove(this@BaseBottomSheetFragment)
        }.commit()

        // Runs right after commit, which schedules the removal instead of applying it at once.
        onDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = getViewBinding(inflater, container)
        viewBinding.root.setOnTouchListener(this)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val height = viewBinding.root.height

        when(event?.action) {
            // A drag starts only if the down point lies inside the visible rect of some handle
            // view. Otherwise isDragging stays false and the event is not consumed.
            MotionEvent.ACTION_DOWN -> {
                val r = Rect()
                for (handle in getTouchHandleViews()) {
                    val location = IntArray(2)
                    handle.getLocationOnScreen(location)
                    handle.getGlobalVisibleRect(r)
                    if (r.contains(event?.rawX?.toInt() ?: 0, event?.rawY?.toInt() ?: 0)) {
                        initialY = event?.rawY ?: 0f
                        dY = viewBinding.root.translationY
                        isDragging = true

                        return true
                    }
                }

                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    // The new position is the finger's travel plus the translation captured on
                    // down; for example, down at rawY 800 with translation 0 and a move to 950
                    // gives 150. Negative results are skipped, so the sheet never rises above its
                    // rest position.
                    val newY = event.rawY - initialY + dY
                    if (newY >= 0) {
                        viewBinding.root.translationY = newY
                    }

                    return true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    // height / 2 is integer division. With height 600, a translation above 300
                    // dismisses the sheet, and anything less animates it back to 0 over 200 ms.
                    if (viewBinding.root.translationY > height / 2) {
                        hide(requireActivity())
                    } else {
                        viewBinding.root.animate().translationY(0f).setDuration(200).start()
                    }
                    isDragging = false

                    return true
                }
            }
        }
        return false
    }


    fun show(activity: FragmentActivity, comtainer: ViewGroup) {
        activity.supportFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            val anim = R.anim.anim_activity_bottom_enter
            setCustomAnimations(
                anim,
                -1,
                anim,
                R.anim.anim_activity_bottom_exit
            )
            add(comtainer.id, this@BaseBottomSheetFragment, TAG)
        }.commit()


        // Only an ACTION_DOWN outside the sheet's visible rect hides it and consumes the event;
        // all other touches on the container pass through.
        comtainer.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val rect = Rect()
                viewBinding.root.getGlobalVisibleRect(rect)
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    hide(activity)
                    return@setOnTouchListener true
                }
            }

            return@setOnTouchListener false
        }

        // While the sheet is visible, back hides it. Otherwise the callback disables itself and
        // re-dispatches back so that the remaining handlers get the press.
        activity.onBackPressedDispatcher.addCallback {
            if (isVisible) {
                hide(activity)
            } else {
                isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }

    }

}
