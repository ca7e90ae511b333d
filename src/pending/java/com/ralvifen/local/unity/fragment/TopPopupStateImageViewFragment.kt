/*
 * Shows an image state view in a top popup whose layout depends on the width and height in
 * UnityStateSettingViewModel. Callers set the view model, callback and hidden-text flag in any
 * order. Each setter stores its value and applies it at once if the view exists, and onViewCreated
 * applies whatever was set beforehand. The view model has to be set before onCreateView, because
 * it picks the layout file.
 */
package com.ralvifen.local.unity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.utils.getDp
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.unity.state.setting.UnityStateSettingViewModel
import com.ralvifen.local.unity.state.view.TopPopupImageStateView
import com.rallenia.obteto.R

class TopPopupStateImageViewFragment : BaseFragment(){
    /**
     * Found by id in onViewCreated and null before then, so the setters fall back to only storing
     * their values.
     */
    var stateView: TopPopupImageStateView ?= null
    private var viewModel: UnityStateSettingViewModel? = null
    private var callback: ((List<PhotoInfo>?) -> Unit)? = null
    private var switchTextView: ImageView? = null
    private var switchTextHidden: Boolean = false


    /**
     * Landscape picks "width", portrait or any zero side picks "height", and equal non-zero sides
     * or no view model give "square". For example, 300 wide by 200 high gives "width", and 0 by 0
     * gives "height".
     */
    fun getLayoutMode(): String {
        var layoutMode = "square"
        viewModel?.let { viewModel ->
            layoutMode = when {
                viewModel.height < viewModel.width -> "width"
                viewModel.height > viewModel.width || viewModel.height == 0 || viewModel.width == 0 -> "height"
                else -> "square"
            }
        }
        return layoutMode
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            when(getLayoutMode()){
                "width"->R.layout.fragment_top_popup_image_state_width_view
                "height"->R.layout.fragment_top_popup_image_state_view
                else -> R.layout.fragment_top_popup_image_state_square_view
            },
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateView = view.findViewById(R.id.image_dialog)
        switchTextView = view.findViewById(R.id.iv_switch_text)
        
        // Tapping the switch icon calls the callback with null instead of a photo list.
        switchTextView?.let { switchView ->
            switchView.setOnSafeClickListener { 
                callback?.invoke(null)
            }
        }
        
        // 如果隐藏方法在Fragment创建前被调用，现在执行隐藏
        if (switchTextHidden) {
            // With the text hidden, the image loses its top margin; otherwise a 36 dp top margin
            // leaves room for the switch icon.
            switchTextView?.makeGone()
            // 如果文字被隐藏，取消图片的上边距
            val layoutParams = stateView?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            stateView?.layoutParams = layoutParams
        }else{
            val layoutParams = stateView?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0, 36.getDp().toInt(), 0, 0)
            stateView?.layoutParams = layoutParams
        }
        
        // 如果setCallback在Fragment创建前被调用，现在执行绑定
        callback?.let { cb ->
            viewModel?.let { vm ->
                stateView?.setViewModel(vm, cb)
            }
        }
    }

    fun setViewModel(viewModel: UnityStateSettingViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Binding needs both a view model and a created stateView; otherwise onViewCreated does the
     * binding later.
     */
    fun setCallback(callback: (List<PhotoInfo>?) -> Unit) {
        this.callback = callback
        // 如果viewModel已经设置，立即绑定
        viewModel?.let { vm ->
            stateView?.setViewModel(vm, callback)
        }
    }

    /**
     * Starts photo choice on the state view with the current callback, which may still be null. It
     * does nothing without a view model or a view.
     */
    fun bindViewModel() {
        viewModel?.let { vm ->
            stateView?.choosePhoto(vm, callback)
        }
    }

    /**
     * The flag covers calls made before the view exists; onViewCreated reads it to hide the icon
     * and drop the image's top margin.
     */
    fun hideSwitchText() {
        switchTextHidden = true
        // 如果Fragment已经创建，立即隐藏
        switchTextView?.makeGone()
    }

}
