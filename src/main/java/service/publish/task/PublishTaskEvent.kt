package service.publish.task

/**
 * Event of a publish task.
 */
enum class PublishTaskEvent {
    /**
     * Order of events for one task: start, any number of processing updates, then success or
     * failed.
     */
    TASK_START,
    TASK_PROCESSING,
    TASK_SUCCESS,
    TASK_FAILED;
}
