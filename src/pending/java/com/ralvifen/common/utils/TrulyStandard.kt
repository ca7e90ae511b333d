/*
 * Top-level Kotlin helpers for null and zero handling, guarded callbacks, EventBus registration
 * and posting, reading lists from a Parcel, and running work on the main thread. The functions
 * share no state. The UI-thread helpers route posted work through MainThreadUtil.instance, and
 * isMainThread decides whether runOnUiThreadV2 needs to post at all.
 */
package com.ralvifen.common.utils

import android.os.Looper
import android.os.Parcel
import org.greenrobot.eventbus.EventBus

/**
 * Invokes block only when no element is null, which is detected by filterNotNull returning fewer
 * items; an empty array passes, so block still runs.
 */
fun <T> allNotNull(item: Array<out T>, block: (Array<out T>) -> Unit) {
    if (item.filterNotNull().size == item.size) {
        block(item)
    }
}

inline fun <T> Collection<T>?.findWidthIndex(predict: (T) -> Boolean, block: (Int, T) -> Unit) {
    if (this.isNullOrEmpty()) return
    run {
        // return@run leaves the run block after the first match, so block fires at most once, with
        // the index of the first element that satisfies predict.
        forEachIndexed { index, t ->
            if (predict(t)) {
                block(index, t)
                return@run
            }
        }
    }
}

val CharSequence?.isNotNullOrEmpty: Boolean get() = this != null && isNotEmpty()

/**
 * Only Int, Float, Long and Double are compared with zero; null and any other Number subtype, such
 * as Short, skip block entirely.
 */
fun <T : Number> T?.notNullOrZero(block: (T) -> Unit) {
    when (this) {
        null -> {
        }
        is Int -> {
            if (this != 0) {
                block(this)
            }
        }
        is Float -> {
            if (this != 0f) {
                block(this)
            }
        }
        is Long -> {
            if (this != 0L) {
                block(this)
            }
        }
        is Double -> {
            if (this != 0.0) {
                block(this)
            }
        }
        else -> {
        }
    }
}

/**
 * Uses the same four type checks as notNullOrZero, so any other Number type reports false even
 * when it is non-zero.
 */
fun <T : Number> T?.isNotNullOrZero(): Boolean = when (this) {
    null -> false
    is Int -> this != 0
    is Float -> this != 0f
    is Long -> this != 0L
    is Double -> this != 0.0
    else -> false
}

inline fun String?.notEmptyWithDefault(block: () -> String) =
    if (isNullOrEmpty()) block() else this

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.orTrue(): Boolean = this ?: true

fun <T> T.postEventBus(bus: EventBus = EventBus.getDefault()) {
    bus.post(this)
}

fun <T> T.postStickyEventBus(bus: EventBus = EventBus.getDefault()) {
    bus.postSticky(this)
}

inline fun <reified T> Parcel.readMutableList(): MutableList<T>? {
    // readArrayList resolves elements with T's class loader, and the safe cast turns a null read
    // into a null result.
    return readArrayList(T::class.java.classLoader) as? MutableList<T>
}

fun runOnUiThread(runnable: Runnable) {
    MainThreadUtil.instance.post2UI(runnable)
}

fun runOnUiThreadDelay(runnable: Runnable, delay: Long) {
    MainThreadUtil.instance.post2UIDelay(runnable, delay)
}

fun runOnUiThreadV2(block: () -> Unit) {
    // Runs block synchronously when already on the main thread, and posts it otherwise, so callers
    // on the UI thread see no deferral.
    if (isMainThread) block.invoke() else MainThreadUtil.instance.post2UI { block.invoke() }
}

val isMainThread: Boolean
    get() = Thread.currentThread().id == Looper.getMainLooper().thread.id

/**
 * 注册EventBus
 */
inline fun <reified T> T.safeRegisterEventBus(bus: EventBus = EventBus.getDefault()) {
    // Checking isRegistered first lets this be called repeatedly, since EventBus rejects a second
    // register of the same subscriber.
    if (!bus.isRegistered(this)) {
        bus.register(this)
    }
}

