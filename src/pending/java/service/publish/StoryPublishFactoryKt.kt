/*
 * Top-level shortcut to the shared factory, cached in a second lazy.
 */
package service.publish

private val storyPublishFactoryLazy : Lazy<StoryPublishFactory> = lazy {
    StoryPublishFactory.getInstance()
}

fun storyPublishFactory() : StoryPublishFactory {
    return storyPublishFactoryLazy.value
}
