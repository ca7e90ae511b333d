package service.publish.task

/**
 * State of a publish task.
 */
enum class PublishTaskState {
    ///Task is idle
    STATE_IDLE,
    ///Task processing
    STATE_PROCESSING,
    ///Task success
    STATE_SUCCESSFUL,
    ///Task failed
    STATE_FAILED;
}
