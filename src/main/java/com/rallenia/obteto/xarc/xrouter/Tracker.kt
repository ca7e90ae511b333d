/*
 * Records labelled steps with the milliseconds elapsed since the tracker was created.
 */
package com.rallenia.obteto.xarc.xrouter

class Tracker(val name: String) {
    var id: String? = null
    private val start = System.currentTimeMillis()

    private val steps = ArrayList<Pair<String, Long>>()

    fun tick(label: String) {
        steps.add(Pair(label, System.currentTimeMillis() - start))
    }
}
