package com.rallenia.obteto.local.chat.message.provider;

/**
 * Per-provider display switches for a message row. Each provider sets them in its constructor (or
 * per bind) and BaseMessageItemProvider reads them while laying the row out.
 */
public class MessageItemProviderConfig {
    // Row layout
    public boolean showSummaryWithName = true;
    public boolean showNameInSummary = true;
    public boolean showSummaryContent = true;
    public boolean showPortrait = true;
    public boolean isShowHeadPortrait = true;
    public boolean showAvatar = true;
    public boolean showLeftAvatar = true;
    public boolean showSmallHeadPortraitOff = true;
    public boolean portraitInside = false;
    public boolean noPortraitGap = false;
    public boolean reversedMargin = false;
    public boolean centerInHorizontal = false;
    public boolean centered = false;
    public boolean showInCenter = false;
    public boolean matchParent = false;
    public boolean fullWidthContent = false;
    public boolean showLargeItemHeight = false;
    public boolean onlyShowMyLeft = true;
    public boolean onlyShowMyRight = true;
    public boolean hideLeftAndRightIcon = true;
    public boolean showGroupHeader = false;
    public boolean showHeaderOnly = false;
    public boolean showAsCard = false;
    public boolean showExpand = true;
    public boolean showExtraOption = true;
    public boolean showInConversationList = true;

    // Bubble
    public boolean showContentBubble = true;
    public boolean hideContentBubble = false;
    public boolean showBubble = true;
    public boolean bubble = true;
    public boolean customBubble = false;
    public boolean compactPadding = false;
    public boolean showBackground = true;

    // Names and time
    public boolean showName = true;
    public boolean showNickname = true;
    public boolean hideNickname = false;
    public boolean showSenderName = true;
    public boolean showGroupNickName = true;
    public boolean showTime = true;
    public boolean hideTime = false;
    public boolean isShowTimeYear = true;
    public boolean showTimeStatus = true;
    public boolean isIgnoreShowTimeStamp = true;
    public boolean isIgnoreTipMessageTimeDisplay = true;
    public boolean isIgnoreShowUnRead = false;
    public boolean isIgnoreShowGroupMCGDisplay = true;

    // Sending and read state
    public boolean showWarning = true;
    public boolean showProgress = true;
    public boolean showPending = true;
    public boolean showStatus = true;
    public boolean showSendStatus = true;
    public boolean showMessageStatus = false;
    public boolean showReadState = false;
    public boolean showReadStatus = true;
    public boolean showRead = true;
    public boolean showReadReceipt = true;
    public boolean showIncomeFrog = true;
    public boolean showChatUnknownMessage = true;

    // Interaction
    public boolean showCheckBox = true;
    public boolean editMode = false;
    public boolean clickable = true;
    public boolean builtInClick = false;
    public boolean longClickable = true;
    public boolean showLongClickMenu = true;
    public boolean filterHighlight = false;
    public boolean assistantStyle = false;
    public boolean enableCopy = true;
    public boolean showQuote = true;
    public boolean showReaction = true;
    public boolean isMessageClickSound = true;

    // Written from the chat rows that joined (freeze status, parrot record, rich text, the qupid match
    // card, the weather row), under the names they set; f is the short name the weather row sets (its k and l are onlyShowMyLeft and
    // onlyShowMyRight, as the VIP background and link-tip rows read them).
    public boolean sendingUrl = false;
    public boolean disableTranslate = false;
    public boolean enableDelete = true;
    public boolean enableDownload = true;
    public boolean enableForward = true;
    public boolean enableQuote = true;
    public boolean hideminAvatarWidth = false;
    public boolean showTimeDivider = true;
    public boolean showTimeTips = true;
    public boolean showTipsBubble = true;
    public boolean f = true;
}
