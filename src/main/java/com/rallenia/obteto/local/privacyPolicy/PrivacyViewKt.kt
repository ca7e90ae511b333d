package com.rallenia.obteto.local.privacyPolicy
