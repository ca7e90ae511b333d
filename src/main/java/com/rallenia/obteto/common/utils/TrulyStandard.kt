package com.rallenia.obteto.common.utils

import android.os.Looper
import android.os.Parcel
import android.util.Base64
import com.google.protobuf.MessageLite
import org.greenrobot.eventbus.EventBus

/**
 * Gives null for both a null and an empty sequence, so a null result does not tell the caller
 * which case occurred; otherwise it returns whatever block returns.
 */
fun <R> CharSequence?.whenNotEmptyOrNull(block: (CharSequence) -> R): R? {
    return if (this == null || this.isEmpty()) {
        null
    } else {
        block(this)
    }
}

/**
 * Treats a null collection as size 0; the isEmpty branch also yields 0, the same as size.
 */
fun <T> Collection<T>?.size(): Int {
    return if (this == null || this.isEmpty()) {
        0
    } else {
        this.size
    }
}

/**
 * Falls back to o only when the receiver is null, but the return type stays nullable, so callers
 * still need a null check.
 */
fun <T, C : T> T?.ifNull(o: C): T? {
    return if (this == null) o else this
}

fun <T> T.unregisterEventBus(bus: EventBus = EventBus.getDefault()) {
    bus.unregister(this)
}

fun <T> T.postEventBus(bus: EventBus = EventBus.getDefault()) {
    bus.post(this)
}

fun <T> T.postStickyEventBus(bus: EventBus = EventBus.getDefault()) {
    bus.postSticky(this)
}

/**
 * Checking isRegistered first makes a repeated call a no-op instead of a second register call on
 * the same bus.
 */
fun <T> T.safeRegisterEventBus(bus: EventBus = EventBus.getDefault()) {
    if (bus.isRegistered(this@safeRegisterEventBus)) {
        return
    } else {
        bus.register(this@safeRegisterEventBus)
    }
}

/**
 * Only Int, Float, Long and Double are tested; any other Number subtype, such as Short, never
 * reaches block. For example, 5 calls block(5), while 0L and null skip it.
 */
fun <T : Number> T?.notNullOrZero(block: (T) -> Unit) {
    if (this == null) {
        return
    } else if (this is Int) {
        if (!this.equals(0)) {
            block(this)
        }
    } else if (this is Float) {
        if (!this.equals(0F)) {
            block(this)
        }
    } else if (this is Long) {
        if (!this.equals(0L)) {
            block(this)
        }
    } else if (this is Double) {
        if (!this.equals(0.0)) {
            block(this)
        }
    }
}

/**
 * The block is evaluated only when the receiver is null, so a costly default is never built for a
 * present value.
 */
fun <T> T?.orDefault(block: () -> T): T {
    return if (this == null) {
        block()
    } else {
        this
    }
}

fun Boolean?.orFalse(): Boolean {
    return this ?: false
}

fun Boolean?.orTrue(): Boolean {
    return this ?: true
}

@Deprecated("Deprecated", ReplaceWith("orDefault"))
fun Int?.orZero(): Int {
    return this ?: 0
}

fun Int?.orDefault(default: Int = 0): Int {
    return this ?: default
}

@Deprecated("Deprecated", ReplaceWith("orDefault"))
fun Long?.orZero(): Long {
    return this ?: 0
}

fun Long?.orDefault(default: Long = 0L): Long {
    return this ?: default
}

@Deprecated("Deprecated", ReplaceWith("orDefault"))
fun Float?.orZero(): Float {
    return this ?: 0f
}

fun Float?.orDefault(default: Float = 0f): Float {
    return this ?: default
}

@Deprecated("Deprecated", ReplaceWith("orDefault"))
fun Double?.orZero(): Double {
    return this ?: 0.0
}

fun Double?.orDefault(default: Double = 0.0): Double {
    return this ?: default
}

/**
 * Uses Base64.DEFAULT, the same flags to64String encodes with, so the two round-trip a protobuf
 * message's bytes.
 */
fun String.parseToBytes(): ByteArray {
    return Base64.decode(this, Base64.DEFAULT)
}

fun MessageLite.to64String(): String {
    return Base64.encodeToString(this.toByteArray(), Base64.DEFAULT)
}

