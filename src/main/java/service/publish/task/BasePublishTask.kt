package service.publish.task

import com.ralvifen.local.service.publish.task.PublishData
import org.json.JSONObject
import com.rallenia.obteto.xarc.xevent.XeventManager as EventBusManager
import com.rallenia.obteto.xarc.xevent.XBaseEvent as EventMessage
import java.util.UUID

@Suppress("PropertyName")
abstract class BasePublishTask {

    protected var state: PublishTaskState = PublishTaskState.STATE_IDLE

    /**
     * Built on first read of taskID, so the id stays fixed for the task's lifetime: millisecond
     * time followed by a random UUID.
     */
    protected val taskIdLazy = lazy { "" + System.currentTimeMillis() + UUID.randomUUID() }

    val taskID: String
        get() = taskIdLazy.value

    abstract fun start()

    /** The data a publish carries; set once through setPublishData, which then builds the subtasks on it. */
    protected lateinit var data: PublishData

    private var dataUpdateListener: ((PublishData) -> Unit)? = null

    fun setPublishData(data: PublishData) {
        this.data = data
        buildSubtasks()
    }

    fun getPublishData(): PublishData = data

    /** Told each time a subtask has written its result (a remote url) into the data. */
    fun setDataUpdateListener(listener: (PublishData) -> Unit) {
        dataUpdateListener = listener
    }

    protected fun dataCallback(): ((PublishData) -> Unit)? = dataUpdateListener

    /** Queues the work the data needs; called when the data is set, before start. */
    protected open fun buildSubtasks() {}

    /**
     * Every event goes out on the shared "PUBLISH_SERVICE_EVENT" channel keyed by taskID; a null
     * data leaves "body" out of the JSON.
     */
    protected fun sendEvent(event: PublishTaskEvent, data: Any?) {
        EventBusManager.INSTANCE.post(
            EventMessage(
                "PUBLISH_SERVICE_EVENT", JSONObject()
                    .put("taskId", taskID)
                    .put("event_name", event.name)
                    .put("body", data)
            )
        )
    }

    abstract fun getTaskType(): PublishTaskState
}
