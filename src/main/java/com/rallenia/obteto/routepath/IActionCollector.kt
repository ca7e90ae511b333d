/*
 * Contract for the generated collector, which fills the map with action handler classes.
 */
package com.rallenia.obteto.routepath

interface IActionCollector {
    fun collectRouterHandler(map: HashMap<String, Class<out IOpenPageHandler>>)
}
