@file:JvmName("SpaceMessageHelperKt")

package com.rallenia.obteto.local.chat.imhepler
