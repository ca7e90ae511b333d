package com.rallenia.obteto.local.profile.helper
