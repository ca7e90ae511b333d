package com.rallenia.obteto.utils

/**
 * Written from its caller (Logger, the route annotation processor's message writer): the prefix
 * that sets the processor's notes, warnings and errors apart from other compiler output.
 */
object Consts {
    const val PREFIX_OF_LOGGER = "RouteCompiler::"
}
