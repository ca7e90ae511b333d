package service.friend.bean

import com.rallenia.obteto.local.unity.UnityModelSet
import com.rallenia.obteto.local.unity.UnitySprite
import com.rallenia.obteto.local.unity.UnitySpriteMoment
import com.rallenia.obteto.unity.bean.FriendAssetsBean

// 转换为旧版数据
fun NetFriendAssetsBean.MapInfoDTO.convertToOldMapInfo(): FriendAssetsBean.ResultDTO.MapInfoDTO {
    return FriendAssetsBean.ResultDTO.MapInfoDTO().also {
        it.battery = battery
        it.isIncharge = isIncharge
        it.stateAuthorization = stateAuthorization
        // Absent weather or passive info stays null in the old bean instead of becoming an empty
        // object.
        it.weatherInfo = weatherInfo?.convertToOldWeatherInfo()
        it.passiveInfo = passiveInfo?.convertToOldPassiveInfo()
    }
}

// 转换为旧版数据
private fun NetFriendAssetsBean.WeatherInfo.convertToOldWeatherInfo(): FriendAssetsBean.ResultDTO.MapInfoDTO.WeatherInfo {
    return FriendAssetsBean.ResultDTO.MapInfoDTO.WeatherInfo().also {
        it.weather = this.weather
        it.temperature = this.temperature
        it.winddirection = this.winddirection
        it.windpower = this.windpower
        it.humidity = this.humidity
        it.airQuality = this.airQuality
        it.weatherType = this.weatherType
        it.airQualityType = this.airQualityType
    }
}

// 转换为旧版数据
private fun NetFriendAssetsBean.PassiveInfo.convertToOldPassiveInfo(): FriendAssetsBean.ResultDTO.MapInfoDTO.PassiveInfo {
    return FriendAssetsBean.ResultDTO.MapInfoDTO.PassiveInfo().also {
        it.passiveId = this.passiveId
        it.passiveText = this.passiveText
        it.passiveIcon = this.passiveIcon
        it.speedText = this.speedText
    }
}

// 转换为旧版数据
private fun NetFriendAssetsBean.StateMessageDTO.convertToOldPassiveInfo(): FriendAssetsBean.ResultDTO.FriendListDTO.StateMessageDTO {
    return FriendAssetsBean.ResultDTO.FriendListDTO.StateMessageDTO().also {
        it.setId(this.id)
        it.setIsRead(this.isRead)
        it.setIsDel(this.isDel)
    }
}

// 转换为旧版数据
fun NetFriendAssetsBean.StateInfoDTO.convertToOldStateInfo(): FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO {
    return FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO().also {
        // A missing content_id is written as "0" so the old bean never receives null here; the
        // Unity moment below passes it through unchanged, null included.
        it.setContent_id(this.content_id ?: "0")
        it.setIsDefault(this.isDefault)
        it.setStateText(this.stateText)
        it.setBkImg(this.bkImg)
        it.setVirtualStateText(this.virtualStateText)
        it.setAvatar(this.avatar)
        it.setVirtualIcon(this.virtualIcon)
        it.setIcon(this.icon)
        it.setName(this.name)
        it.setStartTime(this.startTime)
        it.setVirtualProfile(this.virtualProfile)
        it.setFileInfo(this.fileInfo)
        // Despite its name, this helper copies only id, isRead and isDel of the state message.
        it.setStateMessage(this.stateMessage?.convertToOldPassiveInfo())
        it.setIndex(this.index)
    }
}

fun NetFriendAssetsBean.UserInfoBean.convertToUnitySprite(isMe: Boolean): UnitySprite {
    val moment = UnitySpriteMoment()
    // When stateInfo is null the sprite still gets an empty moment, never a null one.
    stateInfo?.apply {
        moment.setStateId(content_id)
        moment.setStateText(stateText)
        moment.setIcon(icon)
        moment.setName(name)
        moment.setStartTime(startTime)
        moment.setDefaultId(isDefault)
        moment.setBkImg(bkImg)
        moment.setIndex(index)
        moment.setFileInfo(fileInfo)
    }

    return UnitySprite().also {
        // The user id is trimmed so stray whitespace from the server does not produce a different
        // sprite id; a null id stays null.
        it.setId(userInfo?.userId?.trim())
        it.setName(userInfo?.nickname)
        it.setHeadPortrait(userInfo?.avatar)
        it.setMe(isMe)
        // Only sex == 1 counts as male; null or any other value marks the sprite female.
        it.setFemale(userInfo?.sex != 1)
        // The converted model set, when not null, is flagged to clear all existing models before
        // applying these.
        it.setModels(UnityModelSet.convert(propertyList).also { model -> model?.setClearAll(true) })
        UnitySprite.setSpriteColorsFromService(it, propertyList)
        UnitySprite.setSpriteFaceDataFromService(it, propertyList)
        UnitySprite.setSpritePasterDataFromService(it, propertyList)
        it.setMoment(moment)
        it.setMapInfo(mapInfo?.convertToOldMapInfo())
    }
}
