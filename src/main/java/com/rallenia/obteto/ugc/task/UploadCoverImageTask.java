/*
 * Uploads a cover image file through the router service. A file over 512 KB is first compressed
 * toward 1080×1920 within the same byte limit. A JSON "uploadImage2" request carrying the path is
 * then sent, and on success the first "image_url" entry becomes the result. The task parameter is
 * not used; the path comes from the constructor.
 */
package com.rallenia.obteto.ugc.task;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.utils.BitmapUtils;
import com.rallenia.obteto.xarc.xrouter.RouteXResult;
import com.rallenia.obteto.xarc.xrouter.XRouter;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadCoverImageTask extends AbsTask<String, String> {

    public final String filePath;

    public UploadCoverImageTask(String filePath) {
        super();
        this.filePath = filePath;
    }

    /**
     * Returning true only skips the ExceptionHandler; the task still fails.
     */
    @Override
    public boolean handleException(Exception e) {
        // 异常处理
        return e instanceof UgcUploadTooManyException;
    }

    @Override
    public void onStart() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing compressed path falls
        // to the failure branch.
        String compressPath = "";
        // 不超过 512KB 的图片直接上传，否则先压缩
        if (new File(filePath).length() <= 524288L) {
            compressPath = filePath;
        } else {
            // 524288 bytes is 512 × 1024, passed again as the size limit along with 1080 and 1920.
            compressPath = BitmapUtils.compressImage(YacBaseApplication.context,
                    Uri.fromFile(new File(filePath)), 1080,
                    1920, 524288L);
        }

        if (!TextUtils.isEmpty(compressPath)) {
            // Request shape: {"action":"uploadImage2","params":{"id":<path>},"options":{}}. A
            // JSONException is only printed, and the partly built request is still sent.
            JSONObject req = new JSONObject();
            try {
                req.put("action", "uploadImage2");
                JSONObject params = new JSONObject();
                params.put("id", compressPath);
                req.put("params", params);
                JSONObject options2 = new JSONObject();
                req.put("options", options2);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A result code of 0 means success. A nonzero code, or the onLost branch, fails the
            // task with the router's message. ship() sends the request.
            XRouter.getInstance().ticket("PaiKeService", null).withParams(req).onResult(new Function1<RouteXResult, Unit>() {
                public Unit invoke(RouteXResult it) {
                    if (it.getCode() != 0) {
                        notifyFail(new Exception(it.getMesg()));
                    } else {
                        try {
                            // A missing object or array throws NullPointerException, and an empty
                            // array makes getString(0) throw JSONException; both fail the task
                            // with the router message.
                            JSONObject obj = (JSONObject) it.getResult();
                            JSONArray array = obj.optJSONArray("image_url");
                            setResult(array.getString(0));
                            notifySucceed();
                        } catch (JSONException | NullPointerException e) {
                            notifyFail(new Exception(it.getMesg()));
                        }
                    }
                return null;
                    }
                }).onLost(new Function1<RouteXResult, Unit>() {
                public Unit invoke(RouteXResult it) {
                    notifyFail(new Exception(it.getMesg()));
                return null;
                    }
                }).ship();
        } else {
            // The fallback message comes from a string resource in the application context.
            notifyFail(new Exception(YacBaseApplication.context.getString(R.string.first_image_not_find)));
        }
    }

    @Override
    public String tag() {
        return "UploadCoverImageTask";
    }

    @Override
    public int weight() {
        // Progress share relative to other tasks, e.g. 17 against UploadImageTask's 80.
        return 17;
    }

    /**
     * Exception type treated as already handled by handleException above.
     */
    public static class UgcUploadTooManyException extends Exception {
        private static final long serialVersionUID = 5731430856079600640L;

        public UgcUploadTooManyException() {
            super();
        }

        public UgcUploadTooManyException(String message) {
            super(message);
        }

        public UgcUploadTooManyException(String message, Throwable cause) {
            super(message, cause);
        }

        public UgcUploadTooManyException(Throwable cause) {
            super(cause);
        }
    }
}
