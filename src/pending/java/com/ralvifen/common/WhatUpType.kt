/*
 * Three kinds passed to bindToConversation: long-term, temporary and temporary space.
 */
package com.ralvifen.common

enum class WhatUpType {
    /**
     * 常规,长期
     */
    PERPETUAL,

    /**
     * 临时
     */
    TEMPORARY,

    /**
     * 临时空间
     */
    TEMPORARY_SPACE,
}