/**
 * 获取集合大小,这里把集合为判空处理了
 */

fun <T> Collection<T>?.size(): Int = if (this.isNullOrEmpty()) 0 else size


fun tryCatch(
    onException: ((Exception) -> Unit)? = null,
    block: () -> Unit
) {
    try {
        block()
    } catch (e: Exception) {
        // Without onException the exception is only logged under the tag "tryGet" and swallowed.
        // Only Exception subclasses are caught, so Errors still propagate.
        if (onException == null)
            LogUtils.e("tryGet", e.message)
        else
            onException.invoke(e)
    }
}

/**
 * 替代[try]  {} catch(e:Exception){}写法,且不用关注Java检测型异常
 * @param defaultValue 抓住异常时的返回值,默认空值
 */
inline fun <R> tryGet(defaultValue: R? = null, block: () -> R): R? = try {
    block()
} catch (e: Exception) {
    // On failure the result is defaultValue, which is null unless given, so the result type stays
    // nullable even when R is not.
    LogUtils.e("tryGet", e.message)
    defaultValue
}


/**
 * 取消注册eventBus
 */
fun <T> T.unregisterEventBus(bus: EventBus = EventBus.getDefault()) {
    bus.unregister(this)
}


/**
 * 当String 不为空时执行block代码块
 */
inline fun <R> CharSequence?.whenNotEmptyOrNull(block: (CharSequence) -> R): R? {
    if (this.isNullOrEmpty()) {
        return null
    }
    return block(this)
}

inline fun CharSequence?.whenNotNullAndEmpty(block: (CharSequence) -> Unit) {
    if (this.isNullOrEmpty()) {
        return
    }
    block(this)
}

inline fun <T, P> with(receiver: T, receiver2: P, block: (T, P) -> Unit) {
    block.invoke(receiver, receiver2)
}

inline fun <T, T1, T2> with(receiver: T, receiver2: T1, receiver3: T2, block: (T, T1, T2) -> Unit) {
    block.invoke(receiver, receiver2, receiver3)
}

/**
 * Treats either null side as zero: 3.plus(null) is 3 and null.plus(null) is 0. Plain Int addition
 * applies, so overflow wraps.
 */
inline fun Int?.plus(value: Int?) = (this ?: 0) + (value ?: 0)

inline fun <T, C : T> T?.ifNull(value: C): T {
    return if (this == null) {
        value
    } else {
        this
    }
}

inline fun <T> T?.isNull(): Boolean {
    return this == null
}

fun Int?.orDefault(default: Int = 0): Int {
    return this ?: default
}

fun Float?.orDefault(default: Float = 0f): Float {
    return this ?: default
}

fun Double?.orDefault(default: Double = 0.0): Double {
    return this ?: default
}

fun Long?.orDefault(default: Long = 0L): Long {
    return this ?: default
}

/**
 * block is evaluated only when the receiver is null, so a costly default is computed only when it
 * is needed.
 */
inline fun <T> T?.orDefault(block: () -> T): T {
    return this ?: block()
}

@Deprecated("Deprecated", ReplaceWith("orDefault"))
fun Int?.orZero(): Int = this ?: 0

@Deprecated("Deprecated", ReplaceWith("orDefault"))
fun Float?.orZero(): Float = this ?: 0F

@Deprecated("Deprecated", ReplaceWith("orDefault"))
fun Double?.orZero(): Double = this ?: 0.0

@Deprecated("Deprecated", ReplaceWith("orDefault"))
fun Long?.orZero(): Long = this ?: 0L

/**
 * Does the same as the earlier runOnUiThreadDelay, but with the parameters reversed so a trailing
 * lambda can serve as the Runnable.
 */
fun runOnUiThreadDelay(delay: Long, runnable: Runnable) {
    MainThreadUtil.instance.post2UIDelay(runnable, delay)
}
