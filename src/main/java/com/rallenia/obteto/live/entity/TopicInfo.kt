package com.rallenia.obteto.live.entity

import com.obteto.bonshow.proto.base.GameResourcesConfig

/**
 * 选择的话题
 * select: true
 * @property select Boolean
 * @property data TopicTemplateRoom
 */
class TopicInfo(var select:Boolean,var data:GameResourcesConfig.TopicTemplateRoom)
