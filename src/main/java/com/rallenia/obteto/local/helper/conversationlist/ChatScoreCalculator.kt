package com.rallenia.obteto.local.helper.conversationlist

import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.sqrt

class ChatScoreCalculator {
    companion object {
        fun calculateChatScore(
            messageCount: Int,
            lastOnlineTimestamp: Long?,
            daysSinceLastChat: Double
        ): Double {
            val currentTimestamp = System.currentTimeMillis()
            // Product of three factors, so any factor at zero zeroes the whole score; with default
            // config the score ranges roughly 0.1 to above 2.
            return calculateMessageFactor(messageCount) *
                    calculateReplyCoefficient(lastOnlineTimestamp, currentTimestamp) *
                    calculateTimeFactor(daysSinceLastChat)
        }

        // Logarithmic scale, equal to 1.0 when messageCount reaches MESSAGE_FACTOR_BASE
        fun calculateMessageFactor(messageCount: Int): Double {
            // Example with base 100: 9 messages gives ln(10)/ln(101) ≈ 0.50; zero messages gives
            // 0.
            return ln(messageCount + 1.0) / ln(ChatScoreConfig.MESSAGE_FACTOR_BASE + 1.0)
        }

        // Boost that decays exponentially with the minutes since the peer was last online
        fun calculateReplyCoefficient(lastOnlineTimestamp: Long?, currentTimestamp: Long): Double {
            if (lastOnlineTimestamp == null) return 1.0
            // Milliseconds to minutes; a timestamp in the future gives a negative difference and a
            // coefficient above 1 + REPLY_WEIGHT.
            val minutesDiff = (currentTimestamp - lastOnlineTimestamp) / (60.0 * 1000)
            // With defaults, online 120 minutes ago gives 1 + e^-1 ≈ 1.37; just now gives 2.0.
            return 1 + ChatScoreConfig.REPLY_WEIGHT * exp(-minutesDiff / ChatScoreConfig.REPLY_DECAY_MINUTES)
        }

        // Falls off with the square root of elapsed days, never below 0.1
        fun calculateTimeFactor(daysSinceLastChat: Double): Double {
            // With TIME_DECAY_PARAM 25, 4 days gives 1 - 2/5 = 0.6; 25 days or more hits the 0.1
            // floor.
            return max(0.1, 1 - sqrt(daysSinceLastChat) / sqrt(ChatScoreConfig.TIME_DECAY_PARAM))
        }
    }
}
