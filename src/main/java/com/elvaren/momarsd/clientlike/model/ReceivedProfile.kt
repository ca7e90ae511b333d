/*
 * Immutable holder for a single offline flag on received data.
 */
package com.elvaren.momarsd.clientlike.model

data class ReceivedProfile(val offline: Boolean)
