/*
 * Fourteen plain connection states with no fields or transition logic of their own; any ordering
 * comes only from declaration order.
 */
package com.elvaren.momarsd.clientlike.model

enum class ConnectionStatus {
    UN_INIT,
    INIT,
    UN_CONNECT,
    CONNECTING,
    CONNECTED,
    CONNECT_FAIL,
    DISCONNECTED,
    LOGOUT,
    LONG_LINK_DISCONNECT,
    LONG_LINK_CONNECTING,
    LONG_LINK_CONNECT_FAIL,
    NETWORK_UNAVAILABLE,
    KICKED_OFFLINE_BY_OTHER_CLIENT,
    USER_BLOCKED
}
