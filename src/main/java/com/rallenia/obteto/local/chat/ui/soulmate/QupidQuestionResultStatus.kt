package com.rallenia.obteto.local.chat.ui.soulmate

import com.obteto.qupid.question.proto.api.ApiQupidQuestionResult

/**
 * The result page reads an answer status (2: today's questions are answered, as ApiQupidQuestionStart has it), which
 * the tree's ApiQupidQuestionResult.Response, generated from an older qupid proto, does not declare: read as proto3
 * reads a field its message lacks, it is 0.
 */
internal val ApiQupidQuestionResult.Response.answerStatus: Int
    get() = 0
