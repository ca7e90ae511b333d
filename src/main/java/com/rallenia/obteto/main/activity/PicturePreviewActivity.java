/*
 * Shows a full-screen chat image, either as a swipeable preview or, when toSingleCamera is set, as
 * a photo-reply screen. Both screens go in one container under one fragment tag. onCreate takes
 * the message id, sender, conversation type and target id from a parcelled Message or from
 * separate intent extras, then builds one ThumbnailPreviewModel for the starting image and hands
 * it to the chosen fragment. The preview fragment calls back through ThumbnailPreviewInterface:
 * requestOriginalImage downloads the full image with Glide, and loadMoreData pages neighbouring
 * image messages of the same conversation. The activity registers with XeventManager in onCreate,
 * unregisters in finish and onDestroy, and closes on a ClosePicturePreview event.
 */
package com.rallenia.obteto.main.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.rallenia.obteto.common.PreviewDirection;
import com.rallenia.obteto.common.ThumbnailPreviewInterface;
import com.rallenia.obteto.common.ThumbnailPreviewModel;
import com.rallenia.obteto.common.base.BaseActivity;
import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.gallery.picker.fragments.IMThumbnailPreviewFragment;
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel;
import com.rallenia.obteto.main.R;
import com.rallenia.obteto.main.im.PhotoReplyFragment;
import com.rallenia.obteto.xarc.xevent.XeventManager;
import com.md.imlib.IMClient;
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils;
import com.google.gson.JsonObject;

import com.md.common.FileUtils;
import com.md.imlib.CommonDefine;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.message.ImageMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import service.friend.FriendRelationManagerKt;

import androidx.fragment.app.FragmentTransaction;
import com.rallenia.obteto.event.ClosePicturePreview;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

public class PicturePreviewActivity extends BaseActivity implements ThumbnailPreviewInterface {
    /**
     * Starting images handed to the preview fragment. onCreate adds at most one model, and paged
     * results go to the fragment's callback rather than into this list.
     */
    public final ArrayList<ThumbnailPreviewModel> thumbnailList = new ArrayList<>();

