/*
 * Hands out one shared factory whose mode picks what it builds: 0 yields the single publisher and
 * task, and any other value, including the default 1, yields the multi ones.
 */
package service.publish

import com.ralvifen.local.service.publish.task.StoryPublishTask
import service.publish.task.StoryPublishMultiTask
import unnamed.BaseStoryPublishTask
import unnamed.MultiStoryPublisher
import unnamed.SingleStoryPublisher
import unnamed.StoryPublisher

class StoryPublishFactory private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so racing first calls share one instance.
         */
        private val instance: Lazy<StoryPublishFactory> = lazy {
            StoryPublishFactory()
        }

        fun getInstance(): StoryPublishFactory {
            return instance.value
        }
    }

    // 0 single else multi
    var mode: Int = 1

    fun createPublisher() : StoryPublisher {
        return if (mode == 0) SingleStoryPublisher() else MultiStoryPublisher()
    }

    fun createTask() : BaseStoryPublishTask {
        return if (mode == 0) StoryPublishTask() else StoryPublishMultiTask()
    }

}
