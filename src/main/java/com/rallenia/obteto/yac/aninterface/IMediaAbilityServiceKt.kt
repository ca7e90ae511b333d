package com.rallenia.obteto.yac.aninterface
