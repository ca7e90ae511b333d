/*
 * Names three WhatUp kinds as plain constants with no data.
 */
package com.rallenia.obteto.common

enum class WhatUpType {
    PERPETUAL,
    TEMPORARY,
    TEMPORARY_SPACE
}
