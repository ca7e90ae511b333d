/*
 * Renders chat rows for flicker messages not marked as destruct as a 120dp square image with
 * overlay indicators for progress, failure, manual download and file size. Binding reads the
 * message direction, the UiMessage progress and the received status to choose which indicators
 * show. Progress -1 means failure, 100 means finished, and values in between mean in progress. It
 * then loads the thumb, else the origin, else a placeholder with download controls chosen by file
 * size. Clicks act on whatever indicator binding left visible, going through isDownloadPermitted
 * and downloadMedia. formatFileSize supplies the size label, and loadImage picks the gif or webp
 * URL of the chosen image.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.chat.ChatServiceManager;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.common.utils.SystemUtils;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.FlickerImage;
import com.rallenia.obteto.local.chat.entity.FlickerMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.feature.resend.ResendManager;
import com.rallenia.obteto.local.chat.imhepler.IMCenter;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.local.chat.utils.PushIMEnum;
import com.rallenia.obteto.common.utils.ScreenUtils;
import com.rallenia.obteto.local.chat.widget.CircleProgressView;
import com.rallenia.obteto.local.glide.GlideModule;
import com.rallenia.obteto.news.util.ToastUtils;
import com.rallenia.obteto.news.util.Util;

import java.util.List;

public class FlickerMessageItemProvider extends BaseMessageItemProvider<FlickerMessage> {
    public final Integer defaultPreviewSize = null;
    public final Integer previewSizeDp = 120;

    public FlickerMessageItemProvider() {
        // Flicker rows draw no content bubble and offer no copy action.
        mConfig.showContentBubble = false;
        mConfig.enableCopy = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Only flicker messages whose isDestruct() is false are matched by this provider.
        return messageContent instanceof FlickerMessage && !messageContent.isDestruct();
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, FlickerMessage flickerMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        ImageView rc_img = viewHolder.getView(R.id.rc_img);
        FlickerImage thumb = flickerMessage.getThumb();
        // A missing thumb passes 0 for both sides; setThumbnailSize sets the view to 120dp square
        // either way.
        setThumbnailSize(rc_img, thumb != null ? thumb.getWidth() : 0, thumb != null ? thumb.getHeight() : 0);

        CircleProgressView mGifProgress = viewHolder.getView(R.id.rc_gif_progress);
        // Every indicator is hidden first, and the branches below turn on only those the current
        // state needs.
        mGifProgress.setVisibility(View.GONE);
        viewHolder.setVisible(R.id.rc_download_failed, false);
        viewHolder.setVisible(R.id.rc_start_download, false);
        viewHolder.setVisible(R.id.rc_pre_progress, false);
        viewHolder.setVisible(R.id.rc_length, false);
        int progress = uiMessage.getProgress();
        if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {//发送
            // Progress strictly between 0 and 100 counts as sending. So does send state 1 while
            // ResendManager is still resending this message id.
            if ((progress > 0 && progress < 100) || (uiMessage.getSendState() == 1 && ResendManager.getInstance().isResending(uiMessage.getMessage().getMessageId()))) {//发送中
                mGifProgress.setProgress(progress, true);
                mGifProgress.setVisibility(View.VISIBLE);
                viewHolder.setVisible(R.id.rc_pre_progress, false);
            } else if (uiMessage.getSendState() == 2) {
                mGifProgress.setVisibility(View.GONE);
            } else {
                // Outside the sending and state-2 cases, progress -1 shows the failed icon and
                // size label; anything else keeps the indicators hidden.
                if (progress == -1) {//失败
                    mGifProgress.setVisibility(View.GONE);
                    viewHolder.setVisible(R.id.rc_pre_progress, false);
                    viewHolder.setVisible(R.id.rc_download_failed, true);
                    viewHolder.setVisible(R.id.rc_length, true);
                } else {
                    mGifProgress.setVisibility(View.GONE);
                    viewHolder.setVisible(R.id.rc_pre_progress, false);
                }
            }
        } else {//接收
            // isDownload is set once a download has been requested, as the auto-download step
            // below does, so progress alone drives the indicators here.
            if (uiMessage.getMessage().getReceivedStatus().isDownload()) {//不是第一次加载
                if (progress > 0 && progress < 100) {//加载中
                    mGifProgress.setProgress(progress, true);
                    mGifProgress.setVisibility(View.VISIBLE);
                    viewHolder.setVisible(R.id.rc_pre_progress, false);
                    viewHolder.setVisible(R.id.rc_start_download, false);
                } else if (progress == 100) {//加载完毕，清除状态
                    mGifProgress.setVisibility(View.GONE);
                    viewHolder.setVisible(R.id.rc_pre_progress, false);
                    viewHolder.setVisible(R.id.rc_length, false);
                    viewHolder.setVisible(R.id.rc_start_download, false);
                } else if (progress == -1) {//失败
                    mGifProgress.setVisibility(View.GONE);
                    viewHolder.setVisible(R.id.rc_pre_progress, false);
                    viewHolder.setVisible(R.id.rc_download_failed, true);
                    viewHolder.setVisible(R.id.rc_length, true);
                    viewHolder.setText(R.id.rc_length, formatFileSize(flickerMessage.getFilesize()));
                    viewHolder.setVisible(R.id.rc_start_download, false);
                } else {//加载中
                    mGifProgress.setVisibility(View.GONE);
                    viewHolder.setVisible(R.id.rc_pre_progress, true);
                    viewHolder.setVisible(R.id.rc_length, true);
                    viewHolder.setVisible(R.id.rc_start_download, false);
                }
            } else {//第一次加载
                //清除状态
                mGifProgress.setVisibility(View.GONE);
                viewHolder.setVisible(R.id.rc_pre_progress, false);
                viewHolder.setVisible(R.id.rc_length, false);
                viewHolder.setVisible(R.id.rc_start_download, false);
                // On a first load only a failed attempt shows anything: the failed icon plus the
                // formatted size.
                if (progress == -1) {//失败
                    viewHolder.setVisible(R.id.rc_download_failed, true);
                    viewHolder.setVisible(R.id.rc_length, true);
                    viewHolder.setText(R.id.rc_length, formatFileSize(flickerMessage.getFilesize()));
                }
            }
        }

        // The image source is the thumb, then the origin; with neither, the placeholder is shown
        // and the download controls depend on file size.
        if (flickerMessage.getThumb() != null) {
            loadImage(flickerMessage.getThumb(), rc_img);
        } else {
            if (flickerMessage.getOrigin() != null) {
                loadImage(flickerMessage.getOrigin(), rc_img);
            } else {
                rc_img.setImageResource(R.drawable.def_gif_bg);
                // Files of at most 1,048,576 bytes take the auto-download path. Because
                // isDownloadPermitted returns false, this path shows the start icon and size label
                // unless progress is -1.
                if (flickerMessage.getFilesize() <= 1024 * 1024) {//1M以内自动下载
                    if (isDownloadPermitted(viewHolder.getContext())) {
                        if (!uiMessage.getMessage().getReceivedStatus().isDownload()) {
                            // Marking the received status before requesting makes a later bind of
                            // the same message skip this request.
                            uiMessage.getMessage().getReceivedStatus().setDownload();
                            downloadMedia(uiMessage.getMessage(), viewHolder);
                        }
                    } else if (progress != -1) {//手动点击下载
                        viewHolder.setVisible(R.id.rc_start_download, true);
                        viewHolder.setVisible(R.id.rc_length, true);
                        viewHolder.setText(R.id.rc_length, formatFileSize(flickerMessage.getFilesize()));
                    }
                } else {
                    // Larger files are never requested automatically; progress picks the ring, a
                    // cleared state or the start icon, and -1 keeps the failure indicators set
                    // above.
                    if (progress > 0 && progress < 100) {
                        mGifProgress.setVisibility(View.VISIBLE);
                        mGifProgress.setProgress(progress, true);
                        viewHolder.setVisible(R.id.rc_start_download, false);
                        viewHolder.setVisible(R.id.rc_length, true);
                        viewHolder.setText(R.id.rc_length, formatFileSize(flickerMessage.getFilesize()));
                    } else if (progress == 100) {
                        mGifProgress.setVisibility(View.GONE);
                        viewHolder.setVisible(R.id.rc_pre_progress, false);
                        viewHolder.setVisible(R.id.rc_length, false);
                        viewHolder.setVisible(R.id.rc_start_download, false);
                    } else if (progress != -1) {//手动点击下载
                        viewHolder.setVisible(R.id.rc_start_download, true);
                        viewHolder.setVisible(R.id.rc_pre_progress, false);
                        mGifProgress.setVisibility(View.GONE);
                        viewHolder.setVisible(R.id.rc_download_failed, false);
                        viewHolder.setVisible(R.id.rc_length, true);
                        viewHolder.setText(R.id.rc_length, formatFileSize(flickerMessage.getFilesize()));
                    }
                }
            }
        }
    }

    public final boolean isDownloadPermitted(Context mContext) {
        // Always false, so every caller takes its not-permitted branch.
        return false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // The layout is inflated without attaching to the parent, and the holder takes the
        // inflated view's context.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_gif_message, viewGroup, false);
        return new ViewHolder(view.getContext(), view);
    }

    public final void downloadMedia(Message message, ViewHolder vh) {
        // The pre-progress bar is shown at once, before ChatServiceManager is asked to download
        // the message with a null second argument.
        vh.setVisible(R.id.rc_pre_progress, true);
        ChatServiceManager.getInstance().downloadMediaMessage(message, null);
    }

    public final String formatFileSize(long size) {
        String str;
        // Thresholds are strict and values round to two decimals: 1572864 gives 1.5 × 100 = 150,
        // so "1.5M", and 2560 gives "2.5KB". Exactly 1024 gives "1024B", and exactly 1048576 gives
        // "1024.0KB".
        if (size > 1024 * 1024) {
            //大于1M
            str = Math.round((size / (1024 * 1024f)) * 100) / 100f + "M";
        } else if (size > 1024) {
            //大于1KB，且小于1M
            str = Math.round((size / (1024f)) * 100) / 100f + "KB";
        } else {
            //小于1KB
            str = size + "B";
        }
        return str;
    }

    @Override
    public CharSequence getMsgPushSummary(FlickerMessage message) {
        // The push summary is the keyCache of PushIMEnum's flicker entry, whatever the message
        // holds.
        return PushIMEnum.flicker.keyCache;
    }

    @Override
    public CharSequence getMsgSummary(Context context, FlickerMessage message, String messageText, Conversation conversation) {
        // The list summary is the expression string resource and ignores the message text and
        // conversation.
        return Util.getString(R.string.expression);
    }

    @Override
    public Spannable getSummarySpannable(Context context, FlickerMessage message) {
        // The flicker summary string is wrapped in BoundsSafeSpannableStringBuilder to return it
        // as a Spannable.
        Spannable spannable = new BoundsSafeSpannableStringBuilder(context.getString(R.string.rc_conversation_summary_content_flicker));
        return spannable;
    }

    public final void loadImage(FlickerImage image, ImageView imageView) {
        // Nothing loads when SystemUtils reports the view's context as not valid.
        if (!SystemUtils.INSTANCE.isValid(imageView.getContext())) return;
        // A non-empty gif URL is used first, otherwise the webp URL. Both requests round corners
        // by 4dp, converted with IMCenter's context, and ask for the original size. Only the gif
        // request sets a RESOURCE disk cache strategy, and only the webp request adds CenterInside
        // as an optional transform.
        if (image.getGif().length() > 0) {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dp2px(IMCenter.getInstance().getContext(), 4)));
            RequestOptions override = options.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            String url = image.getGif();

            GlideModule.withContext(imageView.getContext())
                    .loadUrl(url)
                    .apply(override)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
        } else {
            RequestOptions options = RequestOptions
                    .bitmapTransform(new RoundedCorners(ScreenUtils.dp2px(IMCenter.getInstance().getContext(), 4)))
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

            CenterInside centerInside = new CenterInside();
            GlideModule.withView(imageView).loadUrl(image.getWebp()).apply(options).optionalTransform(centerInside).into(imageView);
        }
    }

    public final void setThumbnailSize(View hostView, int rawWidth, int rawHeight) {
        // Width and height are both fixed at 120dp converted to pixels with the host view's
        // context.
        int thumbnailWidth = ScreenUtils.dp2px(hostView.getContext(), 120);
        int thumbnailHeight = ScreenUtils.dp2px(hostView.getContext(), 120);
        ViewGroup.LayoutParams layoutParams = hostView.getLayoutParams();
        layoutParams.height = thumbnailHeight;
        layoutParams.width = thumbnailWidth;
        hostView.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onItemClick(ViewHolder holder, FlickerMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        ImageView rc_start_download = holder.getView(R.id.rc_start_download);
        ImageView rc_download_failed = holder.getView(R.id.rc_download_failed);
        TextView rc_length = holder.getView(R.id.rc_length);
        ProgressBar rc_pre_progress = holder.getView(R.id.rc_pre_progress);
        CircleProgressView rc_gif_progress = holder.getView(R.id.rc_gif_progress);

        // The start icon is checked before the failed icon, and both branches return true after
        // acting.
        if (rc_start_download.getVisibility() == View.VISIBLE) {//手动下载
            rc_start_download.setVisibility(View.GONE);
            // With permission the download starts; otherwise the failed icon and size label are
            // shown and a toast asks for permission. Since isDownloadPermitted returns false, the
            // toast path is the one taken.
            if (isDownloadPermitted(holder.getContext())) {
                downloadMedia(uiMessage.getMessage(), holder);
            } else {
                rc_download_failed.setVisibility(View.VISIBLE);
                rc_length.setVisibility(View.VISIBLE);
                rc_length.setText(formatFileSize(message.getFilesize()));
                ToastUtils.show(holder.getContext().getString(R.string.rc_ac_file_download_request_permission));
            }
            return true;
        } else if (rc_download_failed.getVisibility() == View.VISIBLE) {//失败手动点击重新下载
            // The failed icon is hidden first and shown again when the download is not permitted,
            // so a refused retry leaves the row as it was.
            rc_download_failed.setVisibility(View.GONE);
            if (isDownloadPermitted(holder.getContext())) {
                downloadMedia(uiMessage.getMessage(), holder);
            } else {
                rc_download_failed.setVisibility(View.VISIBLE);
                rc_length.setVisibility(View.VISIBLE);
                rc_length.setText(formatFileSize(message.getFilesize()));
                ToastUtils.show(holder.getContext().getString(R.string.rc_ac_file_download_request_permission));
            }
            return true;
        }

        // The result is false while either progress indicator is visible and true in every other
        // state.
        if (rc_pre_progress.getVisibility() == View.VISIBLE || rc_gif_progress.getVisibility() == View.VISIBLE) {
            return false;
        }
        return true;
    }


    @Override
    public boolean onItemLongClick(ViewHolder holder, FlickerMessage s, UiMessage msg, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        View rc_download_failed = holder.getView(R.id.rc_download_failed);
        View rc_pre_progress = holder.getView(R.id.rc_pre_progress);
        // While the failed icon or the pre-progress bar is visible, true is returned without
        // reaching the base long-click handling.
        if (rc_download_failed.getVisibility() == View.VISIBLE || rc_pre_progress.getVisibility() == View.VISIBLE)
            return true;
        return super.onItemLongClick(holder, s, msg, position, list, iViewProviderListener);
    }
}
