/*
 * Base fragment that inflates its ViewBinding by reflection and drives setup callbacks across the
 * fragment lifecycle. The binding type is the first ViewBinding type argument found while walking
 * up the class hierarchy. initArguments runs in onCreate. onCreateView builds viewBind, calls
 * onViewBound and returns the root. onViewCreated then runs initView, initListener and initData in
 * that order. viewBind is assigned only in onCreateView, so isViewBindInitialized guards any
 * earlier access. By default back presses are not handled.
 */
package com.ralvifen.local.storyConsume.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import unnamed.BackPressHandler
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding基类Fragment
 */
abstract class BaseBindFragment<VB : ViewBinding> : Fragment(), BackPressHandler {
    lateinit var viewBind: VB

    fun isViewBindInitialized(): Boolean = this::viewBind.isInitialized

    /**
     * Recurses up superclasses until a parameterized superclass has a ViewBinding argument,
     * returning null past the top. Example: if Sub extends a non-generic Mid that extends
     * BaseBindFragment<XBinding>, Sub's superclass is skipped and Mid's yields XBinding.
     */
    fun findViewBindingType(clazz: Class<*>?): Type? {
        if (clazz == null) return null
        // 优先在父类中查找viewBinding类型
        val type = clazz.genericSuperclass as? ParameterizedType
        var viewBindingType: Type? = null
        viewBindingType = type?.actualTypeArguments?.firstOrNull {
            ViewBinding::class.java.isAssignableFrom(it as Class<*>)
        }
        if (viewBindingType == null) {
            viewBindingType = findViewBindingType(clazz.superclass)
        }
        return viewBindingType
    }

    @Suppress("UNCHECKED_CAST")
    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        val type = findViewBindingType(javaClass)
        return if (type is Class<*>) {
            // Uses the three-argument inflate with attachToParent false, because the fragment
            // attaches the returned root to the container itself.
            val method = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            method.invoke(null, inflater, container, false) as VB
        } else {
            throw RuntimeException("Error ViewBinding Type")
        }
    }

    /**
     * ViewBinding 初始化完成回调
     */
    open fun onViewBound() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArguments(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBind = createViewBinding(inflater, container)
        onViewBound()
        return viewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initListener()
        initData(savedInstanceState)
    }

    /**
     * 初始化数据
     */
    open fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * 初始化Arguments参数
     *
     * @param savedInstanceState 恢复数据
     */
    open fun initArguments(savedInstanceState: Bundle?) {

    }

    /**
     * 初始化View
     */
    open fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * 初始化事件监听
     */
    open fun initListener() {

    }

    /**
     * 默认不处理返回键
     */
    override fun handleBackPressed(): Boolean {
        return false
    }
}
