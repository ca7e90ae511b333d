/*
 * Wraps an object of the class named by clsName and reaches its static insert, query and update
 * methods and its id and body fields through reflection. The companion methods look the class up
 * by name, and each property goes through instance. Set instance first, via newInstance or query,
 * before using any property. Getters return 0 or an empty string when a lookup or cast fails.
 */
package zap.record

import utils.RClass

class ContentRef {

    companion object {

        const val clsName = "tech.linjiang.pandora.cache.Content"

        fun insert(contentRef: ContentRef): Long {
            // The static insert is looked up by the wrapped object's runtime class; only a Long
            // result is returned, so a missing method, a null result or any other type gives 0.
            RClass.forName(clsName)?.getDeclaredMethod("insert", contentRef.instance::class.java)
                ?.invoke(null, contentRef.instance).apply { if (this is Long) return this }
            return 0L
        }

        fun query(id: Long): ContentRef? {
            // Only a non-null query result is wrapped in a fresh ContentRef; otherwise null comes
            // back.
            return RClass.forName(clsName)?.getDeclaredMethod("query", Long::class.java)?.invoke(null, id)?.let {
                ContentRef().apply {
                    this.instance = it
                }
            }
        }
        fun update(contentRef: ContentRef) {
            RClass.forName(clsName)?.getDeclaredMethod("update", contentRef.instance::class.java)?.invoke(null, contentRef.instance)
        }

    }

    /**
     * Reading it before newInstance or query has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var instance: Any

    fun newInstance() {
        // Nothing catches here, so a failure to load or create the class reaches the caller.
        instance = Class.forName(clsName).newInstance()
    }


    var id: Long
        get() {
            // A missing field, a null value or a non-Long value all read as 0.
            return RClass(instance::class.java).getDeclaredField("id")?.get(instance) as? Long
                ?: 0L
        }
        set(value) {
            // When the field lookup yields null, the write is silently skipped.
            RClass(instance::class.java).getDeclaredField("id")?.set(instance, value)
        }


    val requestBody: String
        get() {
            return (RClass(instance::class.java).getDeclaredField("requestBody")?.get(instance) as? String) ?: ""
        }

    val responseBody: String
        get() {
            return (RClass(instance::class.java).getDeclaredField("responseBody")?.get(instance) as? String) ?: ""
        }

    fun setRequestBody(value: String) {
        RClass(instance::class.java).getDeclaredField("requestBody")?.set(instance, value)
    }

    fun setResponseBody(value: String) {
        RClass(instance::class.java).getDeclaredField("responseBody")?.set(instance, value)
    }
}
