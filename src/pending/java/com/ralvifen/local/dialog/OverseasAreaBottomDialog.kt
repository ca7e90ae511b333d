/*
 * A bottom sheet listing international dialing area codes. onCreate sets the layout, docks the
 * window at the bottom with full width, and allows both back press and outside taps to cancel. It
 * fills a RecyclerView with the areas from LocaleUtil. Tapping a row forwards that AreaInfoBean to
 * the listener set through setClickCompleteListener.
 */
package com.ralvifen.local.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.local.model.wallet.AreaInfoBean
import com.ralvifen.utils.LocaleUtil
import com.rallenia.obteto.R
import unnamed.AreaInfoAdapter

/**
 * 国际码弹框
 */
class OverseasAreaBottomDialog(context: Context) : Dialog(context, R.style.bottom_dialog_bg_style) {

    /**
     * Runs after setContentView in onCreate, so the window already exists when it is laid out.
     */
    private fun configureWindow() {
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.show_dialog_animStyle)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * While unset, row taps are ignored; setting it again replaces the earlier listener.
     */
    private var areaClickListener: ((AreaInfoBean) -> Unit)? = null

    fun setClickCompleteListener(clickCompleteListener: (AreaInfoBean) -> Unit) {
        areaClickListener = clickCompleteListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.choose_area_number_dialog)
        configureWindow()
        //设置是否可以按返回键取消dialog
        setCancelable(true)
        //这个属性用来控制点击Dialog之外的地方是否销毁Dialog
        setCanceledOnTouchOutside(true)

        //初始化RecyclerView
        val layoutManager = LinearLayoutManager(context)
        val rvAreaList = findViewById<RecyclerView>(R.id.recycleView)
        rvAreaList.layoutManager = layoutManager

        //适配器填充数据
        val areaList = LocaleUtil.getAreaInfoList()
        // The list is read once per onCreate, so the rows match what LocaleUtil returns at that
        // moment.
        val adapter = AreaInfoAdapter(areaList)
        rvAreaList.adapter = adapter

        //选中事件分发
        adapter.setOnItemClickListener { areaItem ->
            areaClickListener?.invoke(areaItem)
        }
    }


}
