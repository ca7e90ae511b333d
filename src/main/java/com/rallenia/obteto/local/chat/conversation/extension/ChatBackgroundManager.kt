package com.rallenia.obteto.local.chat.conversation.extension
