/*
 * Item-type constants: 0 marks the select-all row, 1 an ordinary agreement row.
 */
@file:JvmName("PrivacyKoreaViewKt")

package com.rallenia.obteto.local.privacyPolicy

const val AGREEMENT_ITEM_TYPE_ALL = 0
const val AGREEMENT_ITEM_TYPE_ITEM = 1
