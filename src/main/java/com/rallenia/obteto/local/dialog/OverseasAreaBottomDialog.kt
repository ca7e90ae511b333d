/*
 * Bottom sheet listing the area entries from LocaleUtil.getAreaInfoList in a vertical list, with
 * slide-in and slide-out animations. onCreate builds the list and routes each adapter click to the
 * listener set through addClickCompleteListener, then positions the window. The window slides up
 * from below once measured, and dismiss slides it back down before really closing, guarded so
 * repeated calls start only one exit.
 */
package com.rallenia.obteto.local.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.PathInterpolator

import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.R
import com.rallenia.obteto.local.adapter.OverseasAreaDialogAdapter
import com.rallenia.obteto.local.model.wallet.AreaInfoBean
import com.rallenia.obteto.utils.LocaleUtil

/**
 * 外部区域面板
 */
class OverseasAreaBottomDialog(context: Context) : Dialog(
    context,
    R.style.bottom_dialog_bg_style
) {
    /**
     * Set by the first dismiss call and never cleared, so later calls return at once instead of
     * stacking exit animations.
     */
    private var alreadyCallDismiss = false
    private var mClickCompleteListener: ((AreaInfoBean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.choose_area_number_dialog)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val layout = LinearLayoutManager(context)
        val recycleView: RecyclerView = findViewById(R.id.recycleView)
        recycleView.layoutManager = layout
        val areaInfoList: ArrayList<AreaInfoBean> = LocaleUtil.getAreaInfoList()
        val adapter = OverseasAreaDialogAdapter(areaInfoList)
        recycleView.adapter = adapter
        // The lambda reads mClickCompleteListener at click time, so a listener added after
        // onCreate still receives the chosen AreaInfoBean.
        adapter.addClickCompleteListener {
            this.mClickCompleteListener?.invoke(it)
        }
        setWindowTheme()
    }

    private fun setWindowTheme() {
        window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.decorView?.let { decorView ->
                OneShotPreDrawListener.add(decorView) {
                    val screenHeight: Int = window.decorView.height
                    ObjectAnimator.ofFloat(
                        window.decorView, "translationY",
                        screenHeight.toFloat(), 0f
                    ).apply {
                        // Entry lasts 500 ms while the exit in dismiss uses 300 ms with the same
                        // easing curve.
                        duration = 500
                        interpolator = PathInterpolator(
                            0.32f,
                            0.72f,
                            0f,
                            1f
                        )
                    }.start()
                }
            }
        }
    }

    fun addClickCompleteListener(clickCompleteListener: (AreaInfoBean) -> Unit) {
        this.mClickCompleteListener = clickCompleteListener
    }

    override fun dismiss() {
        if (alreadyCallDismiss) return
        alreadyCallDismiss = true
        window?.let { window ->
            window.decorView?.let { decorView ->
                ObjectAnimator.ofFloat(
                    decorView,
                    "translationY", 0f, decorView.height.toFloat()
                ).apply {
                    duration = 300
                    interpolator = PathInterpolator(0.32f, 0.72f, 0f, 1f)
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            // Calls Dialog.dismiss directly; calling this override again would hit
                            // the alreadyCallDismiss guard and the dialog would never close.
                            super@OverseasAreaBottomDialog.dismiss()
                        }
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                    })
                }.start()
            }
        }
    }
}
