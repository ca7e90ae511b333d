package com.rallenia.obteto.local.model.wallet
