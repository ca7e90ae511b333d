/*
 * Downloads, checks, unpacks and installs server-provided replacement string tables for one
 * language, and fetches single missing string keys on demand. checkForUpdates compares the
 * server's MD5 values with stored ones to choose a full package (type 0), an incremental one (type
 * 1), or none. The chosen package then flows through startUpdate, downloadZip, verifyAndUnzip and
 * processDownloadedZip to applyUpdate, which moves the extracted JSON into a load directory and
 * records its MD5 and version in shared preferences. loadBaseStrings and loadIncrementalStrings
 * read those JSON files back into maps once the stored version reaches a fixed threshold. The
 * static update type, pending flag and directory paths are shared by every instance, and
 * queueKeyFetch batches unknown keys for 2 seconds before keyFetchTask requests them.
 */
package com.rallenia.obteto.update;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.net.adapter.BaseObserver;
import com.rallenia.obteto.common.stringupdate.DynamicReplaceTextWrapper;
import com.rallenia.obteto.common.stringupdate.bean.DynamicUpdatesBean;
import com.rallenia.obteto.common.utils.AppLanguageUtil;
import com.rallenia.obteto.common.utils.FileUtil;
import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.common.utils.SharedPreferencesUtils;
import com.rallenia.obteto.common.utils.StringResKt;
import com.rallenia.obteto.http.NetworkManager;
import com.rallenia.obteto.news.util.JsonUtil;
import com.rallenia.obteto.track.LocalTrack;
import com.rallenia.obteto.xarc.xevent.XBaseEvent;
import com.rallenia.obteto.zheli.uitls.FileBasePathUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

import utils.MainThreadHandler;

import zap.XEventService;

public class TextUpdateHepler {


    /**
     *
     * 更新类型  0:全量  1:增量
     *
     */
    public static int updateType = -1;
    // 是否有增量包需要下载
    public static boolean incrementalPending;
    //请求key2秒内批量获取
    public static final HashSet<String> pendingKeys = new HashSet<>();
    /**
     * Keys already sent in a request; nothing here clears it, so within one process each key is
     * requested at most once, whatever the response.
     */
    public static final HashSet<String> requestedKeys = new HashSet<>();
    public static boolean isIncrementalPending() {
        return incrementalPending;
    }

    public static int getUpdateType() {
        return updateType;
    }

    public static HashSet<String> getRequestedKeys() {
        return requestedKeys;
    }

    public static HashSet<String> getPendingKeys() {
        return pendingKeys;
    }

    public static void setIncrementalPending(boolean incrementalPending) {
        TextUpdateHepler.incrementalPending = incrementalPending;
    }

    public static void setUpdateType(int updateType) {
        TextUpdateHepler.updateType = updateType;
    }

    /**
     * These four paths are filled lazily from the external file base path plus a language tag;
     * once non-empty they are kept, so the first language used fixes them for later calls.
     */
    public static String incrementalDownloadDir = "";
    public static String incrementalLoadDir = "";
    public static String baseDownloadDir = "";
    public static String baseLoadDir = "";



    /**
     * Returns the base table as a map, or an empty map when no base version at or above the
     * threshold is stored; any exception while reading leaves whatever was collected so far.
     */
    public static Map<String, String> loadBaseStrings(Context context) {
        Map replaceStrings = new ArrayMap();
        Integer spBaseVersion = SharedPreferencesUtils.get(YacBaseApplication.context, "spTextUpdate", "spBaseVersionKey", 0);
        try {
            int version = Integer.parseInt("102430");
            if (TextUtils.isEmpty(baseLoadDir)) {
                baseLoadDir = FileBasePathUtil.Companion.getExternalFileBasePath(context.getApplicationContext(), "Obteto_string_base_load" + File.separator + AppLanguageUtil.getCurLangTagByServer(context));
            }
            // applyUpdate stores getAllVersion()*100+99, so an applied version of 1025 stores
            // 102599, which passes this check, while the default of 0 never does.
            if (spBaseVersion >= version) {
                readJsonStrings(baseLoadDir, replaceStrings);
            }
        } catch (Exception e2) {

        }
        return replaceStrings;
    }

