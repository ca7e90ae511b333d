/*
 * Declares the local store contract for chat messages, conversation-list rows, message version
 * records, offline page bookkeeping and gid/groupId mappings. Many operations come in pairs: one
 * variant returns its result directly, while the other returns void and hands the result to a
 * ResultCallback, ChatDBModelQueryListener or ChatListQueryListener. Nullable return types mark
 * where callers must handle an absent result, and nullable callback parameters let callers pass
 * null when they need no outcome. Two methods expose WCDB chain-call Select objects so callers can
 * build their own queries over OfflinePageInfo and ChatListModel rows.
 */
package com.md.im.logic.store;

import com.md.im.logic.message.model.BaseChatModel;
import com.md.im.logic.message.model.MsgVersionModel;
import com.md.im.logic.message.model.OfflinePageInfo;
import com.md.im.logic.message.model.OfflinePageInfoRequest;
import com.md.im.logic.message.model.db.ChatListModel;
import com.md.im.logic.message.model.db.GroupIdInfo;
import com.tencent.wcdb.chaincall.Select;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 聊天本地库存储操作
 */
public interface IChatDBInterface {
  /**
   * The ? extends wildcard lets callers pass a List of any BaseChatModel subclass without first
   * converting it to a List<BaseChatModel>; the list reference itself is declared non-null.
   */
  void insertChatDBModels(@NotNull List<? extends BaseChatModel> mBaseChatModels);

  void insertChatDBModel(@NotNull BaseChatModel baseChatModel);

  /**
   * Synchronous form: the model is returned directly and is nullable, so callers must handle a
   * null result. The overload below delivers the same kind of result through an optional callback
   * instead.
   */
  @Nullable
  BaseChatModel getFirstUnReadMessage(@NotNull String conversationUid, int conversationType);

  /**
   * 异步获取第一条未读消息
   */
  void getFirstUnReadMessage(@NotNull String conversationUid,
                             int conversationType,
                             @Nullable ResultCallback<BaseChatModel> listener);

  /**
   * 根据 uid 查找记录
   */
  @Nullable
  BaseChatModel queryChatDBModel(@NotNull String uid, int conversationType, @NotNull String msgId);

  /**
   * 异步根据msgId查询Model
   */
  void queryChatDBModel(@NotNull String uid, int conversationType, @NotNull String msgId,
                        @Nullable ResultCallback<BaseChatModel> listener);

  /**
   * 找出会话列表第一条未读消息
   */
  @Nullable
  BaseChatModel queryChatDBModel(@NotNull String conversationUid,
                                 int conversationType,
                                 @NotNull String msgId,
                                 @NotNull List<Integer> list);

  /**
   * 找出聊天记录
   */
  @Nullable
  BaseChatModel queryChatDBModelIgnoreVisibility(@NotNull String uid,
                                                 int conversationType,
                                                 @NotNull String msgId);

  /**
   * 根据 BaseChatModel 找出列表中的对象, 并进行赋值操作
   */
  @Nullable
  BaseChatModel queryChatDBModel(@NotNull BaseChatModel chatModel);

  /**
   * 更新记录
   */
  void updateChatDBModelReadStatus(@NotNull String mId, @NotNull String conversationId,
                                   int conversationType, int readStatus,
                                   @Nullable ResultCallback<Boolean> listener);

  /**
   * 更新聊天记录
   */
  void updateChatDBModel(@NotNull BaseChatModel baseChatModel);

  /**
   * Callback overload of updateChatDBModel: the Boolean outcome goes to the listener, and callers
   * may pass null for it.
   */
  void updateChatDBModel(@NotNull BaseChatModel baseChatModel,
                         @Nullable ResultCallback<Boolean> listener);

  /**
   * 查找本地库 chat
   */
  @Nullable
  List<BaseChatModel> queryChatDBModels(@NotNull String uid,
                                        int conversationType,
                                        long time,
                                        @NotNull List<String> messageTypes);

  void deleteChatDBModel(@NotNull BaseChatModel chatModel);

