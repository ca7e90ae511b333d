/*
 * Holds messages bound for Unity until the channel reaches a state that can take them.
 * changeChannelState records the current state, and checkMsgIntercept asks that state's filter
 * whether a message should be held, queuing it if so. nextUnityChannelState then releases, through
 * a callback, each queued message the current filter no longer holds. States up to ENGINE_INITED
 * share one filter, and from APPLICATION_INITED on nothing is held and the queue is flushed.
 * resetChannelState returns to INIT and drops the queue.
 */
package zap

import com.rallenia.obteto.local.zap.UnityBridge
import java.util.concurrent.ConcurrentLinkedDeque
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

//Unity通道管理
object UnityHoldMsgHelper {

    //初始化
    const val CHANNEL_STATE_INIT = 0

    //初始化开始
    const val CHANNEL_STATE_START_INIT = 1

    //unityMain started
    const val CHANNEL_STATE_UNITYMIAN_STARTED = 2

    //engine初始化
    const val CHANNEL_STATE_ENGINE_INITED = 3

    //unity容器初始化完成
    const val CHANNEL_STATE_CONTAINER_INITED = 4

    //app层初始化完成
    const val CHANNEL_STATE_APPLICATION_INITED = 5

    /**
     * Held messages in arrival order; ConcurrentLinkedDeque allows adding and removing without
     * external locking.
     */
    private var holdMsgByState = ConcurrentLinkedDeque<UnityBridge.CacheBridgeMsg>()

    /**
     * Filter per channel state, keyed by the CHANNEL_STATE constants; filled only in init, with
     * entries for ENGINE_INITED, CONTAINER_INITED and APPLICATION_INITED.
     */
    private val holdMsgIntervals = mutableMapOf<Int, IHoldMsgIntercept>()

    /**
     * Volatile so a state written by changeChannelState is seen by readers on other threads.
     */
    @Volatile
    var unityChannelState: Int = CHANNEL_STATE_INIT

    /**
     * replay = 1 lets a late collector get the latest state; resetChannelState clears that cache.
     */
    val unityChannelStateFlow = MutableSharedFlow<Int>(replay = 1)

    init {
        // Holds every message whose params contain none of the listed keys, so only those keyed
        // messages pass this early; null params match nothing and are held.
        holdMsgIntervals[CHANNEL_STATE_ENGINE_INITED] = object : IHoldMsgIntercept {
            override fun checkMsgIntercept(
                camera: String?,
                action: String?,
                params: String?
            ): Boolean {
                return !arrayOf(
                    "invokeCallback",
                    "UnityInitService",
                    "HomePageShowNotification",
                    "NewUserDressupShowNotification"
                ).any { key ->
                    params?.contains(key) == true
                }
            }
        }

        // Same rule with three more keys let through: params containing
        // TLApplicationDidBecomeActive pass here but would be held at ENGINE_INITED.
        holdMsgIntervals[CHANNEL_STATE_CONTAINER_INITED] = object : IHoldMsgIntercept {
            override fun checkMsgIntercept(
                camera: String?,
                action: String?,
                params: String?
            ) = !arrayOf(
                "invokeCallback",
                "UnityInitService",
                "HomePageShowNotification",
                "NewUserDressupShowNotification",
                "unityxevent",
                "TLApplicationWillResignActive",
                "TLApplicationDidBecomeActive",
            ).any { key ->
                params?.contains(key) == true
            }
        }

        // Holds nothing; checkMsgIntercept returns before consulting it, but getInterceptByState
        // can still return it.
        holdMsgIntervals[CHANNEL_STATE_APPLICATION_INITED] = object : IHoldMsgIntercept {
            override fun checkMsgIntercept(
                camera: String?,
                action: String?,
                params: String?
            ) = false
        }
    }

    /**
     * The state and callback take effect at once, while the flow emits about 33 ms later on
     * GlobalScope, so collectors learn of the change after direct readers of unityChannelState.
     */
    fun changeChannelState(newState: Int, callback: (() -> Unit)? = null) {
        unityChannelState = newState
        callback?.invoke()
        GlobalScope.launch {
            // 延时约两帧后再发送新状态
            delay(33L)
            unityChannelStateFlow.emit(newState)
        }
    }

    fun isEngineReady() = unityChannelState >= CHANNEL_STATE_ENGINE_INITED

    //是否拦截唯一栈消息
    fun checkMsgIntercept(
        camera: String?,
        action: String?,
        params: String?
    ): Boolean {
        if (isChannelReady()) return false//信道就绪可直接传递栈消息，不需要拦截

        val intercept = getInterceptByState(unityChannelState)
        if (intercept == null) return false//没有对应的拦截对象直接放行栈消息

        val realInterceptFlag = intercept.checkMsgIntercept(camera, action, params)
        // A true result means the message now waits in holdMsgByState for nextUnityChannelState to
        // release it.
        if (realInterceptFlag) holdMsgByState.add(
            UnityBridge.CacheBridgeMsg(
                camera,
                action,
                params
            )
        )

        return realInterceptFlag
    }

    /**
     * Clamps states up to ENGINE_INITED onto that key, so INIT (0) and START_INIT (1) use the
     * engine filter; 4 and 5 use their own, and a state without an entry yields null.
     */
    fun getInterceptByState(state: Int) =
        holdMsgIntervals[if (state <= CHANNEL_STATE_ENGINE_INITED) CHANNEL_STATE_ENGINE_INITED else state]

    fun isChannelReady() = unityChannelState >= CHANNEL_STATE_APPLICATION_INITED

    /**
     * Releases, in queue order, held messages the current state lets through, passing each to
     * remove; the rest stay queued.
     */
    fun nextUnityChannelState(remove: (message: UnityBridge.CacheBridgeMsg) -> Unit) {
        if (unityChannelState >= CHANNEL_STATE_APPLICATION_INITED) {
            // The lambda returns true for every element, so each is handed to remove and dropped.
            holdMsgByState.removeAll { it ->
                remove(it)
                true
            }
            return
        }

        // Looked up once before iterating, so the whole pass uses the state read here.
        val intercept = getInterceptByState(unityChannelState)
        holdMsgByState.removeIf {
            val isRemove = intercept != null && !intercept.checkMsgIntercept(
                it.camera,
                it.action,
                it.params
            )

            //移除时回调待执行消息
            if (isRemove) remove(it)
            isRemove
        }
    }

    /**
     * Held messages are discarded without reaching any callback, and a new collector sees no state
     * until the next emit.
     */
    fun resetChannelState() {
        unityChannelState = CHANNEL_STATE_INIT
        unityChannelStateFlow.resetReplayCache()
        holdMsgByState.clear()
    }

    /**
     * Returns true to hold a message; the filters in init read only params.
     */
    interface IHoldMsgIntercept {

        //是否拦截唯一栈消息
        fun checkMsgIntercept(camera: String?, action: String?, params: String?): Boolean
    }

    private const val TAG = "UnityHoldMsgHelper"
}