/**
 * Uses T's class loader to read the list; the as? cast yields null when readArrayList returns
 * null, and element types are not checked.
 */
inline fun <reified T> Parcel.readMutableList(): MutableList<T>? {
    return this.readArrayList(T::class.java.classLoader) as? MutableList<T>
}

/**
 * Each null side counts as 0, so null.plus(3) is 3 and null.plus(null) is 0.
 */
fun Int?.plus(value: Int?): Int {
    return (this ?: 0) + (value ?: 0)
}

fun runOnUiThreadDelay(delay: Long, runnable: Runnable) {
    MainThreadUtil.instance.post2UIDelay(runnable, delay)
}

/**
 * Same as the overload above with the arguments swapped.
 */
fun runOnUiThreadDelay(runnable: Runnable, delay: Long) {
    MainThreadUtil.instance.post2UIDelay(runnable, delay);
}

fun runOnUiThread(runnable: Runnable) {
    MainThreadUtil.instance.post2UI(runnable)
}

fun runOnUiThreadV2(block: () -> Unit) {
    // Already on the main thread, block runs synchronously before this returns; otherwise it is
    // posted and runs later.
    if (isMainThread()) {
        block()
    }else {
        MainThreadUtil.instance.post2UI {
            block()
        }
    }
}

// Calls block with the index and element of the first item matching predict.
fun <T> Collection<T>?.findWithIndex(predict: (T) -> Boolean, block: (Int, T) -> Unit) {
    if (!(this == null || this.isEmpty())) {
        this.forEachIndexed() { index, t ->
            if (predict(t)) {
                block(index, t)
                // forEachIndexed is inline, so this return leaves findWithIndex itself and block
                // runs for the first match only.
                return
            }
        }
    }
}

fun <T, P> with(first: T, second: P, block: (T, P) -> Unit) {
    block(first, second)
}

fun <T, T1, T2> with(first: T, second: T1, third: T2, block: (T, T1, T2) -> Unit) {
    block(first, second, third)
}

/**
 * Only null or empty triggers the default; a whitespace-only string is returned
 * as is.
 */
fun String?.notEmptyWithDefault(block: () -> String): String {
    return if (this.isNullOrEmpty()) {
        block()
    } else {
        this
    }
}

fun <T> T.isNull(): Boolean {
    return this == null
}

fun <T : Number> T?.isNotNullOrZero(): Boolean {
    // Null and any Number type other than the four listed give false.
    return when (this) {
        null -> {
            false
        }
        is Int -> {
            this != 0
        }
        is Float -> {
            this != 0f
        }
        is Long -> {
            this != 0L
        }
        is Double -> {
            this != 0.0
        }
        else -> {
            false
        }
    }
}

fun CharSequence?.isNotNullOrEmpty(): Boolean {
    return this != null && this.length > 0
}

fun <T> allNotNull(item: Array<T>, block: (Array<T>) -> Unit) {
    // Calls block only when filtering drops nothing, so an empty array also triggers it.
    if (item.filterNotNull().size == item.size) {
        block(item)
    }
}

inline fun CharSequence?.whenNotNullAndEmpty(block: (CharSequence) -> Unit) {
    if (this != null && this.isNotEmpty()) {
        block(this)
    }
}

inline fun <T> tryGet(defaultValue: T? = null, block: () -> T): T? {
    return try {
        block()
    } catch (e: Exception) {
        // Only Exception is caught, so an Error still propagates; on failure defaultValue is
        // returned, which can be null.
        LogUtils.e("tryGet", e.message)
        defaultValue
    }
}

/**
 * onException is noinline because it is a nullable function value. Without a handler, the
 * exception is logged under the "tryGet" tag.
 */
inline fun tryCatch(noinline onException: ((Exception)->Unit)? = null, block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        if (onException == null) {
            LogUtils.e("tryGet", e.message)
        } else {
            onException(e)
        }
    }
}

fun isMainThread(): Boolean {
    // Compares the current thread's id with the main looper's thread id.
    return Thread.currentThread().id == Looper.getMainLooper().thread.id
}