  /**
   * startMsgId is the only nullable argument, so callers may omit it. Here direction is a long,
   * while the ...ByOrder queries take a boolean isOrderUp. Message types are filtered as strings.
   */
  @Nullable
  List<BaseChatModel> queryChatDBModels(@NotNull String conversationUid,
                                        int conversationType,
                                        @Nullable String startMsgId,
                                        long version,
                                        long direction,
                                        int count,
                                        @NotNull List<String> messageTypes);

  /**
   * 获取会话的历史消息
   */
  @Nullable
  List<BaseChatModel> queryChatDBModels(@NotNull String uid,
                                        int conversationType,
                                        long beforeTime,
                                        int limit,
                                        @NotNull List<String> messageType);

  /**
   * Returns nothing; results go to the non-null ChatDBModelQueryListener, which receives a
   * non-null list. No conversation type is passed, unlike the queryChatDBModels overload that
   * follows with the same time window and limit.
   */
  void queryChatDBModelsSync(@NotNull String uid,
                             long beforeTime,
                             long afterTime,
                             int limit,
                             @NotNull ChatDBModelQueryListener chatDBModelQueryListener);

  /**
   * Returns the list directly rather than through a listener and adds conversationType as the last
   * argument; a null return must be handled.
   */
  @Nullable
  List<BaseChatModel> queryChatDBModels(@NotNull String uid,
                                        long beforeTime,
                                        long afterTime,
                                        int limit,
                                        int conversationType);

  /**
   * Filters by a list of message type strings. The WithNames variant below takes the same
   * parameters in the same order, except for what its final list holds.
   */
  @Nullable
  List<BaseChatModel> queryChatDBModelsByOrder(@NotNull String uid,
                                               long startVersion,
                                               boolean isOrderUp,
                                               int conversationType,
                                               long beforeTime,
                                               int limit,
                                               @NotNull List<String> messageTypeList);

  /**
   * The parameter list mirrors queryChatDBModelsByOrder; only the meaning of the final
   * List<String> differs, so the two cannot be told apart by type at a call site.
   */
  @Nullable
  List<BaseChatModel> queryChatDBModelsWithNamesByOrder(@NotNull String uid,
                                                        long startVersion,
                                                        boolean isOrderUp,
                                                        int conversationType,
                                                        long beforeTime,
                                                        int limit,
                                                        @NotNull List<String> names);

  /**
   * Maps a gid to a groupId, and getGidByGroupId maps the other way. Both synchronous forms may
   * return null.
   */
  @Nullable
  String getGroupIdByGid(@NotNull String gid);

  /**
   * Here the callback is declared non-null, so callers must supply one.
   */
  void getGroupIdByGid(@NotNull String gid, @NotNull ResultCallback<String> listener);

  @Nullable
  String getGidByGroupId(@NotNull String groupId);

  void getGidByGroupId(@NotNull String groupId, @NotNull ResultCallback<String> listener);

  /**
   * 获取会话列表 model
   */
  @NotNull
  List<ChatListModel> queryChatListModels();


  /**
   * Both queryChatListModels overloads are declared to return a non-null list, so an empty result
   * is an empty list rather than null.
   */
  @NotNull
  List<ChatListModel> queryChatListModels(int offset);

  @Nullable
  List<ChatListModel> queryChatListModels(long score,
                                          @Nullable String source,
                                          long version,
                                          int limit,
                                          Integer @Nullable [] showTypes);

  /**
   * Returns a primitive int, so there is no null case to handle.
   */
  int queryChatListModelCount(long badgeClearTime);

  /**
   * Listener form of the five-argument queryChatListModels. Here showTypes is declared non-null,
   * and the ChatListQueryListener may receive a null list, which matches the nullable return of
   * the direct form.
   */
  void queryChatListModelsSync(long score,
                               @Nullable String source,
                               long version,
                               int limit,
                               @NotNull Integer[] showTypes,
                               @NotNull ChatListQueryListener listener);

