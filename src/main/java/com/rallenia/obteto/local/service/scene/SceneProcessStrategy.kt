/*
 * Maps each dispatch mode to its shared strategy singleton.
 */
package com.rallenia.obteto.local.service.scene

enum class SceneProcessStrategy(val strategy: ISceneProcessStrategy<ISceneUpdateProcessor>) {

    TOP(TopSceneProcessorStrategy.instance), // 只有最顶层的才会被回调
    ALL(AllSceneProcessorStrategy.instance); // 所有的实现类都会被调用

}
