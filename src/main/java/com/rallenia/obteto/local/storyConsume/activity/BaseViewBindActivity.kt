/*
 * Gives activities a ViewBinding that is built by reflection from the subclass's generic argument.
 * It then runs setup in a fixed order: inflate, extra binding setup, setContentView, and finally
 * initView, initListener and initData. Subclasses override only the hooks they need.
 */
package com.rallenia.obteto.local.storyConsume.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.news.util.ToastUtils
import java.lang.reflect.ParameterizedType

abstract class BaseViewBindActivity<VB : ViewBinding> : BaseActivity() {

    lateinit var viewBind: VB

    @Suppress("UNCHECKED_CAST")
    open fun createViewBinding(): VB {
        // Reads the type arguments of the direct superclass only, so the subclass must extend this
        // class directly with a concrete binding type; otherwise the cast fails.
        val superclass = javaClass.genericSuperclass
        val arguments = (superclass as ParameterizedType).actualTypeArguments
        arguments.forEach {
            (it as Class<*>).run {
                if (ViewBinding::class.java.isAssignableFrom(this)) {
                    // Calls the generated static inflate(LayoutInflater) of the first ViewBinding
                    // type argument, with a null receiver because the method is static.
                    val method = getMethod("inflate", LayoutInflater::class.java)
                    return method.invoke(null, layoutInflater) as VB
                }
            }
        }

        throw RuntimeException("Error ViewBinding Type")
    }

    /**
     * @3：在setContentView之前调用
     * 可以先对viewBinding的除了View外的其他属性进行初始化
     */
    open fun extraOtherBinding() {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before the hooks below run, since they read viewBind.
        viewBind = createViewBinding()

        extraOtherBinding() //@3

        setContentView(viewBind.root)

        init(savedInstanceState)
    }

    /**
     * 供子类重写
     */
    open fun init(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
        initListener()
        initData(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initListener() {}

    open fun initData(savedInstanceState: Bundle?) {}

    /**
     * @4：viewBinding.getter读超前的情况时调用的方法
     */
    fun viewBindIsInitialized(): Boolean = ::viewBind.isInitialized

    fun showToast(msg: String) {
        ToastUtils.show(msg)
    }
}