  /**
   * lastScore is an int here, whereas queryChatListModels takes score as a long; results arrive as
   * a List<ChatListModel> through a non-null callback.
   */
  void queryChatListModelOrderByScore(int lastScore,
                                      int pageCount,
                                      @NotNull ResultCallback<List<ChatListModel>> listener);

  /**
   * Filters by a list of strings named showPostId rather than by the Integer showTypes array used
   * by the score-based queries.
   */
  void queryChatListModelByTime(long lastTime,
                                long version,
                                int pageCount,
                                @NotNull List<String> showPostId,
                                @NotNull ResultCallback<List<ChatListModel>> listener);

  /**
   * 查询历史聊天记录
   */
  int queryChatMessageCount(@NotNull String uid, int conversationType, long sTime, long eTime);

  /**
   * 获取会话 model
   */
  void quertyChatListModel(@NotNull String uid,
                           int conversationType,
                           @Nullable ResultCallback<ChatListModel> listener);

  /**
   * Synchronous counterpart of the callback version above; the return is nullable, so callers must
   * check it.
   */
  @Nullable
  ChatListModel quertyChatListModel(@NotNull String uid, int conversationType);

  /**
   * 更新会话列表
   */
  void updateChatListModels(@NotNull List<? extends ChatListModel> chatListModels,
                            @Nullable ResultCallback<Boolean> listener);

  void updateChatListModel(@NotNull ChatListModel chatListModel);

  /**
   * 更新会话列表
   */
  void insertChatListModels(@NotNull List<? extends ChatListModel> chatListModels);

  void insertChatListModel(@NotNull ChatListModel chatListModel);

  void deleteChatListModel(@NotNull ChatListModel chatListModel);

  /**
   * Takes no callback, so this method tells the caller nothing about completion or failure.
   */
  void updateMessageHasRead(@NotNull String uid, int conversationType);


  /**
   * conversationVersion is passed as a long; the Boolean outcome goes to an optional callback.
   */
  void sendReadReceiptMessage(@NotNull String uid, int conversationType, long conversationVersion,
                              @Nullable ResultCallback<Boolean> listener);

  /**
   * All three getHistoryMessage overloads return void and deliver a List<BaseChatModel> through a
   * non-null callback. This one is keyed by conversationVersion, together with count and
   * extraCount.
   */
  void getHistoryMessage(@NotNull String uid, int conversationType, long conversationVersion,
                         int count, int extraCount,
                         @NotNull ResultCallback<List<BaseChatModel>> listener);

  /**
   * Keyed by both conversationVersion and conversationId, with a boolean includeLeftBounder; it
   * has no extraCount.
   */
  void getHistoryMessage(@NotNull String uid, int conversationType, long conversationVersion,
                         @NotNull String conversationId,
                         boolean includeLeftBounder, int count,
                         @NotNull ResultCallback<List<BaseChatModel>> listener);

  /**
   * Starts from startTime and filters by messageTypeList, taking isOrderUp as the ByOrder queries
   * do, plus extraCount.
   */
  void getHistoryMessage(@NotNull String uid,
                         int conversationType,
                         int count,
                         long startTime,
                         @NotNull List<String> messageTypeList,
                         boolean isOrderUp,
                         int extraCount,
                         @NotNull ResultCallback<List<BaseChatModel>> listener);

  /**
   * Of the five getBadge overloads, only this one returns an int directly; the others report an
   * Integer through a callback.
   */
  int getBadge();

  /**
   * Per-conversation overload. Its callback is nullable, while the other callback overloads
   * require one.
   */
  void getBadge(@NotNull String uid, int conversationType, @Nullable ResultCallback<Integer> listener);

  void getBadge(@NotNull ResultCallback<Integer> listener);

  /**
   * showTypes is a non-null Integer array; the next overload adds a non-null source string to the
   * same filter.
   */
  void getBadge(@NotNull Integer[] showTypes, @NotNull ResultCallback<Integer> listener);

  void getBadge(@NotNull Integer[] showTypes,
                @NotNull String source,
                @NotNull ResultCallback<Integer> listener);

  int getInteractionStatus(@NotNull String uid, int conversationType);