    public Conversation.ConversationType conversationType;
    public String targetId = null;
    /**
     * With 0, onCreate also requires a usable messageId or it closes; any other value skips that
     * check.
     */
    public int replyType = 0;
    /**
     * Null when the caller passed ids as separate extras; the image branch of onCreate and
     * buildExtraJson read it.
     */
    public Message message;
    /**
     * Passed to both fragments; onCreate turns it off for SYSTEM conversations.
     */
    public boolean showActions = true;
    /**
     * Copied onto every model built here, including each paged result.
     */
    public String postPhoto = null;
    /**
     * -1 (the intent default) or 0 both count as a missing id in onCreate.
     */
    public int messageId = 0;
    public String senderUserId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.black);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
        setContentView(R.layout.activity_picture_preview);
        // A parcelled message wins. The separate extras are read only when it is absent, and that
        // path always assumes a GROUP conversation.
        message = getIntent().getParcelableExtra("message");
        replyType = getIntent().getIntExtra("replyType", 0);
        if (message == null) {
            messageId = getIntent().getIntExtra("messageId", -1);
            senderUserId = getIntent().getStringExtra("senderUserId");
            conversationType = Conversation.ConversationType.GROUP;
            targetId = getIntent().getStringExtra("mTargetId");
        } else {
            messageId = message.getMessageId();
            senderUserId = message.getSenderUserId();
            conversationType = message.getConversationType();
            targetId = message.getTargetId();
        }
        // Without a reply type there is nothing to show unless a real id exists. For example, no
        // message and no messageId extra gives -1, and the activity closes before it registers for
        // events.
        if (replyType == 0 && (messageId == -1 || messageId == 0)) {
            finish();
            return;
        }
        boolean toSingleCamera = getIntent().getBooleanExtra("toSingleCamera", false);
        // Reached only after the early exit above; finish and onDestroy both undo this
        // registration.
        XeventManager.getINSTANCE().register(this);
        if (conversationType == Conversation.ConversationType.SYSTEM) {
            showActions = false;
        }
        // A message whose content is not an ImageMessage takes the extras branch, just like a
        // missing message.
        if (message != null && message.getContent() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            postPhoto = getIntent().getStringExtra("post_photo");
            // The thumbnail is the thumb URI's path, or empty when there is none; the original
            // comes from getImagePath, which prefers an existing local file.
            ThumbnailPreviewModel thumbnailPreviewModel = new ThumbnailPreviewModel(message.getReceivedTime(), String.valueOf(message.getMessageId()), imageMessage.getThumUri() != null ? imageMessage.getThumUri().getPath() : "", getImagePath(imageMessage));
            thumbnailPreviewModel.setPostPhoto(postPhoto);
            // Reply mode skips thumbnailList and passes the model straight to the reply fragment.
            if (toSingleCamera) {
                showReplyFragment(thumbnailPreviewModel, imageMessage);
            } else {
                thumbnailList.add(thumbnailPreviewModel);
                showPreviewFragment();
            }
        } else {
            postPhoto = getIntent().getStringExtra("post_photo");
            // Only one URI is known here, so the thumbUri extra serves as both thumbnail and
            // original. Receive time 0 is later passed as-is to the history query.
            ThumbnailPreviewModel thumbnailPreviewModel = new ThumbnailPreviewModel(0L, String.valueOf(messageId), getIntent().getStringExtra("thumUri"), getIntent().getStringExtra("thumUri"));
            thumbnailPreviewModel.setPostPhoto(postPhoto);
            if (toSingleCamera) {
                showReplyFragment(thumbnailPreviewModel, null);
            } else {
                thumbnailList.add(thumbnailPreviewModel);
                showPreviewFragment();
            }
        }
    }

    /**
     * Picks the original image location in order: the path of a local URI whose file still exists,
     * else the remote URI as a full string, else empty. For example, a local URI pointing at a
     * deleted file with a remote URI set yields the remote string.
     */
    public final String getImagePath(ImageMessage imageMessage) {
        String path = "";
        //查找原图文件
        if (imageMessage.getLocalUri() == null) {//没有本地路径,使用远程路径
            if (imageMessage.getRemoteUri() != null) {
                path = imageMessage.getRemoteUri().toString();
            }
        } else {
            if (FileUtils.isFileExistsWithUri(this, imageMessage.getLocalUri())) {
                // The local case returns a bare file path while the remote case returns a URI
                // string with its scheme, so callers can receive either form.
                path = imageMessage.getLocalUri().getPath();
            } else {
                if (imageMessage.getRemoteUri() != null) {
                    path = imageMessage.getRemoteUri().toString();
                }
            }
        }
        return path;
    }

    @Override
    public void finish() {
        // Unregistered here as well as in onDestroy so the force-finish path, which calls
        // finish(), releases the subscription at once.
        XeventManager.getINSTANCE().unRegister(this);
        super.finish();
        // Zero resources turn off the exit animation, so the screen disappears at once.
        this.overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        XeventManager.getINSTANCE().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        LogUtils.d("jia.wen", "onPointerCaptureChanged");
    }

    /**
     * The fragment asks for the full-size image of a model; the answer arrives later through
     * updateData, or not at all if the download fails.
     */
    @Override
    public void requestOriginalImage(ThumbnailPreviewModel model, Function1<? super ThumbnailPreviewModel, Unit> updateData) {
        preloadOriginalImage(model, updateData);
    }

    public final void preloadOriginalImage(ThumbnailPreviewModel model, Function1<? super ThumbnailPreviewModel, Unit> updateData) {
        // Glide.with throws for a destroyed activity, so late requests are dropped here instead.
        if (isFinishing() || isDestroyed()) return;
        // download plus preload fetches the file into Glide's cache without any view target.
        Glide.with(this)
                .download(model.getOriginImage())
                .addListener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model0, Target<File> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide; updateData is not
                        // called on this path.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final File file, Object model0, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        // The new model keeps the id, time and thumbnail but points the original
                        // at the cached file's absolute path. Returning true marks the result as
                        // consumed.
                        updateData.invoke(new ThumbnailPreviewModel(model.getReceiveTime(), model.getId(), model.getThumbnail(), file.getAbsolutePath(), null));
                        return true;
                    }
                })
                .preload();
    }

    @Override
    public void loadMoreData(PreviewDirection direction, ThumbnailPreviewModel currentModel,
                             Function3<? super PreviewDirection, ? super ThumbnailPreviewModel, ? super List<ThumbnailPreviewModel>, Unit> updateData) {
        // LEFT pages FRONT and every other direction pages BEHIND; loadHistoryMessages maps the IM
        // direction back to LEFT or RIGHT for the callback.
        if (direction == PreviewDirection.LEFT) {
            //向后翻页
            loadHistoryMessages(currentModel, CommonDefine.GetMessageDirection.FRONT, updateData);
        } else {
            //向前翻页
            loadHistoryMessages(currentModel, CommonDefine.GetMessageDirection.BEHIND, updateData);
        }
    }

    public final void loadHistoryMessages(ThumbnailPreviewModel currentModel, CommonDefine.GetMessageDirection getMessageDirection,
                                     Function3<? super PreviewDirection, ? super ThumbnailPreviewModel, ? super List<ThumbnailPreviewModel>, Unit> updateData) {
        // Without a conversation to query, nothing is loaded and updateData is not called.
        if (conversationType == null || TextUtils.isEmpty(targetId)) {
            return;
        }
        // Filled inside the callback, which may run after this method has returned.
        final List<ThumbnailPreviewModel> thumbnailPreviewModels = new ArrayList<>();
        // A's IM pages by receive time (the models carry it), where B's client paged by message id
        MessageProcessorUtils.INSTANCE
                .getHistoryMessages(conversationType, targetId, "RC:ImgMsg",
                        currentModel.getReceiveTime() == null ? 0L : currentModel.getReceiveTime(), 10,
                        getMessageDirection,
                        new IMClient.ResultCallback<List<Message>>() {
                            // Receives at most 10 image messages in the requested direction from
                            // the anchor time; a null anchor time was sent as 0.
                            @Override
                            public void onSuccess(List<Message> messages) {
                                if (messages != null) {
                                    for (int i = 0; i < messages.size(); i++) {
                                        Message m = messages.get(i);
                                        // Self-destructing messages never enter the preview list.
                                        if (m.getContent().isDestruct()) {
                                            continue;
                                        }
                                        String url = "";
                                        Uri thumUri = null;
                                        if (m.getContent() instanceof ImageMessage) {
                                            ImageMessage imageMessage = (ImageMessage) m.getContent();
                                            if (imageMessage.getRemoteUri() != null) {
                                                String uri = imageMessage.getRemoteUri().toString();
                                            }
                                            url = getImagePath(imageMessage);
                                            thumUri = imageMessage.getThumUri();
                                        }
                                        // Only image messages with a thumbnail URI become models,
                                        // so a page of 10 can shrink to none.
                                        if (thumUri != null) {
                                            if (getMessageDirection.equals(CommonDefine.GetMessageDirection.FRONT)) {
                                                ThumbnailPreviewModel data = new ThumbnailPreviewModel(m.getReceivedTime(), String.valueOf(m.getMessageId()), thumUri.getPath(), url);
                                                data.setPostPhoto(postPhoto);
                                                // Prepending reverses the delivered order for FRONT
                                                // pages. Messages arriving as m1, m2, m3 end up as
                                                // m3, m2, m1, while BEHIND keeps m1, m2, m3.
                                                thumbnailPreviewModels.add(0, data);
                                            } else {
                                                ThumbnailPreviewModel data = new ThumbnailPreviewModel(m.getReceivedTime(), String.valueOf(m.getMessageId()), thumUri.getPath(), url);
                                                data.setPostPhoto(postPhoto);
                                                thumbnailPreviewModels.add(data);
                                            }
                                        }
                                    }
                                }
                                // An empty page fires no callback.
                                if (thumbnailPreviewModels.size() > 0) {
                                    // FRONT results are reported as LEFT and BEHIND as RIGHT, the
                                    // reverse of the mapping in loadMoreData.
                                    PreviewDirection direction = getMessageDirection.equals(CommonDefine.GetMessageDirection.FRONT)
                                            ? PreviewDirection.LEFT : PreviewDirection.RIGHT;
                                    updateData.invoke(direction, currentModel, thumbnailPreviewModels);
                                }
                            }

                            @Override
                            public void onError(IMClient.ErrorCode e) {
                                // 请从 RongIMLib 中 ErrorCode 中查是什么原因。
                            }
                        });
    }

    @Subscribe
    public void onForceFinish(ClosePicturePreview event) {
        finish();
    }

    public final void showPreviewFragment() {
        // A fragment restored with the activity already fills the container.
        if (getSupportFragmentManager().findFragmentByTag(IMThumbnailPreviewFragment.class.getCanonicalName()) != null) return;
        // preview_mode defaults to 1, and realTotalCount defaults to the list size, which is 1
        // when called from onCreate.
        int previewMode = getIntent().getIntExtra("preview_mode", 1);
        int realTotalCount = getIntent().getIntExtra("realTotalCount", thumbnailList.size());
        IMThumbnailPreviewFragment fragment = IMThumbnailPreviewFragment.Companion.newInstance(thumbnailList, String.valueOf(messageId), showActions, previewMode, realTotalCount);
        // Set before commit so that the fragment's requestOriginalImage and loadMoreData calls
        // reach this activity.
        fragment.setThumbnailPreviewInterface(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.pic_fragment_container, fragment, IMThumbnailPreviewFragment.class.getCanonicalName());
        transaction.commit();
    }


    public final void showReplyFragment(ThumbnailPreviewModel model, ImageMessage imageMessage) {
        // A fragment restored with the activity already fills the container.
        if (getSupportFragmentManager().findFragmentByTag(IMThumbnailPreviewFragment.class.getCanonicalName()) != null) return;
        // Serialized as {"messageId":<id>,"isWhatsUp":false} and passed to the fragment as a
        // string.
        JsonObject messageParams = new JsonObject();
        messageParams.addProperty("messageId", messageId);
        messageParams.addProperty("isWhatsUp", false);
        //获取sender的名字
        FriendsInfoListModel.FriendInfo friendInfoById = FriendRelationManagerKt.getFriendRelationManager().getFriend(senderUserId);
        // A sender missing from the friend list is shown under a fixed string resource instead of
        // a nickname.
        String senderName = friendInfoById == null ? getString(R.string.mine_profile_myprofile_center_friends) : friendInfoById.getNickname();
        boolean showReply = getIntent().getBooleanExtra("show_reply", false);
        boolean isShowPixel = getIntent().getBooleanExtra("isShowPixel", false);
        String requestId = getIntent().getStringExtra("requestId");
        // A missing requestId becomes empty, so the fragment always gets a non-null string.
        requestId = requestId == null ? "" : requestId;
        String userProfile = getIntent().getStringExtra("userProfile");
        String backFacing = getIntent().getStringExtra("back_facing");
        HashMap<String, Object> reportInfo = new HashMap<>();
        reportInfo.put("sendType", 2);
        PhotoReplyFragment fragment = PhotoReplyFragment.Companion.newInstance(model, replyType, senderName, 0L,
                messageParams.toString(), showActions, true, showReply, isShowPixel, reportInfo, requestId, userProfile,backFacing, null, senderUserId, buildExtraJson(this.message));
        // A's reply fragment takes its preview callback from the host activity when attached (B set it here)
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Uses the preview fragment's tag, so the restore check at the top of both show methods
        // covers this fragment too.
        transaction.add(R.id.pic_fragment_container, fragment, IMThumbnailPreviewFragment.class.getCanonicalName());
        transaction.commit();

        // Called right after the transaction is committed, so the fragment may not be attached
        // yet; the method name suggests it posts its work to the main thread.
        // B's fragment took the target id here (setTextOnMainThread) for live-photo tips; A's reply fragments have no such member
    }

    /**
     * 添加extra参数
     */
    public final String buildExtraJson(Message message){
        // Messages named ZL:PaperImgMsg get four fields copied from their content extra, each
        // empty when absent because optString is used, plus friend_id from the message's target.
        // Any other message gets only targetId.
        JSONObject jsonObject = new JSONObject();
        try {
            if ("ZL:PaperImgMsg".equals(message.getObjectName())){
                try {
                    // An extra that is not valid JSON is caught just below, leaving the object
                    // empty or holding the fields already put.
                    JSONObject jsonObjectContent = new JSONObject(message.getContent().getExtra());
                    jsonObject.put("content_id",jsonObjectContent.optString("content_id"));
                    jsonObject.put("create_time",jsonObjectContent.optString("create_time"));
                    jsonObject.put("content_userid",jsonObjectContent.optString("content_userid"));
                    jsonObject.put("content_nickname",jsonObjectContent.optString("content_nickname"));
                    jsonObject.put("friend_id",message.getTargetId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                jsonObject.put("targetId",targetId);
            }
        } catch (Exception e) {
            // Any other failure in the outer block, including a null message when onCreate took
            // the extras path, falls back to targetId alone.
            try {
                jsonObject.put("targetId",targetId);
            } catch (JSONException jsonException) {
                //Do nothing
            }
        }
        // Always returns a JSON object string, at least "{}" when targetId is null, since putting
        // a null value adds no key.
        return jsonObject.toString();
    }
}