    /**
     * Fills the given map from ObtetoStrings.json in the directory; a missing directory is created
     * and the map is left untouched, and a missing file or unparsable JSON also leaves it
     * unchanged.
     */
    public static void readJsonStrings(String path, Map replaceStrings) {
        File fileIncrement = new File(path);
        if (!fileIncrement.exists()) {
            fileIncrement.mkdirs();
            return;
        }
        File file = new File(path + File.separator + "ObtetoStrings.json");
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            JSONObject json = JsonUtil.toJson(readText(file));
            if (json == null) {
                return;
            }
            Iterator<String> jsonKeys = json.keys();
            while (jsonKeys.hasNext()) {
                String next = jsonKeys.next();
                try {
                    // A value that is not a string throws ClassCastException, which this catch
                    // does not handle, so it reaches the caller's catch and stops reading the
                    // remaining keys.
                    replaceStrings.put(next, (String) json.get(next));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same as loadBaseStrings but reads the incremental directory and is gated by the stored
     * incremental version.
     */
    public static Map<String, String> loadIncrementalStrings(Context context) {
        Integer spIncrementalVersion = SharedPreferencesUtils.get(YacBaseApplication.context, "spTextUpdate", "spIncrementalVersionKey", 0);
        Map replaceStrings = new HashMap();
        try {
            int version = Integer.parseInt("102430");
            if (TextUtils.isEmpty(incrementalLoadDir)) {
                incrementalLoadDir = FileBasePathUtil.Companion.getExternalFileBasePath(context.getApplicationContext(), "Obteto_string_incremental_load" + File.separator + AppLanguageUtil.getCurLangTagByServer(context));
            }
            if (spIncrementalVersion >= version) {
                readJsonStrings(incrementalLoadDir, replaceStrings);
            }
        } catch (Exception e2) {

        }
        return replaceStrings;
    }

    /**
     * Runs on the main thread after the 2-second debounce in queueKeyFetch and sends all pending
     * keys in one request.
     */
    public static final Runnable keyFetchTask = new Runnable() {
        @Override
        public void run() {
            if (!getPendingKeys().isEmpty()) {
                Map map2 = new HashMap();
                // 准备批量请求
                getRequestedKeys().addAll(getPendingKeys());
                // A snapshot list is taken before clear(), since the request body and tracking
                // string must keep the keys.
                ArrayList<String> keyList = new ArrayList<>(getPendingKeys());
                map2.put("keyList", keyList);
                map2.put("localeCode", AppLanguageUtil.getCurLangTagByServer(YacBaseApplication.context));
                getPendingKeys().clear();
                // Tracking errors are swallowed so they never block the network request below.
                try {
                    JSONObject trackObject = new JSONObject();
                    String keyInfo = String.join(",", keyList);
                    trackObject.put("key_name", keyInfo);
                    LocalTrack.INSTANCE.track("keyServer",trackObject);
                } catch (Exception e) {};
                // The request body carries the key list and the server locale tag of the current
                // language.
                NetworkManager.queryDiplomatMap(map2, new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        super.onSuccess(result);
                        Map<String, String> queryKeyValue = new HashMap();
                        Iterator<String> jsonKeys = result.keys();
                        while (jsonKeys.hasNext()) {
                            String key = jsonKeys.next();
                            String value = result.optString(key);
                            // optString gives an empty string for a missing value, and such
                            // entries are dropped, so they never replace existing text.
                            if (!TextUtils.isEmpty(value)) {
                                // The collected pairs are then appended to the shared replacement
                                // wrapper and a localized-update event is posted, so visible UI
                                // can refresh.
                                queryKeyValue.put(key, value);
                            }
                        }
                        //写入map
                        DynamicReplaceTextWrapper.Companion.getInstance().appendIncrementalStrings(queryKeyValue);
                        // 通知UI更新 同时更新自己ui
                        XEventService.Companion.postEvent(new XBaseEvent("kLocalizedUpdateNotification", null));
                    }
                    @Override
                    public void onFailure(String errorMsg) {}
                });
            }
        }
    };
    /**
     * Closes the stream and only prints an IOException; null is accepted and ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * Walks the tree and deletes regular files older than expire milliseconds; directories
     * themselves are never deleted. With expire 60000 a file last modified 90 seconds ago gives
     * 90000 > 60000 and is removed; expire of 0 or less removes every file.
     */
    public static void deleteOldFiles(final File file, final long expire) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteOldFiles(f, expire);
                }
            }
        } else if (file.exists()) {
            if (expire <= 0 || System.currentTimeMillis() - file.lastModified() > expire) {
                file.delete();
            }
        }
    }

    /**
     * Empties the tree with deleteOldFiles(f, 0) and then deletes the root; File.delete removes a
     * directory only when it is empty, so the root stays if subdirectories remain.
     */
    public static void deleteRecursively(String rootPath) {
        File file = new File(rootPath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteOldFiles(f, 0);
                }
            }
            file.delete();
        } else if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Maps an archive entry name to a File under rootPath, creating all parent directories but not
     * the file itself. For "a\\b/c.json" the name becomes "a/b/c.json", root/a/b is created and
     * root/a/b/c.json is returned; a single-segment name returns root/name without creating
     * anything.
     */
    public static File getOrCreateFile(String rootPath, String path) {
        path = path.replace("\\", "/");
        String[] split = path.split("/");
        File root = new File(rootPath);
        if (split.length > 1) {
            int i = 0;
            while (i < split.length - 1) {
                root = new File(root, split[i]);
                i++;
            }
            if (!root.exists()) {
                root.mkdirs();
            }
            return new File(root, split[split.length - 1]);
        }
        return new File(root, path);
    }
    /**
     * Debounces key requests: each accepted key cancels and reposts keyFetchTask, so a burst of
     * keys is sent in one request 2 seconds after the last one arrives.
     */
    public static void queueKeyFetch(String key) {
        // 检查缓存和发现Map
        if (StringResKt.hasLocalStringKey(key) || getRequestedKeys().contains(key)) return;
        // key规范校验
        if (!StringResKt.isObtetoStrKey(key)) {
            return;
        }
        getPendingKeys().add(key);
        MainThreadHandler.Companion.getInstance().removeCallbacks(keyFetchTask);
        // 延迟2秒执行，等待收集更多的key
        MainThreadHandler.Companion.getInstance().postToMainThreadDelay(keyFetchTask, 2000);
    }
    /**
     * Uses the platform default charset.
     */
    public static String readText(File file) {
        return readTextWithCharset(file, null);
    }

    /**
     * Returns the whole file as a string, or null when the file is missing or a read fails.
     */
    public static String readTextWithCharset(File file, String charsetName) {
        if (file.exists()) {
            String text = null;
            InputStreamReader in = null;
            BufferedReader reader = null;
            BufferedWriter out = null;
            StringWriter writer = new StringWriter();
            try {
                if (charsetName == null) {
                    in = new InputStreamReader(new FileInputStream(file));
                } else {
                    in = new InputStreamReader(new FileInputStream(file), charsetName);
                }
                reader = new BufferedReader(in);
                out = new BufferedWriter(writer);
                // Reads in 8192-char chunks and writes only the n chars actually read, so the
                // final short chunk adds no stale data.
                char[] buffer = new char[8192];
                while (true) {
                    int n = reader.read(buffer, 0, 8192);
                    if (n == -1) {
                        break;
                    }
                    out.write(buffer, 0, n);
                }
                out.flush();
                // text is set only after the whole file was read, so a failure mid-read returns
                // null rather than a partial string.
                text = writer.toString();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // 依次关闭，任一关闭失败则停止
                try {
                    if (out != null) {
                        out.close();
                    }
                    if (reader != null) {
                        reader.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
            return text;
        } else {
            return null;
        }
    }

    /**
     * Extracts every entry of zipPath under unzipPath in archive order; it returns true only when
     * all entries were written and the archive closed, and any failure returns false leaving
     * earlier entries on disk.
     */
    public static boolean unzipFile(String zipPath, String unzipPath) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zipPath);
        } catch (IOException e1) {
            e1.printStackTrace();
            return false;
        }
        Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
        // One 1024-byte buffer is reused for every entry.
        byte[] buffer = new byte[1024];
        while (zipEntries.hasMoreElements()) {
            ZipEntry entry = zipEntries.nextElement();
            // Directory entries use mkdir, which creates a single level; file entries get their
            // parents from getOrCreateFile instead.
            if (entry.isDirectory()) {
                String path = unzipPath + File.separator + entry.getName();
                path.trim();
                new File(path).mkdir();
            } else {
                File file = getOrCreateFile(unzipPath, entry.getName());
                // 防止条目路径跳出解压目录
                try {
                    // The separator is appended so a sibling such as "/x/out2" cannot pass a
                    // prefix check meant for "/x/out".
                    if (!file.getCanonicalPath().startsWith(new File(unzipPath).getCanonicalPath() + File.separator)) {
                        return false;
                    }
                } catch (IOException e) {
                    return false;
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    OutputStream os = new BufferedOutputStream(fos);
                    InputStream is = null;
                    try {
                        is = new BufferedInputStream(zipFile.getInputStream(entry));
                        while (true) {
                            int readLen = is.read(buffer, 0, 1024);
                            if (readLen == -1) {
                                break;
                            }
                            os.write(buffer, 0, readLen);
                        }
                        closeQuietly(is);
                        closeQuietly(os);
                    } catch (IOException e) {
                        return false;
                    }
                } catch (FileNotFoundException e1) {
                    return false;
                }
            }
        }
        try {
            zipFile.close();
            return true;
        } catch (IOException e2) {
            return false;
        }
    }
    /**
     * Receives 0 after a full package is handled and 1 after an incremental one.
     */
    public interface OnDynamicUpdateListener {
        void downloadComplete(int updateType);
    }
    /**
     * Continues only when the file's MD5 matches exactly; computeMd5 yields lowercase hex or null,
     * so a null digest or an uppercase expected value stops here without any callback.
     */
    public void verifyAndUnzip(DynamicUpdatesBean result, String md5, String targetFilePath, String language) {
        String downloadUnzipFileMd5 = computeMd5(targetFilePath);
        LogUtils.d("requestCheckDynamicUpdates", "checkFileMd5 downloadUnzipFileMd5:" + downloadUnzipFileMd5 + " md5:" + md5);
        if (TextUtils.equals(downloadUnzipFileMd5, md5)) {
            processDownloadedZip(result, targetFilePath, new File(targetFilePath), language);
        }
    }
    /**
     * updateType picks the download directory and the expected MD5; any value other than 0 or 1
     * leaves both null and nothing is downloaded.
     */
    public final void downloadZip(final DynamicUpdatesBean result, String url, final String language) {
        int i = updateType;
        String unZipPach = null;
        String md5 = null;
        if (i == 0) {
            unZipPach = baseDownloadDir;
            md5 = result.getAllMd5();
        } else if (i == 1) {
            unZipPach = incrementalDownloadDir;
            md5 = result.getAppendMd5();
        }
        // The directory is emptied before the download, since processDownloadedZip later deletes
        // this whole parent directory and reads the first extracted file it finds.
        if (!TextUtils.isEmpty(unZipPach) && !TextUtils.isEmpty(md5)) {
            File file2 = new File(unZipPach);
            if (file2.exists()) {
                FileUtil.deleteDirectoryFiles(file2);
            } else {
                file2.mkdirs();
            }
            LogUtils.d("requestCheckDynamicUpdates", "downloadZip url:" + url + " unZipPach:" + unZipPach);
            final String finalMd = md5;
            // The second setPath argument treats unZipPach as a directory, and when the task
            // finishes its target file path is checked and unpacked, with up to 3 automatic
            // retries.
            FileDownloader.getImpl().create(url).addFinishListener(new BaseDownloadTask.FinishListener() {
                @Override
                public void over(BaseDownloadTask task) {
                    verifyAndUnzip(result, finalMd, task.getTargetFilePath(), language);
                }
            }).setAutoRetryTimes(3).setPath(unZipPach, true).start();
        }
    }

    /**
     * Streams the file through MD5 in 8 KB chunks and returns 32 lowercase hex characters, or null
     * on any exception.
     */
    public String computeMd5(String fileName) {
        File f = new File(fileName);
        try {
            FileInputStream inputStream = new FileInputStream(f);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bufferByte = new byte[8 * 1024];
            // 当前读到的有效长度
            int len = 0;
            while ((len = (inputStream.read(bufferByte))) != -1) {
                md5.update(bufferByte, 0, len);
            }
            byte[] md5bytes = md5.digest();
            int tmp;
            StringBuilder md5Builder = new StringBuilder();

            // 把每个byte转换为对应的16进制，拼装成一个32位长的字符串
            for (int i = 0; i < md5bytes.length; i++) {
                tmp = (md5bytes[i] & 0xff);  // 转无符号
                // For example, byte 0x0a gives tmp 10, which is at most 15, so "0" then "a" makes
                // "0a"; byte -1 masks to 255 and gives "ff".
                if (tmp <= 0xf) {
                    md5Builder.append("0");   // 不大于0xf(15)都是一位数，补0
                }
                md5Builder.append(Integer.toHexString(tmp));
            }
            // 最终转成字符串形式的md5
            return md5Builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Fills any empty shared directory from the given language, then downloads the full package
     * when type 0 has a URL; otherwise a pending incremental package with a URL switches the type
     * to 1 and is downloaded.
     */
    public void startUpdate(DynamicUpdatesBean result, String language) {
        if (TextUtils.isEmpty(incrementalDownloadDir)) {
            incrementalDownloadDir = FileBasePathUtil.Companion.getExternalFileBasePath(YacBaseApplication.context, "Obteto_string_incremental_download" + File.separator + language);
        }
        if (TextUtils.isEmpty(baseDownloadDir)) {
            baseDownloadDir = FileBasePathUtil.Companion.getExternalFileBasePath(YacBaseApplication.context, "Obteto_string_base_download" + File.separator + language);
        }
        if (TextUtils.isEmpty(incrementalLoadDir)) {
            incrementalLoadDir = FileBasePathUtil.Companion.getExternalFileBasePath(YacBaseApplication.context, "Obteto_string_incremental_load" + File.separator + language);
        }
        if (TextUtils.isEmpty(baseLoadDir)) {
            baseLoadDir = FileBasePathUtil.Companion.getExternalFileBasePath(YacBaseApplication.context, "Obteto_string_base_load" + File.separator + language);
        }
        if (updateType == 0 && !TextUtils.isEmpty(result.getAllUrl())) {
            downloadZip(result, result.getAllUrl(), language);
        } else if (incrementalPending && !TextUtils.isEmpty(result.getAppendUrl())) {
            updateType = 1;
            downloadZip(result, result.getAppendUrl(), language);
        }
    }
    /**
     * Runs only after the extracted JSON was moved into place; then, if a listener is set, it
     * records the MD5 under a language-specific key and the version, and reports completion.
     */
    public final void applyUpdate(DynamicUpdatesBean result, String unzipPath, String loadDir, String language) {
        if (moveFile(unzipPath, loadDir)) {
            if (listener != null) {
                int i = updateType;
                if (i == 0) {
                    SharedPreferencesUtils.put(YacBaseApplication.context, "spTextUpdate", "spBaseKey" + language, result.getAllMd5());
                    // Stored as getAllVersion()*100+99; for version 1025 that is 102599, the value
                    // compared in loadBaseStrings and loadIncrementalStrings.
                    SharedPreferencesUtils.put(YacBaseApplication.context, "spTextUpdate", "spBaseVersionKey", Integer.valueOf(((result.getAllVersion() * 100) + 99)));
                } else if (i == 1) {
                    SharedPreferencesUtils.put(YacBaseApplication.context, "spTextUpdate", "spIncrementalKey" + language, result.getAppendMd5());
                    SharedPreferencesUtils.put(YacBaseApplication.context, "spTextUpdate", "spIncrementalVersionKey", Integer.valueOf(((result.getAllVersion() * 100) + 99)));
                }
                listener.downloadComplete(updateType);
            }
            // A full package is applied first and the incremental one afterwards; switching to
            // type 1 makes startUpdate skip its full branch and take the incremental one.
            if (incrementalPending && updateType == 0) {
                updateType = 1;
                startUpdate(result, language);
            }
        }
    }
    /**
     * Moves a single extracted file to loadDir, replacing what was there; equal paths count as
     * success with no change, and a missing or non-file source fails.
     */
    public boolean moveFile(String unzipPath, String loadDir) {
        if (TextUtils.equals(unzipPath, loadDir)) {
            return true;
        }
        File unzipFile = new File(unzipPath);
        if (!unzipFile.exists() || !unzipFile.isFile()) {
            return false;
        }
        File loadFile = new File(loadDir);
        if (loadFile.exists()) {
            deleteRecursively(loadDir);
        }
        File loadFileDir = loadFile.getParentFile();
        if (loadFileDir != null && !loadFileDir.exists()) {
            boolean flag2 = loadFileDir.mkdirs();
            if (!flag2) {
                return false;
            }
        }
        // File.renameTo can fail, for example across filesystems, and that result is what
        // applyUpdate sees.
        return unzipFile.renameTo(loadFile);
    }
    /**
     * Set by checkForUpdates and called by applyUpdate after each applied package.
     */
    public OnDynamicUpdateListener listener;

    /**
     * Resets the shared type and pending flag, then asks the server what is available for this
     * language.
     */
    public void checkForUpdates(final String language, OnDynamicUpdateListener listener) {
        this.listener = listener;
        updateType = -1;
        incrementalPending = false;
        LogUtils.d("requestCheckDynamicUpdates", "NetworkManager.getDynamicUpdates");
        NetworkManager.getDynamicUpdates(new BaseObserver<DynamicUpdatesBean>() {
            @Override
            public void onSuccess(DynamicUpdatesBean result) {
                super.onSuccess(result);
                LogUtils.d("requestCheckDynamicUpdates", "onSuccess result:" + result);
                final String spIncrementalKeyMd5 =SharedPreferencesUtils.get(YacBaseApplication.context, "spTextUpdate", "spBaseKey" + language, "");
                // A full update is chosen when the server MD5 is non-empty and differs from the
                // stored one; with nothing stored, the default "" differs from any server value,
                // so a first run always downloads.
                if (!TextUtils.isEmpty(result.getAllMd5())&&!TextUtils.equals(spIncrementalKeyMd5,result.getAllMd5())) {
                    setUpdateType(0);
                }
                final String spIncrementalMd5 = SharedPreferencesUtils.get(YacBaseApplication.context, "spTextUpdate", "spIncrementalKey" + language, "");
                if (!TextUtils.isEmpty(result.getAppendMd5())&&!TextUtils.equals(spIncrementalMd5,result.getAppendMd5())) {
                    setIncrementalPending(true);
                }

                //服务端有新的包时下载，否则直接回调完成
                if (getUpdateType() == 0||isIncrementalPending()) {
                    startUpdate(result, language);
                } else {
                    // With nothing new, both update types are reported complete right away.
                    listener.downloadComplete(0);
                    listener.downloadComplete(1);
                }
            }
        });
    }
    /**
     * Unpacks a verified .zip into a sibling directory named after the file without its extension,
     * so ".../en/pack.zip" extracts into ".../en/pack"; other paths are ignored.
     */
    public final void processDownloadedZip(DynamicUpdatesBean result, String targetFilePath, File downloadFile, String language) {
        if (targetFilePath.endsWith(".zip")) {
            try {
                String parentFilePath = downloadFile.getParentFile().getAbsolutePath();
                String downloadFileName = downloadFile.getName();
                String unzipFilePath = parentFilePath + File.separator + downloadFileName.substring(0, downloadFileName.lastIndexOf("."));
                File unzipFile = new File(unzipFilePath);
                if (!unzipFile.exists()) {
                    unzipFile.mkdir();
                }
                if (unzipFile(targetFilePath, unzipFilePath)) {
                    if (!unzipFile.exists()) {
                        return;
                    }
                    if (unzipFile.isDirectory() && unzipFile.listFiles() != null && unzipFile.listFiles().length > 0) {
                        // 解压缩完成的stringjson
                        File unzipCompletedFile = unzipFile.listFiles()[0];
                        String loadDir = "";
                        if (updateType == 0) {
                            loadDir = baseLoadDir;
                        } else if (updateType == 1) {
                            loadDir = incrementalLoadDir;
                        }
                        if (!TextUtils.isEmpty(loadDir)) {
                            // The file is installed as ObtetoStrings.json inside the load
                            // directory for the current type, where readJsonStrings looks for it.
                            applyUpdate(result, unzipCompletedFile.getAbsolutePath(), loadDir + File.separator + "ObtetoStrings.json", language);
                        }
                        LogUtils.d("requestCheckDynamicUpdates", "unzipCompletedFile:" + unzipFile.getAbsolutePath());
                    }
                }
                // The whole download directory, both zip and extracted copy, is removed whether or
                // not unpacking succeeded.
                deleteRecursively(parentFilePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
