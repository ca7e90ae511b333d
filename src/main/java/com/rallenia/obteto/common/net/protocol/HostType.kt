package com.rallenia.obteto.common.net.protocol

/**
 * Server Communication protocol enum
 */
enum class HostType {
    /**
     * PROTO must be declared explicitly per method; isProtoRequest treats an unannotated method as
     * JSON.
     */
    PROTO,
    JSON
}
