/*
 * Installs a custom LayoutInflater.Factory2 on an inflater. If no factory is set, the custom one
 * is set directly. If a different factory is already there, a wrapper tries the existing factory,
 * then the custom one, then the inflater's own createView, and swallows every exception on the
 * way. The wrapper is written into the inflater's private factory fields by reflection, with
 * setFactory2 as the fallback if reflection throws. If the same factory is already installed,
 * nothing changes.
 */
package com.rallenia.obteto.common.theme

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.LayoutInflaterCompat
import java.lang.reflect.Field

/**
 * 安全地设置您自定义的 Factory2 实例，保留原有的 Factory 作为 fallback。
 */
fun installFactory2Safely(inflater: LayoutInflater, customFactory: LayoutInflater.Factory2) {
    val originalFactory = inflater.factory2
    if (originalFactory == null) {
        // 没有其他Factory，直接设置您的Factory即可
        LayoutInflaterCompat.setFactory2(inflater, customFactory)
    } else if (originalFactory != customFactory) {
        // 原有一个Factory，我们需要把它保留下来作为后备方案
        val wrappedFactory = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
                // 尝试顺序：1. 先原有Factory -> 2. 后自定义Factory -> 3. 最后默认创建
                try {
                    val view = originalFactory.onCreateView(parent, name, context, attrs)
                    if (view != null) return view
                } catch (ignored: Throwable) { }
                try {
                    val view = customFactory.onCreateView(parent, name, context, attrs)
                    if (view != null) return view
                } catch (ignored: Throwable) { }
                // 所有自定义都失败，调用系统的默认创建方法
                var view: View? =null
                try {
                    // The clone is bound to the passed context, so the created view uses that
                    // context. With a null prefix, the name is taken as the full class name, and
                    // any failure here returns null.
                    view = inflater.cloneInContext(context).createView(name,null,attrs)
                }catch (ignored: Throwable) { }
                return view
            }

            // The overload without a parent delegates with a null parent, so both entry points run
            // through the same three-step chain.
            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
                return onCreateView(null, name, context, attrs)
            }
        }

        try {
            // Writing the fields directly replaces a factory that is already set, which the public
            // setter does not allow.
            setField(inflater, "mFactory2", wrappedFactory)
            setField(inflater, "mFactory", wrappedFactory)
        } catch (ignored: Exception) {
            // 反射失败，回滚策略：至少使用您的Factory覆盖
            try {
                LayoutInflaterCompat.setFactory2(inflater, wrappedFactory)
            } catch (ignored1: Exception) {
                ignored1.printStackTrace()
            }
        }
    }
    // 如果 originalFactory == customFactory，说明已经设置过，不做处理
}

private fun setField(inflater: LayoutInflater, fieldName: String, value: Any) {
    // The field is looked up on LayoutInflater itself, so this works for subclass instances too. A
    // missing field throws, and the caller catches that.
    val field: Field = LayoutInflater::class.java.getDeclaredField(fieldName)
    if (!field.isAccessible) {
        field.isAccessible = true
    }
    field.set(inflater, value)
}