  int querySingleChatBadge(@NotNull String uid);

  /**
   * The Force, plain and ForceSync deletes share the identical signature (uid, conversationType,
   * non-null callback), so at a call site only the method name tells them apart.
   */
  void deleteChatDBModelsForce(@NotNull String uid,
                               int conversationType,
                               @NotNull ResultCallback<Boolean> listener);

  void deleteChatDBModels(@NotNull String uid,
                          int conversationType,
                          @NotNull ResultCallback<Boolean> listener);

  /**
   * List overload: it accepts any BaseChatModel subclass list and takes no callback.
   */
  void deleteChatDBModels(@NotNull List<? extends BaseChatModel> baseChatModels);

  void deleteChatDBModelsForceSync(@NotNull String uid,
                                   int conversationType,
                                   @NotNull ResultCallback<Boolean> listener);


  /**
   * Here messageTypes is a List<Integer>, whereas the query methods filter message types as
   * List<String>.
   */
  void deleteChatDBModels(@NotNull List<Integer> messageTypes,
                          int conversationType,
                          @NotNull String uid,
                          @NotNull ResultCallback<Boolean> listener);

  /**
   * Adds withUpdateChatList to the previous overload's arguments, placed second, ahead of
   * conversationType.
   */
  void deleteChatDBModels(@NotNull List<Integer> messageTypes,
                          boolean withUpdateChatList,
                          int conversationType,
                          @NotNull String uid,
                          @NotNull ResultCallback<Boolean> listener);

  /**
   * Selects by a list of msgIds instead of message types, with the same trailing arguments as the
   * overload above.
   */
  void deleteChatDBModelsByMsgIds(@NotNull List<String> msgIds,
                                  boolean withUpdateChatList,
                                  int conversationType,
                                  @NotNull String uid,
                                  @NotNull ResultCallback<Boolean> listener);

  /**
   * The callback is nullable; the overload below drops it entirely.
   */
  void deleteChatDbModelsWithoutUpdateChatList(@NotNull String uid,
                                               int conversationType,
                                               @Nullable ResultCallback<Boolean> listener);

  void deleteChatDbModelsWithoutUpdateChatList(@NotNull String uid, int conversationType);

  /**
   * The two saveDraft overloads order their arguments differently: here draft comes before
   * conversationType, while in the other conversationType comes first. Because String and int
   * differ, swapping them fails to compile rather than passing silently.
   */
  void saveDraft(@NotNull String uid, @NotNull String draft, int conversationType,
                 @Nullable ResultCallback<Boolean> listener);

  void saveDraft(@NotNull String uid, int conversationType, @NotNull String draft);

  /**
   * removeDraft and clearDraft share an identical signature, so the name alone picks which one
   * runs.
   */
  void removeDraft(@NotNull String uid,
                   int conversationType,
                   @Nullable ResultCallback<Boolean> listener);

  /**
   * 清除草稿
   */
  void clearDraft(@NotNull String uid,
                  int conversationType,
                  @Nullable ResultCallback<Boolean> listener);

  // 更新该消息的最新扩展数据
  void updateChatExtraMap(@NotNull String uid,
                          int conversationType,
                          @NotNull String msgId,
                          @NotNull Map<String, String> newExtraMap,
                          @Nullable ResultCallback<Boolean> listener);


  /**
   * isTop and doRefresh are adjacent booleans, so a swap at a call site still compiles; keep the
   * order exactly.
   */
  void setChatListToTop(@NotNull String uid,
                        int conversationType,
                        boolean isTop,
                        boolean doRefresh,
                        @Nullable ResultCallback<Boolean> listener);

  boolean isRepeatMessage(@NotNull String conversationId, @NotNull String msgId, int conversationType);

  void insertMsgVersion(@NotNull MsgVersionModel msgVersionModel);

  void updateMsgVersion(@NotNull MsgVersionModel msgVersionModel);

  /**
   * Takes no stream key, unlike querySysMaxMsgVersion, which requires one. The result is a
   * primitive long.
   */
  long queryUserMaxMsgVersion();

