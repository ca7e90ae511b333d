package com.rallenia.obteto.main.im

// Written from PhotoReplyFragment.newInstance's call (reply type 0). B's FloatingReplyFragment stays
// pending: it overrides prepareShareBundle/setTextOnMainThread/setupShareButton, which A's base has not.
class FloatingReplyFragment : PhotoReplyFragment()
