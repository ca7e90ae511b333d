/*
 * Wraps an object of the class named by clsName and reads and writes its request summary fields by
 * reflection. Those fields cover method, status, url, host, timing, code, sizes and content types.
 * The companion looks up static insert, query and update methods on that class, and each one takes
 * or returns the wrapped object. Every property goes through instance, so newInstance or query
 * must set it first. Getters fall back to 0, 0L or an empty string when a lookup or cast fails,
 * and setters do nothing then.
 */
package zap.record

import utils.RClass

class SummaryRef {

    companion object {

        const val clsName = "tech.linjiang.pandora.cache.Summary"

        fun insert(summaryRef: SummaryRef): Long {
            // The cast applies to the whole null-safe chain, so a missing class or method, a null
            // return or a non-Long result all give 0.
            return RClass.forName(clsName)?.getDeclaredMethod("insert", summaryRef.instance::class.java)
                ?.invoke(null, summaryRef.instance) as? Long ?: 0L
        }

        fun query(id: Long): SummaryRef? {
            // A non-null result from the looked-up query method becomes the instance of a new
            // SummaryRef; otherwise null is returned.
            return RClass.forName(clsName)?.getDeclaredMethod("query", Long::class.java)?.invokeStatic(id)?.let {
                SummaryRef().apply { this.instance = it }
            }
        }

        fun update(summaryRef: SummaryRef) {
            // Any return value of the static update is discarded.
            RClass.forName(clsName)?.getDeclaredMethod("update", summaryRef.instance::class.java)?.invoke(null, summaryRef.instance)
        }

    }

    /**
     * Still unset after a failed newInstance, so the next property access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var instance: Any


    fun newInstance() {
        try {
            // An exception from loading or creating the class is caught below, and instance keeps
            // its earlier state.
            instance = Class.forName(clsName).newInstance()
        } catch (e: Exception) {
            // leave instance unset when the class cannot be created
        }
    }

    val id: Long
        get() {
            // Read-only, unlike ContentRef.id; a missing or non-Long field gives 0.
            return RClass(instance::class.java).getDeclaredField("id")?.get(instance) as? Long ?: 0L
        }


    val method: String
        get() {
            return  RClass(instance::class.java).getDeclaredField("method")?.get(instance) as? String ?:""
        }
    val status: Int
        get() {
            // A boxed Int field passes the cast; any other type reads as 0.
            return  RClass(instance::class.java).getDeclaredField("status")?.get(instance) as? Int ?:0
        }
    val protocol: String
        get() {
            return RClass(instance::class.java).getDeclaredField("protocol")?.get(instance) as? String ?:""

        }
    val url: String
        get() {
            return RClass(instance::class.java).getDeclaredField("url")?.get(instance)  as? String ?:""

        }
    val host: String
        get() {
            return RClass(instance::class.java).getDeclaredField("host")?.get(instance)  as? String ?:""

        }
    val startTime: Long
        get() {
            // The Kotlin names map to snake_case field names, here start_time, and end_time below.
            return RClass(instance::class.java).getDeclaredField("start_time")?.get(instance) as? Long ?:0L

        }
    val endTime: Long
        get() {
            return RClass(instance::class.java).getDeclaredField("end_time")?.get(instance) as? Long ?:0L

        }
    val code: Int
        get() {
            return RClass(instance::class.java).getDeclaredField("code")?.get(instance) as? Int ?:0
        }
    val requestHeader: String
        get() {
            // Reads the same request_content_type field as requestContentType, so both getters
            // always agree.
            return RClass(instance::class.java).getDeclaredField("request_content_type")?.get(instance) as? String ?:""
        }
    val responseHeader: String
        get() {
            // Reads the same response_content_type field as responseContentType.
            return RClass(instance::class.java).getDeclaredField("response_content_type")?.get(instance) as? String ?:""
        }
    val requestSize: Long
        get() {
            return RClass(instance::class.java).getDeclaredField("request_size")?.get(instance)  as? Long ?:0L
        }
    val responseSize: Long
        get() {
            return RClass(instance::class.java).getDeclaredField("response_size")?.get(instance) as? Long ?:0L
        }

    val requestContentType: String
        get() {
            return RClass(instance::class.java).getDeclaredField("request_content_type")?.get(instance) as? String ?:""
        }

    val responseContentType: String
        get() {
            return RClass(instance::class.java).getDeclaredField("response_content_type")?.get(instance) as? String ?:""
        }

    fun setMethod(value: String) {
        RClass(instance::class.java).getDeclaredField("method")?.set(instance, value)
    }
    fun setStatus(value: Int) {
        RClass(instance::class.java).getDeclaredField("status")?.set(instance, value)
    }

    fun setUrl(value: String) {
        RClass(instance::class.java).getDeclaredField("url")?.set(instance, value)
    }
    fun setHost(value: String) {
        RClass(instance::class.java).getDeclaredField("host")?.set(instance, value)
    }
    fun setStartTime(value: Long) {
        RClass(instance::class.java).getDeclaredField("start_time")?.set(instance, value)
    }

    fun setEndTime(value: Long) {
        RClass(instance::class.java).getDeclaredField("end_time")?.set(instance, value)
    }


    fun setCode(value: Int) {
        RClass(instance::class.java).getDeclaredField("code")?.set(instance, value)
    }
    fun setRequestHeader(value: String) {
        // Writes request_content_type, so it overwrites whatever setRequestContentType stored, and
        // the reverse.
        RClass(instance::class.java).getDeclaredField("request_content_type")?.set(instance, value)
    }

    fun setResponseHeader(value: String) {
        // Writes response_content_type, the field that setResponseContentType also writes.
        RClass(instance::class.java).getDeclaredField("response_content_type")?.set(instance, value)
    }

    fun setRequestSize(value: Long) {
        RClass(instance::class.java).getDeclaredField("request_size")?.set(instance, value)
    }

    fun setResponseSize(value: Long) {
        RClass(instance::class.java).getDeclaredField("response_size")?.set(instance, value)
    }

    fun setRequestContentType(value: String) {
        RClass(instance::class.java).getDeclaredField("request_content_type")?.set(instance, value)
    }

    fun setResponseContentType(value: String) {
        RClass(instance::class.java).getDeclaredField("response_content_type")?.set(instance, value)
    }
    fun setProtocol(value: String) {
        RClass(instance::class.java).getDeclaredField("protocol")?.set(instance, value)
    }
}
