/*
 * Direction of a message, either outgoing or incoming.
 */
package com.elvaren.momarsd.clientlike.model.message

enum class  MessageDirection  { SEND, RECEIVE }
