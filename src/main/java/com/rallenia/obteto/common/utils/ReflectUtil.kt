package com.rallenia.obteto.common.utils

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Reflection helpers for framework internals and Kotlin objects; fields and methods are looked up
 * through the whole class hierarchy and made accessible.
 */
object ReflectUtil {

    @JvmStatic
    fun classForName(className: String): Class<*> = Class.forName(className)

    private fun findField(clazz: Class<*>, fieldName: String): Field? {
        var current: Class<*>? = clazz
        while (current != null) {
            try {
                return current.getDeclaredField(fieldName).apply { isAccessible = true }
            } catch (_: NoSuchFieldException) {
            }
            current = current.superclass
        }
        return null
    }

    private fun findMethod(clazz: Class<*>, methodName: String, argCount: Int): Method? {
        var current: Class<*>? = clazz
        while (current != null) {
            current.declaredMethods.firstOrNull { it.name == methodName && it.parameterTypes.size == argCount }
                ?.let { return it.apply { isAccessible = true } }
            current = current.superclass
        }
        return null
    }

    /** The field's value, or null when the field is missing or cannot be read. */
    @JvmStatic
    fun getFieldValue(obj: Any, fieldName: String): Any? {
        return try {
            findField(obj.javaClass, fieldName)?.get(obj)
        } catch (e: Exception) {
            null
        }
    }

    /** Writes the field; returns false when it is missing or cannot be written. */
    @JvmStatic
    fun setFieldValue(obj: Any, fieldName: String, value: Any?): Boolean {
        return try {
            val field = findField(obj.javaClass, fieldName) ?: return false
            field.set(obj, value)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Calls a static method by name; a null args array means no arguments. Null on any failure. */
    @JvmStatic
    fun invokeStaticMethod(className: String, methodName: String, args: Array<Any?>?): Any? {
        return try {
            val arguments = args ?: emptyArray()
            val method = findMethod(classForName(className), methodName, arguments.size) ?: return null
            method.invoke(null, *arguments)
        } catch (e: Exception) {
            null
        }
    }

    /** Calls a method of a Kotlin `object` (its INSTANCE) with the given parameter types. */
    @JvmStatic
    fun invokeKtObjMethod(className: String, methodName: String, parameterTypes: Array<Class<*>>, vararg args: Any?): Any? {
        val clazz = classForName(className)
        val instance = clazz.getDeclaredField("INSTANCE").get(null)
        val method = clazz.getDeclaredMethod(methodName, *parameterTypes)
        method.isAccessible = true
        return method.invoke(instance, *args)
    }
}
