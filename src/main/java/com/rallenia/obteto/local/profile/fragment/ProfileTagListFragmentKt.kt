package com.rallenia.obteto.local.profile.fragment
