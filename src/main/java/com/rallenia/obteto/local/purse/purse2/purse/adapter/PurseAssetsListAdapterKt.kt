package com.rallenia.obteto.local.purse.purse2.purse.adapter
