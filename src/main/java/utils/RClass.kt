package utils

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Null-safe reflection over one class: a missing class, method or field gives null instead of
 * throwing, and every member found is made accessible.
 */
class RClass(val clazz: Class<*>) {

    companion object {
        fun forName(name: String): RClass? = try {
            RClass(Class.forName(name))
        } catch (e: Throwable) {
            null
        }
    }

    val declaredFields: Array<out Field>
        get() = clazz.declaredFields.onEach { it.isAccessible = true }

    fun getDeclaredMethod(name: String, vararg parameterTypes: Class<*>): RMethod? = try {
        RMethod(clazz.getDeclaredMethod(name, *parameterTypes).apply { isAccessible = true })
    } catch (e: Throwable) {
        null
    }

    fun getDeclaredField(name: String): RField? = try {
        RField(clazz.getDeclaredField(name).apply { isAccessible = true })
    } catch (e: Throwable) {
        null
    }

    class RMethod(val method: Method) {
        /** Calls the method on [receiver] (null for a static one); a failed call gives null. */
        fun invoke(receiver: Any?, vararg args: Any?): Any? = try {
            method.invoke(receiver, *args)
        } catch (e: Throwable) {
            null
        }

        fun invokeStatic(vararg args: Any?): Any? = invoke(null, *args)
    }

    class RField(val field: Field) {
        fun get(receiver: Any?): Any? = try {
            field.get(receiver)
        } catch (e: Throwable) {
            null
        }

        fun set(receiver: Any?, value: Any?) {
            try {
                field.set(receiver, value)
            } catch (e: Throwable) {
                // a field of another type keeps its value
            }
        }
    }
}
