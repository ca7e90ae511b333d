package utils.track

/**
 * Declares an empty interface, private so only this file can use it.
 */
private interface IEvent