  /**
   * Lookup by streamKey and an int streamType; the model may be null.
   */
  @Nullable
  MsgVersionModel queryMsgVersionModel(@NotNull String streamKey, int streamType);

  long querySysMaxMsgVersion(@NotNull String streamKey);

  long queryMaxMessageVersion(@NotNull String streamKey, int streamType);

  /**
   * Exposes a WCDB chain-call Select typed to OfflinePageInfo so callers can compose their own
   * query. The return may be null, so check it before chaining further calls.
   */
  @Nullable
  Select<OfflinePageInfo> getPageSelect();

  void updateOfflinePageInfoRequest(@NotNull OfflinePageInfoRequest offlinePageInfoRequest);

  /**
   * Offline page requests can be deleted either by channelKey string or by passing the request
   * object to the overload below.
   */
  void deleteOfflinePageRequest(@NotNull String channelKey);

  void deleteOfflinePageRequest(@NotNull OfflinePageInfoRequest offlinePageInfoRequest);

  void deleteOfflinePageInfo(@NotNull OfflinePageInfo offlinePageInfo);

  /**
   * Like the other list methods here, the ? extends wildcard accepts a list of any OfflinePageInfo
   * subclass.
   */
  void deleteOfflinePageInfoList(@NotNull List<? extends OfflinePageInfo> offlinePageInfoList);

  void insertOfflinePageInfo(@NotNull OfflinePageInfo offlinePageInfo);

  void updateOfflinePageInfo(@NotNull OfflinePageInfo offlinePageInfo);

  void insertOfflinePageInfoRequest(@NotNull OfflinePageInfoRequest offlinePageInfoRequest);

  void insertOfflinePageInfoList(@NotNull List<? extends OfflinePageInfo> offlinePageInfoList);

  /**
   * Declared non-null, so no matches yields an empty list.
   */
  @NotNull
  List<OfflinePageInfo> queryNormalOfflinePageInfoList();

  /**
   * The first/last lookups for user and system offline pages each return a nullable
   * OfflinePageInfo, so each call needs its own null check.
   */
  @Nullable
  OfflinePageInfo getFirstUserOfflinePageInfo();

  @Nullable
  OfflinePageInfo getFirstSysOfflinePageInfo();

  @Nullable
  OfflinePageInfo getLastUserOfflinePageInfo();

  @Nullable
  OfflinePageInfo getLastSysOfflinePageInfo();

  /**
   * These version bounds come back as primitive longs, so there is no null case.
   */
  long getMaxUserOfflineRequestVersion();

  long getMinUserOfflineRequestVersion();

  long getMinSysOfflineRequestVersion();

  /**
   * Same pattern as getPageSelect, but typed to ChatListModel rows; it may return null.
   */
  @Nullable
  Select<ChatListModel> getChatListModelSelect();

  /**
   * The system variant needs a streamKey, while queryUserMaxMsgVersionModel takes no arguments;
   * both may return null.
   */
  @Nullable
  MsgVersionModel querySysMaxMsgVersionModel(@NotNull String streamKey);

  @Nullable
  MsgVersionModel queryUserMaxMsgVersionModel();

  /**
   * streamType comes before streamKey here, the reverse of queryMsgVersionModel's order; the types
   * differ, so a swap will not compile.
   */
  @Nullable
  OfflinePageInfoRequest getMinOfflinePageRequest(int streamType, @NotNull String streamKey);

  /**
   * Takes a version range as two longs plus streamType and answers with a primitive boolean.
   */
  boolean canInsertOfflinePageInfo(long startVersion, long endVersion, int streamType);

  void deleteUnUsedChatList();

  /**
   * Returns void and takes no callback, so the caller learns nothing about the outcome.
   */
  void queryRecentModelThenUpdateChatList(@NotNull String conversationId, int conversationType);

  int queryGroupChatBadge(@NotNull String watcherUid);

  /**
   * mute is passed as an int, not a boolean, as is isTeenagerStatus in the method below; the
   * callbacks are optional.
   */
  void updateMute(@NotNull String uid,
                  int conversationType,
                  int mute,
                  @Nullable ResultCallback<Boolean> listener);

