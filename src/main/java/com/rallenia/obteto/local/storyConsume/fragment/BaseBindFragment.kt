/*
 * Gives fragments a ViewBinding found by reflection and runs lifecycle hooks around it. initParams
 * runs in onCreate, inflation and extraOtherBinding run in onCreateView, and initView,
 * initListener and initData run once the view exists. Unlike the activity version, the binding
 * type is searched up the superclass chain, so intermediate generic base classes still work.
 */
package com.rallenia.obteto.local.storyConsume.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.rallenia.obteto.local.unity.IKeyBackListener
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseBindFragment<VB : ViewBinding> : Fragment(), IKeyBackListener {

    lateinit var viewBind: VB

    open fun extraOtherBinding() {}

    open fun initParams(savedInstanceState: Bundle?) {}

    open fun initView(savedInstanceState: Bundle?) {}
    open fun initListener() {}
    open fun initData(savedInstanceState: Bundle?) {}

    @Suppress("UNCHECKED_CAST")
    open fun createViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB {
        // When no class in the hierarchy has a ViewBinding argument, the search returns null,
        // which becomes a RuntimeException.
        val type = findBindingType(javaClass) as? Class<*>
            ?: throw RuntimeException("Error ViewBinding Type")

        // Inflates with attachToParent false, so the container only supplies layout params and the
        // fragment machinery adds the returned root itself.
        return type
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, container, false) as VB
    }

    // 在类及其父类的泛型参数中查找ViewBinding类型
    fun findBindingType(c: Class<*>?): Type? {
        if (c == null) return null
        val arguments = (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments ?: emptyArray<Type>()
        // Takes the first ViewBinding class argument. For Foo : BaseList<Item> with BaseList :
        // BaseBindFragment<ListBinding>, Item fails, so the search recurses to BaseList and finds
        // ListBinding. Reaching a null superclass returns null.
        val result = arguments.find { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
        return result ?: findBindingType(c.superclass)
    }

    /**
     * By default the back event is not consumed.
     */
    override fun onBackEvent(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParams(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBind = createViewBind(inflater, container)
        extraOtherBinding()
        return viewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(savedInstanceState)
        initListener()
        initData(savedInstanceState)
    }

    fun viewBindIsInitialized(): Boolean = ::viewBind.isInitialized

}
