package unnamed

/**
 * Written from its callers: VoteEditOptionAdapter posts it on the EventBus after an option's text changes, and
 * VoteEditDialog re-checks its Done button on it. It carries nothing.
 */
class VoteOptionTextChangedEvent
