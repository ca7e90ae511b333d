package com.rallenia.obteto.local.chat.bean

import android.os.Parcel
import android.os.Parcelable
import com.rallenia.obteto.R
import com.rallenia.obteto.news.util.Util
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Group notices as the server sends them: whole after a parcel, and shown when one names no operator. */
@RunWith(RobolectricTestRunner::class)
class GroupNoticeParcelTest {

    private fun <T : Parcelable> throughParcel(message: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        message.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun groupNoticesComeBackWholeFromAParcel() {
        val disbanded = throughParcel(
            GroupDissolution("""{"operatorName":"Ann","operatorId":"10001","type":2,"msg_id":"m1","group_type":1,"key":"k"}""".toByteArray()),
            GroupDissolution.CREATOR
        )
        assertEquals(listOf("Ann", "10001", 2, "m1", 1, "k"),
            listOf(disbanded.operatorName, disbanded.operatorId, disbanded.type, disbanded.msg_id, disbanded.group_type, disbanded.key))

        val created = throughParcel(
            GroupExactlyCreateMessage("""{"name":"Ann","id":"10001","group_type":1,"Invitees":[{"id":"10002","name":"Bo"}]}""".toByteArray()),
            GroupExactlyCreateMessage.CREATOR
        )
        assertEquals(listOf("Ann", "10001", 1, listOf("10002")), listOf(created.name, created.id, created.groupType, created.invitees.map { it.id }))

        val removed = throughParcel(
            RemoveMemberMessage("""{"operatorName":"Ann","operatorId":"10001","removeMembers":[{"executeeId":"10002","executeeName":"Bo"}],"msg_id":"m2","key":"k"}""".toByteArray()),
            RemoveMemberMessage.CREATOR
        )
        assertEquals(listOf("Ann", "10001", listOf("10002"), "m2", "k"),
            listOf(removed.operatorName, removed.operatorId, removed.removeMembers.map { it.executeeId }, removed.msg_id, removed.key))
    }

    @Test
    fun aRemovalNamingNoOperatorIsShown() {
        val removed = RemoveMemberMessage("""{"operatorName":"Ann","removeMembers":[{"executeeId":"10002","executeeName":"Bo"}]}""".toByteArray())
        assertEquals(String.format(Util.f(R.string.message_chat_group_tips_removed), "Ann"), removed.getShowText("10003"))
    }
}
