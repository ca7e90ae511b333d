/*
 * Names the processor uses for the generated collector. FULL_CLASS_NAME joins them, giving
 * "com.rallenia.obteto.custom.Custom_Inner_ActionCollector".
 */
package com.rallenia.obteto.routepath

class RouteCompilerConfig private constructor() {
    companion object {
        const val PACKAGE_NAME = "com.rallenia.obteto.custom"
        const val CLASSNAME = "Custom_Inner_ActionCollector"
        const val FILE_NAME = "Custom_Inner_ActionCollector"
        const val FULL_CLASS_NAME = "$PACKAGE_NAME.$CLASSNAME"
        const val METHOD_COLLECT = "collectRouterHandler"
    }
}