  void updateTeenagerStatus(@NotNull String uid,
                            int conversationType,
                            int isTeenagerStatus,
                            @Nullable ResultCallback<Boolean> listener);

  /**
   * The argument order is uid, msgId, conversationType, readStatus, which differs from
   * updateChatDBModelReadStatus (mId, conversationId, conversationType, readStatus). The first two
   * are both Strings there too, so a swap compiles silently.
   */
  void updateReadStatus(@NotNull String uid,
                        @NotNull String msgId,
                        int conversationType,
                        int readStatus,
                        @Nullable ResultCallback<Boolean> listener);

  /**
   * Deletes a conversation-list row by key rather than by model object, as the other
   * deleteChatListModel overload does, and reports through an optional callback.
   */
  void deleteChatListModel(@NotNull String uid,
                           int conversationType,
                           @Nullable ResultCallback<Boolean> listener);

  void insertGroupIdInfo(@NotNull GroupIdInfo groupIdInfo, @Nullable ResultCallback<Boolean> listener);

  void insertGroupIdInfos(@NotNull List<? extends GroupIdInfo> groupIdInfoList);

  /**
   * Callback form of the list insert; the callback may be null.
   */
  void insertGroupIdInfos(@NotNull List<? extends GroupIdInfo> groupIdInfoList,
                          @Nullable ResultCallback<Boolean> listener);

  /**
   * gid and groupId are both Strings, so swapping them compiles; gid comes first.
   */
  void insertGroupWithGid(@NotNull String gid, @NotNull String groupId,
                          @Nullable ResultCallback<Boolean> listener);

  /**
   * Each of the three GroupIdInfo lookups (by gid, groupId or conversationId) comes as a
   * synchronous nullable form and a form with a non-null callback.
   */
  @Nullable
  GroupIdInfo queryGroupIdInfoByGId(@NotNull String gid);

  void queryGroupIdInfoByGId(@NotNull String gid,
                             @NotNull ResultCallback<GroupIdInfo> listener);

  @Nullable
  GroupIdInfo queryGroupIdInfoByGroupId(@NotNull String groupId);

  void queryGroupIdInfoByGroupId(@NotNull String groupId,
                                 @NotNull ResultCallback<GroupIdInfo> listener);

  @Nullable
  GroupIdInfo queryGroupIdInfoByConversationId(@NotNull String conversationId);

  void queryGroupIdInfoByConversationId(@NotNull String conversationId,
                                        @NotNull ResultCallback<GroupIdInfo> listener);

  /**
   * Deletion is keyed by groupId, not gid.
   */
  void deleteGroupIdInfo(@NotNull String groupId,
                         @Nullable ResultCallback<Boolean> listener);

  /**
   * localStatus is an int; the Boolean outcome goes to an optional callback.
   */
  void updateLocalStatus(@NotNull String iconUrl,
                         int conversationType,
                         @NotNull String msgId,
                         int localStatus,
                         @Nullable ResultCallback<Boolean> listener);

  /**
   * This clearBadge takes no callback; the overload below requires a non-null one.
   */
  void clearBadge(@NotNull String conversationUid, int conversationType);

  void clearBadge(@NotNull String conversationUid, int conversationType,
                  @NotNull ResultCallback<Boolean> listener);

  /**
   * clearTop is a boolean passed along with the tag; the callback is optional.
   */
  void clearConversationsByTag(@NotNull String tag, boolean clearTop,
                               @Nullable ResultCallback<Boolean> listener);

  /**
   * addChatListTag and removeChatListTag take identical parameter lists, with tag placed between
   * conversationUid and conversationType.
   */
  void addChatListTag(@NotNull String conversationUid, @NotNull String tag, int conversationType,
                      @Nullable ResultCallback<Boolean> listener);

  void removeChatListTag(@NotNull String conversationUid, @NotNull String tag, int conversationType,
                         @Nullable ResultCallback<Boolean> listener);

}
