/*
 * Uploads one image described by an UploadConfig through ImageUploaderV3. The single-file and
 * multipart listener events are turned into task progress, result or failure. A single upload
 * yields (url, remoteUrl), and a completed multipart upload yields (podUrl, podUrl). The task
 * parameter is not read.
 */
package com.rallenia.obteto.ugc.task;

import android.text.TextUtils;
import android.util.Pair;

import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.ugc.bean.UploadConfig;
import com.rallenia.obteto.ugc.upload.ImageUploaderV3;
import com.rallenia.obteto.ugc.upload.UploadFile;
import com.rallenia.obteto.ugc.upload.bean.ImageUploadBean;
import com.rallenia.obteto.ugc.upload.upload.listener.MultiUploadListener;
import com.rallenia.obteto.ugc.upload.upload.listener.SingleUploadListener;

public class UploadImageTask extends AbsTask<String, Pair<String, String>> {

	public final int mode = 0;
    /**
     * Volatile because it is written from the uploader's listener callback.
     */
    public volatile ImageUploadBean imageUploadBean;
	public final UploadConfig uploadConfig;

	/**
	 * Static setter used by the anonymous listener below.
	 */
	public static void setImageUploadBean(UploadImageTask uploadImageTask, ImageUploadBean imageUploadBean) {
		uploadImageTask.imageUploadBean = imageUploadBean;
	}

	public UploadImageTask(String path, String tag) {
		// Defaults to no compression.
		this(new UploadConfig(path, tag, false));
	}

	public UploadImageTask(String path, String tag, int onlineMode) {
		// Empty rename and no compression, with the online mode boxed into the config.
		this(new UploadConfig(path, tag, false, "", Integer.valueOf(onlineMode)));
	}

	public UploadImageTask(String path, String tag, boolean compress) {
		this(new UploadConfig(path, tag, compress));
	}

	public UploadImageTask(String path, String tag, String rename, boolean compress) {
		this(new UploadConfig(path, tag, compress, rename));
	}

	/**
	 * The config must be non-null, since it is dereferenced at once. A nonempty rename becomes the
	 * task name; otherwise the name stays null.
	 */
	public UploadImageTask(UploadConfig uploadConfig2) {
		if (!TextUtils.isEmpty(uploadConfig2.getRename())) {
			setName(uploadConfig2.getRename());
		}
		uploadConfig = uploadConfig2;
	}

    public ImageUploadBean getImageUploadBean() {
        return imageUploadBean;
    }

    @Override
    public void onGiveUp() {
        // Adds nothing to the base no-op hook.
        super.onGiveUp();
    }

    @Override
	public void onStart() {
		upload();
    }

	@Override
	public String tag() {
		return "UploadImageTask";
	}

	@Override
	public int weight() {
		return 80;
	}

	/**
	 * A new uploader is built on every call, so onRetry, through onStart, begins a fresh upload.
	 */
	public final void upload() {
		LogUtils.i("kwright", "doUpload: " + Thread.currentThread().getName());
		ImageUploaderV3 imageUploaderV3 = new ImageUploaderV3();
		imageUploaderV3.doUpload(this.uploadConfig, new SingleUploadListener() {

			@Override
            public void onSingleUploadCancel(UploadFile file) {
                // Cancellation is reported as an ordinary failure.
                notifyFail(new Exception("Cancelled."));
            }

            @Override
            public void onSingleUploadFailure(UploadFile file, int code, String message, Throwable throwable) {
                // Only the throwable is wrapped; the code and message are not kept.
                notifyFail(new Exception(throwable));
            }

            @Override
            public void onSingleUploadProgress(UploadFile file, double progress) {
                // Truncates the fractional progress, e.g. 42.9 becomes 42.
                setProgress((int) progress);
            }

            @Override
            public void onSingleUploadSuccess(UploadFile file,
                    int code,
                    String url,
                    String remoteUrl) {
                // Stores the pair before notifySucceed so that callbacks and the next task see it.
                setResult(new Pair<>(url, remoteUrl));
                notifySucceed();
            }

            @Override
            public void onSingleUploadUrlPrepared(UploadFile file) {
                // Keeps the prepared upload bean for readers of getImageUploadBean().
                setImageUploadBean(UploadImageTask.this, file.imageUploadBean);
            }
        }, new MultiUploadListener() {

            @Override
            public void onInitFailure(UploadFile file, int code, String message, Throwable throwable) {
                notifyFail(new Exception(throwable));
            }

            @Override
            public void onListFailure(UploadFile file, int code, String message, Throwable throwable) {
                notifyFail(new Exception(throwable));
            }

            @Override
            public void onMultiUploadCompleteFailure(UploadFile file,
                    int code,
                    String message,
                    Throwable throwable) {
                notifyFail(new Exception(throwable));
            }

            @Override
            public void onMultiUploadCompleteSuccess(UploadFile file, int code, String podUrl) {
                // The same URL fills both slots, so readers of either slot get a value.
                setResult(new Pair<>(podUrl, podUrl));
                notifySucceed();
            }

            @Override
            public void onPartUploadFailure(UploadFile file, int code, String message, Throwable throwable) {
                notifyFail(new Exception(throwable));
            }

            @Override
            public void onPartUploadProgress(UploadFile file, double progress) {
                // Multipart progress is reported the same way as single-upload progress.
                setProgress((int) progress);
            }
        });
	}
}
