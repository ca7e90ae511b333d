package com.rallenia.obteto.live.entity

import com.obteto.bonshow.proto.base.GamePanoramic

/**
 * What is your name？
 * select: true/false info: QuestionInfo
 * @property select Boolean
 * @property info QuestionInfo
 */
class QuestionItem(var select:Boolean,var info: GamePanoramic.QuestionInfo)
