/*
 * Marker type with no members, passed to IRiskInfoCallback.onResult as the success payload.
 */
package common.risk

interface IRiskInfo
