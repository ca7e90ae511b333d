/*
 * Wraps one UploadImageTask inside a ConcurrentTask and relays its events. Progress passes through
 * unchanged. A failure becomes a generic "upload failed", and success turns the subtask's pair
 * into a map with image_url, image_remote_url and file_path.
 */
package com.rallenia.obteto.ugc.task;

import android.text.TextUtils;
import android.util.Pair;

import com.rallenia.obteto.ugc.bean.UploadConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class UploadUgcImageTask extends AbsTask<Void, Map> {

	/**
	 * Owned wrapper; its single subtask sits at result index 0.
	 */
	public final ConcurrentTask concurrentTask = new ConcurrentTask<>();

	public UploadUgcImageTask(String path, String tag) {
		// Empty rename and no compression.
		this(path, tag, "", false);
	}

	public UploadUgcImageTask(String path, String tag, String rename, boolean compress) {
		this(new UploadConfig(path, tag, compress, rename));
	}

	public UploadUgcImageTask(UploadConfig uploadConfig) {
		if (!TextUtils.isEmpty(uploadConfig.getRename())) {
			super.setName(uploadConfig.getRename());
		}
		// No-op handler, so exceptions the inner tasks do not handle stop there.
		ExceptionHandler exceptionHandler = new ExceptionHandler() {
			@Override
			public void handle(Exception e) {
			}
		};

        // The only subtask carries weight 80, so the combined progress is p × 80 / 80 = p.
        concurrentTask.addTask(new UploadImageTask(uploadConfig));
        concurrentTask.setExceptionHandler(exceptionHandler);
        concurrentTask.addCallback(new AbsTask.CallbackAdapter() {
            @Override
            public void onFail(AbsTask<?, ?> task) {
                // Fails with a fixed message, whatever the cause, and then zeroes its own progress
                // and that of any chained task.
                notifyFail(new Exception("upload failed"));
                resetProgress();
            }

            @Override
            public void onProgressChange(AbsTask<?, ?> task, int progress, int max) {
                setProgress(progress);
            }

            @Override
            public void onSucceed(AbsTask task) {
                AtomicReferenceArray<Object> result = (AtomicReferenceArray<Object>) task.getResult();
                Map<String, Object> resultMap = new HashMap<>();
                // If slot 0 is not a Pair, e.g. null, the map holds only file_path.
                Object o = result.get(0);
                if (o instanceof Pair) {
                    Pair pair = (Pair) o;
                    resultMap.put("image_url", pair.first);
                    resultMap.put("image_remote_url", pair.second);
                }
                resultMap.put("file_path", uploadConfig.getFilePath());
                setResult(resultMap);
                notifySucceed();
            }
        });
    }

    @Override
	public void onStart() {
		// The subtask runs on the disk-IO executor, so this task's callbacks come from that
		// thread.
		concurrentTask.start();
	}
}
