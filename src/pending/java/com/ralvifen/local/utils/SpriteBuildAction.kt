/*
 * Builds a UnitySprite with female set to false for the helper's user, taking colors, face data,
 * paster data and models from the property list. It then passes the sprite to sendSnapShoot with
 * the literal path "has_state_path". When propertyList is null, nothing is built or sent.
 */
package com.ralvifen.local.utils

import com.ralvifen.local.unity.UnityModelSet
import com.ralvifen.local.unity.UnitySprite

class SpriteBuildAction(private val helper: PassiveStateVirtualProfileHelper) : () -> Unit {
    override fun invoke() {
        val sprite = UnitySprite().apply {
            id = helper.userId
            female = false
        }
        helper.propertyList?.also {
            UnitySprite.applyPropertyColors(sprite, it)
            UnitySprite.applyPropertyFaceData(sprite, it)
            UnitySprite.applyPropertyPasterData(sprite, it)
            sprite.models = UnityModelSet.convertPropertyList(it)
            helper.sendSnapShoot(sprite, "has_state_path")
        }
    }
}
