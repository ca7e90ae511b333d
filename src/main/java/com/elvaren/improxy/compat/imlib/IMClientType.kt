package com.elvaren.improxy.compat.imlib

/**
 * Instant message client type
 */
enum class IMClientType {
    /**
     * Selects the Rong client implementation.
     */
    Rong,

    /**
     * Selects the app's own client implementation.
     */
    Self
}
