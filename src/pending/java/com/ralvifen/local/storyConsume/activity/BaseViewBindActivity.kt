/*
 * Base activity that builds its ViewBinding by reflection from the subclass's type argument and
 * runs a fixed setup order. onCreate inflates the binding, calls onViewBound, sets the binding
 * root as content, then runs initArguments, initListener and initData in that order. Subclasses
 * override these hooks instead of onCreate. viewBind exists only once createViewBinding has run,
 * and isViewBindInitialized lets callers check that first.
 */
package com.ralvifen.local.storyConsume.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.ralvifen.common.base.BaseActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * ViewBinding基类
 */
abstract class BaseViewBindActivity<VB : ViewBinding> : BaseActivity() {
    lateinit var viewBind: VB

    fun isViewBindInitialized(): Boolean = this::viewBind.isInitialized

    @Suppress("UNCHECKED_CAST")
    open fun createViewBinding(): VB {
        // Only the direct superclass's type arguments are searched; if that superclass is not
        // parameterized, this cast throws ClassCastException.
        val type = javaClass.genericSuperclass as ParameterizedType
        for (arg in type.actualTypeArguments) {
            if (ViewBinding::class.java.isAssignableFrom(arg as Class<*>)) {
                val method = arg.getMethod("inflate", LayoutInflater::class.java)
                // Calls the static inflate(LayoutInflater) of the generated binding class, so the
                // receiver is null.
                return method.invoke(null, layoutInflater) as VB
            }
        }
        throw RuntimeException("Error ViewBinding Type")
    }

    /**
     * ViewBinding 初始化完成回调
     */
    open fun onViewBound() = Unit

    /**
     * 初始化组件
     */
    open fun initComponents(savedInstanceState: Bundle?) {
        initArguments(savedInstanceState)
        initListener()
        initData(savedInstanceState)
    }

    /**
     * 初始化数据
     */
    open fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * 初始化事件监听
     */
    open fun initListener() {

    }

    /**
     * 初始化Arguments参数
     *
     * @param savedInstanceState 恢复数据
     */
    open fun initArguments(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBind = createViewBinding()
        onViewBound()
        setContentView(viewBind.root)
        initComponents(savedInstanceState)
    }
}
