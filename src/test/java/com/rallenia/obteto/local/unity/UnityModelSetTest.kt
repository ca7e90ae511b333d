package com.rallenia.obteto.local.unity

import com.rallenia.obteto.unity.bean.FriendAssetsBean
import org.junit.Assert.assertNull
import org.junit.Test

/** A dress property turned into the models of a Unity sprite. */
class UnityModelSetTest {

    /** A property that carries no Unity assets (only skeleton data, say) gives an empty set. */
    @Test
    fun aPropertyWithNoUnityInfoGivesAnEmptySet() {
        val property = FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO()
        assertNull(UnityModelSet.convert(property).skin)
    }
}
