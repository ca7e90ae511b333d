/*
 * Implements the analytics agent's public API as a lazily created singleton. init stores the
 * context, applies configuration, creates a session ID, obtains the log task manager and starts a
 * background thread, and only then marks the instance initialized. onEvent, endEvnent, postEvent
 * and setThirdPartyData return at once until then; after that they enqueue work on the log task
 * manager, which ends in sendEvent. sendEvent copies preset and event maps, buildEventJson
 * assembles a track JSON from device info, callback values and stored settings, and MsgSendManager
 * receives the result. Page and unit nodes live in PuEventCache as parent-linked maps that
 * cacheParentNodes walks upward, while the setters persist settings through AnsSpUtils.
 */
package com.ralvifen.framework.mobile.analysis.capture.impl;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ralvifen.framework.mobile.analysis.capture.agent.AnsConfig;
import com.ralvifen.framework.mobile.analysis.capture.help.LogType;
import com.ralvifen.framework.mobile.analysis.capture.help.RequestPermission;
import com.ralvifen.framework.mobile.analysis.capture.utils.AppBackForegroundCutUtil;
import com.ralvifen.framework.mobile.analysis.capture.utils.RandomUtil;
import com.ralvifen.framework.mobile.analysis.capture.utils.SessionGenerator;
import com.ralvifen.framework.mobile.logservice.analysis.ExternalDataBean;
import com.ralvifen.framework.mobile.logservice.analysis.PuEventCache;
import com.ralvifen.framework.mobile.logservice.authorization.UserAuthorizationManage;
import com.ralvifen.framework.mobile.logservice.config.ProjectConfig;
import com.ralvifen.framework.mobile.logservice.dispose.AnsLogTaskManager;
import com.ralvifen.framework.mobile.logservice.dispose.AnsThreadManager;
import com.ralvifen.framework.mobile.logservice.message.MsgSendManager;
import com.ralvifen.framework.mobile.logservice.utils.AnsSpUtils;
import com.ralvifen.framework.mobile.logservice.utils.AnsUtilsHelp;
import com.ralvifen.framework.mobile.logservice.utils.BasicUitls;
import com.ralvifen.framework.mobile.logservice.utils.YdLog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

/**
 * @description: ANS SDK入口实现类, 所有对外提供的 OpenAPI 实现入口
 */
public class AnsImpl implements IAnsAgent {
    /**
     * 单例对象
     */
    public static volatile AnsImpl instance = null;
    /**
     * Assigned in init and run on its own thread named yd_log_thread; it stays null until init
     * reaches that step.
     */
    public AnsThreadManager threadManager;
    // 日志任务管理类
    public AnsLogTaskManager logTaskManager;
    // 接口回调处理类
    public IAnsCallback callback;
    /**
     * Set first in init. buildEventJson uses it to build device info, and sendEvent uses it to
     * obtain MsgSendManager.
     */
    public Context context;
    // 预置数据
    public static Map presetData = new HashMap();
    // 保留字集合
    public static List reservedKeys = new ArrayList();
    // 定时任务默认间隔时间8S
    public long intervalTime = 8 * 1000L;
    // sessionID生成机制，默认1min,单位为s
    public long sessionIntervalTime = 1 * 60L;
    // 是否被初始化
    public volatile boolean initialized = false;
    // sessionID
    public String appSessionId;
    // 保存事件代码开始执行时的时间戳
    public final Map eventStartTimes = new Hashtable();

    // 保存所有保留字
    static {
        // buildEventJson writes keys listed here straight into the properties object. Any other
        // key from device info, event attributes or preset data goes into the nested context
        // object, unless the callback's fillPresetDataKey collection contains it.
        reservedKeys.add("$brand");
        reservedKeys.add("$os");
        reservedKeys.add("$os_version");
        reservedKeys.add("$screen_height");
        reservedKeys.add("$screen_width");
        reservedKeys.add("$model");
        reservedKeys.add("$manufacturer");
        reservedKeys.add("mcc");
        reservedKeys.add("mnc");
        reservedKeys.add("$network_type");
        reservedKeys.add("ip");
        reservedKeys.add("time");
        reservedKeys.add("_flush_time");
        reservedKeys.add("$timezone_offset");
        reservedKeys.add("receive_time");
        reservedKeys.add("$app_id");
        reservedKeys.add("$app_name");
        reservedKeys.add("$app_version");
        reservedKeys.add("build_version");
        reservedKeys.add("pkg");
        reservedKeys.add("download_channel");
        reservedKeys.add("uq_id");
        reservedKeys.add("user_id");
        reservedKeys.add("_track_id");
        reservedKeys.add("type");
        reservedKeys.add("api_version");
        reservedKeys.add("platform");
        reservedKeys.add("install_source");
        reservedKeys.add("language");
        reservedKeys.add("region");
        reservedKeys.add("app_session_id");
        reservedKeys.add("page");
        reservedKeys.add("card");
        reservedKeys.add("action_id");
        reservedKeys.add("duration_time");
        reservedKeys.add("log_host");
        reservedKeys.add("trans_info");
        reservedKeys.add("device_name");
        reservedKeys.add("anti_token");
        reservedKeys.add("suq_id");
        reservedKeys.add("risk_info");
        reservedKeys.add("server_env");
    }

    /**
     * 获取单例对象
     */
    public static AnsImpl getInstance() {
        // The outer null check avoids locking once the instance exists. The second check inside
        // the lock stops two threads that both saw null from creating two instances. The field is
        // volatile, so other threads see a fully constructed object.
        if (instance == null) {
            synchronized (AnsImpl.class) {
                if (instance == null) {
                    instance = new AnsImpl();
                }
            }
        }
        return instance;
    }

    /**
     * 添加预置扩展字段数据
     *
     * @param key   扩展字段
     * @param value 扩展字段对应的值
     */
    @Override
    public void addPresetData(String key, Object value) {
        // Entries go into the static map that every event merges in. A later put with the same key
        // replaces the value. sendEvent copies this map when it runs, so a change affects every
        // event whose queued task runs after it.
        presetData.put(key, value);
    }

    /**
     * 批量添加预置扩展字段数据
     *
     * @param map 预置数据
     */
    @Override
    public void setPresetData(Map map) {
        // putAll merges into the existing preset entries rather than replacing them, so keys
        // absent from map keep their earlier values.
        presetData.putAll(map);
    }

    /**
     * 事件开始
     * 若 两个事件之间是并行关系，则建议调用beginEvent
     *
     * @param eventId 事件 每个事件id唯一,必填
     */
    @Override
    public String beginEvent(String eventId) {
        // Records the same start time under two keys: the plain eventId, and a unique key built as
        // eventId, '_', a 36-character UUID with dashes turned into underscores, '_', then
        // 'StartTimer'. For eventId 'pay' the returned key is 48 characters longer than 'pay',
        // which is exactly what endEvnent strips off. Parallel begins of the same event share the
        // plain key, so it holds only the latest start, while each returned key keeps its own.
        try {
            // 当前时间戳
            long timeStamp = SystemClock.elapsedRealtime();
            // 生成唯一key,所有并行事件一起传下来的事件名有相同部分且末尾为StartTimer
            String lastEventId = String.format("%s_%s_%s", eventId, UUID.randomUUID().toString().replace("-", "_"), "StartTimer");
            // 保存事件名和对应的调用时间戳
            eventStartTimes.put(eventId, timeStamp);
            eventStartTimes.put(lastEventId, timeStamp);
            return lastEventId;
        } catch (Exception e) {
            YdLog.logException(e);
        }
        // Reached only if building or storing the key throws. The caller then gets the plain
        // eventId back, which endEvnent also accepts.
        return eventId;
    }


    /**
     * 设置是否采集设备信息
     */
    @Override
    public void configDeviceInfoPermission(boolean isCollect, RequestPermission... mode) {
        // Each listed permission sets the matching flag on
        // UserAuthorizationManage.AuthorizationList to isCollect. Flags for permissions not listed
        // keep their values. A null varargs array changes nothing, and enum constants without a
        // case are ignored.
        try {
            if (mode == null) {
                return;
            }
            for (RequestPermission requestPermission : mode) {
                switch (requestPermission) {
                    case MAC:
                        UserAuthorizationManage.AuthorizationList.mac = isCollect;
                        break;
                    case OAID:
                        UserAuthorizationManage.AuthorizationList.oaid = isCollect;
                        break;
                    case IMEI:
                        UserAuthorizationManage.AuthorizationList.imei = isCollect;
                        break;
                    case ANDROID_ID:
                        UserAuthorizationManage.AuthorizationList.androidId = isCollect;
                        break;
                    case CARRIERNAME:
                        UserAuthorizationManage.AuthorizationList.carrierName = isCollect;
                        break;
                    case DEVICE_FINGER:
                        UserAuthorizationManage.AuthorizationList.deviceFinger = isCollect;
                        break;
                }
            }
        } catch (Throwable e) {
            YdLog.logException(e);
        }
    }

    /**
     * 事件结束
     * 可以和beginEvent()方法搭配使用，计算事件耗时
     *
     * @param eventId 事件 每个事件id唯一,必填
     * @param map     事件属性 map对象,必填
     * @param type    日志类型
     */
    @Override
    public void endEvnent(String eventId, Map map, LogType type) {
        // Calls made before init completes are dropped silently, because logTaskManager is
        // assigned only during init.
        if (!initialized) {
            return;
        }
        // 获取当前时间戳
        long timeStamp = SystemClock.elapsedRealtime();
        // The end time is read on the calling thread before enqueueing, so time spent waiting in
        // the queue does not add to the duration.
        logTaskManager.enqueue(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(eventId)) {
                        return;
                    }
                    // Duration stays null when no start was stored for this key, and the event is
                    // still sent with a null costTime.
                    Long duration = null;
                    //判断传进的事件名是否有对应的开始时间戳
                    if (eventStartTimes.containsKey(eventId)) {
                        //从关系集合中获取对应的开始时间戳
                        if (eventStartTimes.get(eventId) != null) {
                            // For keys stored by beginEvent, both readings come from
                            // elapsedRealtime, so the difference is in milliseconds. The entry is
                            // removed, so a second end with the same key finds no start. Ending
                            // with the unique key removes only that key; the plain eventId entry
                            // written by beginEvent stays in the map.
                            duration = timeStamp - (Long) eventStartTimes.get(eventId);
                            //将已经计算好的元素删除
                            eventStartTimes.remove(eventId);
                        }
                    }
                    // 数据库eventId存储用正常的eventId，末尾为 StartTimer 是标识事件的唯一性
                    // 若 结尾无 StartTimer 标识，直接提取出来发送、保存
                    String lastEventId;
                    // Strips the 48 characters that beginEvent appended (underscore, 36-character
                    // UUID, underscore, StartTimer), so 'pay_<uuid>_StartTimer' is sent as 'pay'.
                    // An id that ends in StartTimer but is 48 characters or shorter is sent
                    // unchanged.
                    if (eventId.endsWith("StartTimer") && eventId.length() > 48) {
                        //提取出正儿八经的事件名,去掉StartTimer以及自定义的唯一标识
                        lastEventId = eventId.substring(0, eventId.length() - 48);
                    } else {
                        lastEventId = eventId;
                    }
                    // Sent as a custom event with no pageId, so sendEvent hands it to
                    // MsgSendManager under the event name.
                    sendEvent(lastEventId, "event", null, "custom", duration, map, type);
                } catch (Exception e) {
                    YdLog.logException(e);
                }
            }
        });
    }

    /**
     * Returns a track event with _track_id, type, time and event at the top level and everything
     * else under properties. It needs callback to be set, because it reads server time, gaid, the
     * anti token and the preset key list from it. Any exception, a null callback included, is
     * printed, and null is returned; sendEvent treats null as nothing to send. Time uses the
     * callback's server time when positive, otherwise the local timestamp.
     */
    public final JSONObject buildEventJson(String eventId, String eventAction, String pageId, String pageType, Long costTime, Map eventMap, Map presetDataMap) {
        JSONObject eventObj = new JSONObject();
        try {
            // 生成唯一性标识
            AnsUtilsHelp.putIntParam(eventObj, "_track_id", RandomUtil.randomInt(8));
            // 日志上报类型：track--事件
            AnsUtilsHelp.putStringJson(eventObj, "type", "track");
            // 时间戳，优先使用服务器时间
            AnsUtilsHelp.putLongParam(eventObj, "time", callback.getServerTime() <= 0 ? BasicUitls.getTimestamp() : callback.getServerTime());
            // 事件的标识 同eventId
            AnsUtilsHelp.putStringJson(eventObj, "event", eventId);
            // 系统和设备信息
            HashMap extraInfo = new HashMap();
            // The callback's gaid is passed as extra info into BasicUitls.buildDeviceInfo. The map
            // that call returns is the base that every later put can overwrite.
            extraInfo.put("gaid", callback.getGaid());
            // Merge order sets precedence: device info first, then event attributes, then preset
            // data, then the fixed keys. A preset key therefore overrides an event key of the same
            // name, and neither can override anti_token, app_session_id, user_id, $app_id,
            // api_version or $timezone_offset. A stored setting that was never written is read
            // with the default UNKNOW.
            Map tempMap = BasicUitls.buildDeviceInfo(context, extraInfo);
            // 添加自定义属性数据
            tempMap.putAll(eventMap);
            // 添加预置属性数据
            tempMap.putAll(presetDataMap);
            // 添加防刷token
            tempMap.put("anti_token", callback.getAntiToken(eventObj.optString("time")));
            // 添加sessionID
            tempMap.put("app_session_id", SessionGenerator.INSTANCE.getSessionId());
            // 增加u_user_unique_id（平台id)
            tempMap.put("user_id", AnsSpUtils.readString("u_user_unique_id", "UNKNOW"));
            // 增加"$app_id"
            tempMap.put("$app_id", AnsSpUtils.readString("u_device_appid", "UNKNOW"));
            // 增加"api_version"
            tempMap.put("api_version", AnsSpUtils.readString("u_send_apiversion", "UNKNOW"));
            // 增加"$timezone_offset"
            tempMap.put("$timezone_offset", AnsSpUtils.readString("u_send_timezone_offset", "UNKNOW"));
            // 公用属性map集合
            JSONObject pro = new JSONObject();
            // 特有属性map集合
            JSONObject context = new JSONObject();
            // Splits the merged map three ways. risk_info becomes a nested JSON object in
            // properties. Reserved keys and keys in the callback's list go straight into
            // properties. All other keys go into the context object. fillPresetDataKey is called
            // once for each key that is not risk_info.
            for (Object s : tempMap.keySet()) {
                String key = (String) s;
                if ("risk_info".equals(key)) {
                    // risk_info must hold a non-null Map. A null value throws here, and a non-Map
                    // value throws ClassCastException; either one reaches the outer catch and
                    // makes the whole method return null.
                    Map riskInfoMap = Objects.requireNonNull((Map) tempMap.get(key));
                    JSONObject riskInfoJson = new JSONObject(riskInfoMap);
                    pro.put(key, riskInfoJson);
                } else {
                    // 看字段是否是已经占用的保留字，如不是，则存在context
                    if (reservedKeys.contains(key) || callback.fillPresetDataKey().contains(key)) {
                        // A put that throws, for example JSONObject rejecting a NaN or infinite
                        // number, drops only that key rather than the whole event.
                        try {
                            pro.put(key, tempMap.get(key));
                        } catch (Exception e) {
                            // 忽略无法写入的值
                        }
                    } else {
                        try {
                            context.put(key, tempMap.get(key));
                        } catch (Exception e) {
                            // 忽略无法写入的值
                        }
                    }
                }
            }
            // context is added after the loop. An entry named context that the callback's key list
            // sent into properties would be replaced by this object.
            pro.put("context", context);
            eventObj.put("properties", pro);
            return eventObj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null tells sendEvent to skip MsgSendManager for this event.
        return null;
    }

    /**
     * 自定义事件
     *
     * @param eventId 事件 每个事件id唯一,必填
     * @param map     事件属性 map对象,选填
     * @param type    日志类型
     */
    @Override
    public void onEvent(String eventId, Map map, LogType type) {
        // Calls made before init are dropped. Only the map reference is captured here; sendEvent
        // copies it when the queued task runs, so changes the caller makes before then are
        // included.
        if (!initialized) {
            return;
        }
        logTaskManager.enqueue(new Runnable() {
            @Override
            public void run() {
                try {
                    // No duration and no pageId, so the event is keyed by eventId.
                    sendEvent(eventId, "event", null, "custom", null, map, type);
                } catch (Exception e) {
                    YdLog.logException(e);
                }
            }
        });
    }

    /**
     * 构建事件并交给MsgSendManager发送
     *
     * @param eventId  事件ID
     * @param pageType 事件类型
     * @param eventMap 自定义属性
     */
    public final void sendEvent(String eventId, String eventAction, String pageId, String pageType, Long costTime, Map eventMap, LogType type) {
        // Works on fresh copies of presetData and eventMap, taken when this method runs. Each
        // input is copied only when AnsUtilsHelp.isNotEmpty accepts it; otherwise its copy stays
        // empty.
        try {
            //创建map对象
            Map mapTemp = new HashMap();
            Map mapPreset = new HashMap();
            if (AnsUtilsHelp.isNotEmpty(presetData)) {
                mapPreset.putAll(presetData);
            }
            if (AnsUtilsHelp.isNotEmpty(eventMap)) {
                mapTemp.putAll(eventMap);
            }
            // 构建事件JSON
            JSONObject tempObj = buildEventJson(eventId, eventAction, pageId, pageType, costTime, mapTemp, mapPreset);
            if (tempObj != null) {
                // 打印出日志上报
                YdLog.logJson(tempObj);
                // pageType must be non-null; otherwise the resulting exception is logged and
                // nothing is sent. Custom events are passed to sendLog with eventId. Node events
                // from processNodeEvent have a null eventId and are passed with pageId, which
                // those callers fill with triggerId.
                if (pageType.equals("custom")) {
                    // 直接通过MsgSendManager进行委托实现入库、入队列
                    MsgSendManager.getInstance(context).sendLog(eventId, tempObj, LogType.getLogType(type));
                } else {
                    // 直接通过MsgSendManager进行委托实现入库、入队列
                    MsgSendManager.getInstance(context).sendLog(pageId, tempObj, LogType.getLogType(type));
                }
            }
        } catch (Exception e) {
            YdLog.logException(e);
        }
    }

    /**
     * 获取Session状态
     */
    @Override
    public String getCurrentSession() {
        // Reads the session from SessionGenerator, not from appSessionId, which initSessionId sets
        // separately.
        return SessionGenerator.INSTANCE.getSessionId();
    }

    /**
     * 更新节点绑定的数据
     */
    public void updatePageData(String pageId, String unitId, Map data) {
        // Updates only a unit that already exists in the page map stored under pageId. A missing
        // page, a missing unit or null data returns without change. An existing data entry is
        // replaced, not merged.
        if (PuEventCache.getInstance().getPageCache().get(pageId) == null) {
            return;
        }
        if (((Map) PuEventCache.getInstance().getPageCache().get(pageId)).get(unitId) == null) {
            return;
        }
        if (data == null) {
            return;
        }
        try {
            ((Map) ((Map) PuEventCache.getInstance().getPageCache().get(pageId)).get(unitId)).put("data", data);
        } catch (Throwable e) {
            YdLog.logException(e);
        }
    }

    /**
     * @param action   事件生命周期,取值为_create_，_bindData_，_destroy_，click，begin，end
     * @param pageId   父节点ID
     * @param pageType PUE 类型（page：页面，unit：卡片）
     * @param costTime 耗时
     * @param data     用户自定义参数
     */
    public void postEvent(String name, String action, String rootId, String pageId, String triggerId, String pageType, Long costTime, Map data) {
        // Calls made before init are dropped. Otherwise processNodeEvent runs as a task on the
        // same log task manager that the other event methods use.
        if (!initialized) {
            return;
        }
        // 默认启动线程进行处理耗时事件
        logTaskManager.enqueue(new Runnable() {
            @Override
            public void run() {
                try {
                    processNodeEvent(name, action, rootId, pageId, triggerId, pageType, costTime, data);
                } catch (Exception e) {
                    YdLog.logException(e);
                }
            }
        });
    }

    /**
     * 完成SDK的初始化工作
     *
     * @param context :当前上下文
     */
    @Override
    public synchronized void init(final Context context, AnsConfig cfg, boolean isReportError) {
        // initialized is set only after all setup steps have run. If a step throws, the SDK stays
        // uninitialized, and a second init call can retry.
        if (initialized) {
            // A repeated call after a successful init only logs and returns, so the first context
            // and configuration stay in effect.
            YdLog.logDebug("AnsAgent.initSDK(),请保证只初始化一次");
            return;
        }
        try {
            // Order matters here. AnsSpUtils.init has to run before applyConfig and initSessionId,
            // which both write through AnsSpUtils. applyConfig and initSessionId catch their own
            // exceptions, so their failures do not stop init.
            this.context = context;
            // 控制台显示日志开启
            setDebug(isReportError);
            // 初始化SP工具
            AnsSpUtils.init(context);
            // 配置信息
            applyConfig(cfg);
            // 生成Session信息
            initSessionId();
            // 日志管理类初始化
            logTaskManager = AnsLogTaskManager.getInstance();
            // A new thread manager is created on each attempt that reaches this point, and it is
            // started on a new thread named yd_log_thread.
            threadManager = new AnsThreadManager();
            ProjectConfig.sdkVersion = "3.0.24";
            new Thread(threadManager, "yd_log_thread").start();
            YdLog.logError("AnalysisSdk init succeed............");
            YdLog.logError("AnalysisSdk VersionIfno: ANS_SDK_VERSION : " + ProjectConfig.sdkVersion + "--ANS_PROTOCOL_VERSION : 1.0.0--LOG_SERVICE_VERSION : 3.0.25");
            //判断app前后台
            if (this.context instanceof Application) {
                // Foreground and background tracking is registered only when the passed context is
                // an Application. With any other context, the session is not stopped or started on
                // app switches.
                AppBackForegroundCutUtil.INSTANCE.register((Application) this.context);
                AppBackForegroundCutUtil.INSTANCE.setListener(new AppBackForegroundCutUtil.AppBackForegroundChangeListener() {
                    @Override
                    public void onBackground() {
                        // On a move to the background, the session is stopped and
                        // MsgSendManager.sendMessage(100) is called.
                        YdLog.logError("AnalysisSdk onBackground............");
                        // app切换到后台，关闭session
                        SessionGenerator.INSTANCE.stopSession();
                        // 切换到后台，进行数据上报
                        MsgSendManager.getInstance(context).sendMessage(100);
                    }

                    // isMain is not read: every return to the foreground starts a session.
                    @Override
                    public void onForegound(boolean isMain) {
                        // app切换到前台，开启session
                        SessionGenerator.INSTANCE.startSession();
                    }
                });
            }
            // 初始化消息发送管理
            MsgSendManager.getInstance(context);
            // Because the flag is volatile, a thread that reads it as true also sees
            // logTaskManager and the other fields assigned above.
            initialized = true;
        } catch (Exception e) {
            YdLog.logError("AnalysisSdk init failure............");
            e.printStackTrace();
        }
    }

    /**
     * Same as postEvent, with costTime passed as null.
     */
    public void postEventNoDuration(String name, String action, String rootId, String pageId, String triggerId, String pageType, Map data) {
        postEvent(name, action, rootId, pageId, triggerId, pageType, null, data);
    }

    /**
     * 处理节点事件
     */
    public final void processNodeEvent(String name, String action, String rootId, String pageId, String triggerId, String pageType, Long costTime, Map data) {
        try {
            // A null action throws NullPointerException in the string switch, and the exception is
            // logged. _create_, _bindData_ and _destroy_ only change PuEventCache. Every other
            // action sends an offline event keyed by triggerId and then copies the node's ancestor
            // chain into the node cache.
            switch (action) {
                // 创建节点事件
                case "_create_":
                    // Nodes with an empty pageType are not cached. Each node is a map of name,
                    // nodeId (the triggerId), parentId (the pageId) and type, and cacheParentNodes
                    // follows parentId upward through these maps.
                    if (!TextUtils.isEmpty(pageType)) {
                        HashMap unitMap = new HashMap();
                        AnsUtilsHelp.putStringParam(unitMap, "name", name);
                        AnsUtilsHelp.putStringParam(unitMap, "nodeId", triggerId);
                        AnsUtilsHelp.putStringParam(unitMap, "parentId", pageId);
                        AnsUtilsHelp.putStringParam(unitMap, "type", pageType);
                        if ("page".equals(pageType)) {
                            // A page creates the page map for rootId and stores the page node
                            // under the key rootId itself. An existing page for that rootId is
                            // kept, so a repeated _create_ does not discard its units.
                            if (!PuEventCache.getInstance().getPageCache().containsKey(rootId)) {
                                // 创建新缓存
                                Map pageMap = new HashMap();
                                pageMap.put(rootId, unitMap);
                                PuEventCache.getInstance().putPage(rootId, pageMap);
                            }
                        } else if ("unit".equals(pageType)) {
                            // A unit is added only when its root page already exists, so a unit
                            // created before its page is not cached.
                            if (PuEventCache.getInstance().getPage(rootId) != null) {
                                if (!PuEventCache.getInstance().getPage(rootId).containsKey("triggerId")) {
                                    PuEventCache.getInstance().getPage(rootId).put(triggerId, unitMap);
                                }
                            }
                        }
                    }

                    break;
                case "_bindData_":
                    // Attaches data under the data key of an existing node in rootId's page map. A
                    // missing page, a missing node or null data leaves the cache unchanged.
                    if (PuEventCache.getInstance().getPageCache().get(rootId) != null) {
                        // 绑定数据
                        if (((Map) PuEventCache.getInstance().getPageCache().get(rootId)).get(triggerId) != null) {
                            if (data != null) {
                                ((Map) ((Map) PuEventCache.getInstance().getPageCache().get(rootId)).get(triggerId)).put("data", data);
                            }
                        }
                    }
                    break;
                // 销毁节点事件
                case "_destroy_":
                    //判断是不是page类型
                    if (!"page".equals(pageType)) {
                        return;
                    }
                    if (PuEventCache.getInstance().getPageCache().containsKey(rootId)) {
                        // 销毁旧缓存
                        PuEventCache.getInstance().removePage(rootId);
                    }
                    break;
                case "begin":
                    // 开始事件
                    sendEvent(null, action, triggerId, pageType, null, null, LogType.OFFLINE);
                    //回溯数据，进行上报
                    cacheParentNodes(rootId, triggerId);
                    break;
                case "click":
                    // 点击事件
                    sendEvent(null, action, triggerId, pageType, null, data, LogType.OFFLINE);
                    // 回溯数据，进行上报
                    cacheParentNodes(rootId, triggerId);
                    break;
                // end is sent with action 'event' and the given costTime, and carries no data.
                case "end":
                    // 停留时长事件
                    sendEvent(null, "event", triggerId, pageType, costTime, null, LogType.OFFLINE);
                    // 回溯数据，进行上报
                    cacheParentNodes(rootId, triggerId);
                    break;
                // Any other action is handled the same way as click.
                default:
                    // 其他事件
                    sendEvent(null, action, triggerId, pageType, null, data, LogType.OFFLINE);
                    // 回溯数据，进行上报
                    cacheParentNodes(rootId, triggerId);
                    break;
            }
        } catch (Exception e) {
            YdLog.logException(e);
        }
    }

    /**
     * 用户退出登陆
     */
    @Override
    public void logout() {
        // Clears the stored user id and login channel by writing empty strings rather than
        // removing the keys.
        try {
            // 退出登录，清除本地用户标识
            AnsSpUtils.putString("u_user_unique_id", "");
            AnsSpUtils.putString("u_login_channel", "");
        } catch (Exception e) {
            YdLog.logException(e);
        }
    }

    /**
     * 初始化SessionID
     */
    public void initSessionId() {
        // Each call generates a new UUID through BasicUitls and stores it in appSessionId and
        // under app_session_Id through AnsSpUtils.
        try {
            // 生成唯一性标识
            appSessionId = BasicUitls.generateUuid();
            AnsSpUtils.putString("app_session_Id", appSessionId);
        } catch (Exception e) {
            YdLog.logException(e);
        }
    }

    /**
     * 设置应用的渠道和Appkey
     *
     * @param ansConfig :配置参数
     */
    public final void applyConfig(AnsConfig ansConfig) {
        // An empty appId or appKey only logs a message and keeps any value stored earlier. A null
        // ansConfig throws, and the exception is logged inside this method. The config's appId is
        // stored as u_send_channel, separate from u_device_appid, which setAppId writes and
        // buildEventJson reads as $app_id.
        try {
            // 设置渠道标识
            if (!TextUtils.isEmpty(ansConfig.getAppId())) {
                AnsSpUtils.putString("u_send_channel", ansConfig.getAppId());
            } else {
                YdLog.logDebug("请填入渠道信息");
            }
            // 设置Appkey
            if (!TextUtils.isEmpty(ansConfig.getAppKey())) {
                AnsSpUtils.putString("u_send_appkey", ansConfig.getAppKey());
            } else {
                YdLog.logDebug("请填入合法的Appkey");
            }

        } catch (Exception e) {
            YdLog.logException(e);
        }
    }

    /**
     * 缓存节点数据
     */
    public final void cacheParentNodes(String rootId, String triggerId) {
        // Walks from the triggering node up to its page. Each step copies the node into the node
        // cache under its id, then follows parentId. The walk stops after a node of type page, or
        // at the first id that is empty or absent from this root's page map. Example: a unit u1
        // whose parentId equals the rootId key holding the page node puts u1, then the page node,
        // into the node cache, and then the loop ends.
        try {
            if (PuEventCache.getInstance().getPageCache().get(rootId) != null) {
                while (true) {
                    if (!TextUtils.isEmpty(triggerId) && ((Map) PuEventCache.getInstance().getPageCache().get(rootId)).get(triggerId) != null) {
                        boolean isRootNode = false;
                        // 取出链路中的记录
                        Map pageNode = (Map) ((Map) PuEventCache.getInstance().getPageCache().get(rootId)).get(triggerId);
                        // 放在取出的链路放在缓存中
                        PuEventCache.getInstance().getNodeCache().put(triggerId, pageNode);
                        // 若取出的节点为rootNode时，当前事件链路取出完毕，告诉循环结束
                        if ("page".equals(pageNode.get("type"))) {
                            isRootNode = true;
                        }
                        if (isRootNode) {
                            break;
                        }
                        // 继续取出下一个链路记录节点，直到取出根节点
                        triggerId = (String) pageNode.get("parentId");
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 不建议调用,仅限于特殊情况使用
     *
     * @param isDebug true:打开日志、false:关闭日志
     */
    @Override
    public void setDebug(boolean isDebug) {
        // Sets both the log switch and ProjectConfig.debug from one flag. init calls this with its
        // isReportError argument, so a value set before init is overwritten.
        YdLog.setDebug(isDebug);
        ProjectConfig.debug = isDebug;
    }

    /**
     * 预置属性：所属产品ID
     * 非必填
     *
     * @param appId :所属产品ID appId
     */
    @Override
    public void setAppId(String appId) {
        // Stored as u_device_appid, which buildEventJson reads into $app_id. An empty value keeps
        // the previous one.
        try {
            // 保存appId
            if (!TextUtils.isEmpty(appId)) {
                AnsSpUtils.putString("u_device_appid", appId);
            }
        } catch (Exception e) {
            YdLog.logException(e);
        }
    }

    /**
     * 设置设备指纹
     *
     * @param deviceFinger :设备指纹
     */
    @Override
    public void setDeviceFinger(String deviceFinger) {
        // Only a non-empty fingerprint is stored, and the session is reset only in that case.
        try {
            // 保存设备指纹
            if (!TextUtils.isEmpty(deviceFinger)) {
                AnsSpUtils.putString("u_device_finger", deviceFinger);
                // 获取到设备指纹后重置session
                SessionGenerator.INSTANCE.resetSession();
            }
        } catch (Exception e) {
            YdLog.logException(e);
        }
    }

    /**
     * 预置属性：OAID
     *
     * @param oaid OAID
     */
    @Override
    public void setOaid(String oaid) {
        // An empty or null OAID leaves any previously stored value in place.
        try {
            // 保存OAID
            if (!TextUtils.isEmpty(oaid)) {
                AnsSpUtils.putString("u_device_oaid", oaid);
            }
        } catch (Exception e) {
            YdLog.logException(e);
        }
    }

    /**
     * 预置默认属性
     * 增加预置属性（api_version）
     * 非必填，存在SP下
     *
     * @param apiVersion :接口版本
     */
    @Override
    public void setApiVersion(String apiVersion) {
        try {
            // 保存接口版本
            if (!TextUtils.isEmpty(apiVersion)) {
                // Read by buildEventJson as api_version. Empty input keeps the previous value, or
                // the UNKNOW default if none was stored.
                AnsSpUtils.putString("u_send_apiversion", apiVersion);
            }
        } catch (Exception e) {
            YdLog.logException(e);
        }
    }

    /**
     * 预置默认属性
     * 增加预置属性（$timezone_offset）
     * 非必填，存在SP下
     *
     * @param timeZoneOffset :时区偏移
     */
    @Override
    public void setTimeZoneOffset(String timeZoneOffset) {
        try {
            // 保存时区偏移
            if (!TextUtils.isEmpty(timeZoneOffset)) {
                // Read by buildEventJson as $timezone_offset. Empty input keeps the previous
                // value, or the UNKNOW default if none was stored.
                AnsSpUtils.putString("u_send_timezone_offset", timeZoneOffset);
            }
        } catch (Exception e) {
            YdLog.logException(e);
        }
    }

    /**
     * 设置同意或者取消同意
     *
     * @param isAgree :状态
     */
    @Override
    public void setUserAuthorization(boolean isAgree) {
        // Passes the consent state to UserAuthorizationManage. This class itself never reads it
        // before building or sending events.
        UserAuthorizationManage.setUserAuthorization(isAgree);
    }

    /**
     * 设置默认的回调方法
     *
     * @param iAnsCallback ANS回调
     */
    @Override
    public void setAnsCallback(IAnsCallback iAnsCallback) {
        // Must be set before events are built. buildEventJson calls it for server time, gaid, the
        // anti token and the preset key list, and a null callback makes every build return null.
        callback = iAnsCallback;
    }

    /**
     * 预置属性登录渠道
     *
     * @param userId         ：用户唯一标识ID
     * @param loginChannelId : 登录渠道
     */
    @Override
    public void setUserUniqueID(String userId, String loginChannelId) {
        // Each argument is stored only when non-empty. Passing a new user id with an empty channel
        // keeps the previously stored channel.
        try {
            if (!TextUtils.isEmpty(userId)) {
                AnsSpUtils.putString("u_user_unique_id", userId);
            }
            if (!TextUtils.isEmpty(loginChannelId)) {
                AnsSpUtils.putString("u_login_channel", loginChannelId);
            }
        } catch (Exception e) {
            YdLog.logException(e);
        }
    }

    /**
     * 上报三方SDK待解析格式数据
     */
    @Override
    public void setThirdPartyData(String thirdPartyName, JSONObject jsonData) {
        // Calls made before init are dropped. Parsing runs on the log task queue, only the single
        // source name checked below is handled, and every other name is ignored.
        if (!initialized) {
            return;
        }
        // 默认启动线程进行处理耗时事件
        logTaskManager.enqueue(new Runnable() {
            @Override
            public void run() {
                // 只处理名称为“XStat”的第三方SDK数据
                if (!TextUtils.isEmpty(thirdPartyName) && thirdPartyName.equals("XStat")) {
                    // Expects an object shaped {params: {event: {...}}}. A null or empty payload,
                    // or a missing or null params or event, returns without sending.
                    if (jsonData == null || jsonData.length() == 0) {
                        return;
                    }
                    try {
                        // 取出params数据
                        JSONObject paramsObj = null;
                        if (jsonData.has("params") && !jsonData.isNull("params")) {
                            paramsObj = jsonData.getJSONObject("params");
                        }
                        JSONObject eventJsonObj = null;
                        if (paramsObj != null && paramsObj.has("event") && !paramsObj.isNull("event")) {
                            // 取出event数据
                            eventJsonObj = paramsObj.getJSONObject("event");
                        }
                        if (eventJsonObj == null || TextUtils.isEmpty(eventJsonObj.toString())) {
                            return;
                        }
                        // Gson maps the event object onto ExternalDataBean. A payload that cannot
                        // be mapped throws, and the exception is logged along with a hint message.
                        ExternalDataBean externalDataBean = new Gson().fromJson(eventJsonObj.toString(), ExternalDataBean.class);
                        // 进行数据分发进行上报
                        dispatchExternalData(externalDataBean);
                    } catch (Exception e) {
                        YdLog.logDebug("请传入合法的JSON数据");
                        YdLog.logException(e);
                    }
                }
            }
        });
    }

    /**
     * 分发数据
     *
     * @param externalDataBean :外部SDK数据
     */
    public final void dispatchExternalData(ExternalDataBean externalDataBean) {
        // Routes by type. custom beans become plain or timed events, page and unit beans go to
        // processNodeEvent, and any other type is ignored. A logType of 1 selects LogType.ONLINE;
        // every other value selects OFFLINE. A null action throws, and the exception is logged.
        if (externalDataBean == null) {
            return;
        }
        try {
            if ("custom".equals(externalDataBean.type)) {
                // custom类型分类
                switch (externalDataBean.action) {
                    // 事件名称
                    case "event": {
                        if (externalDataBean.logType == 1) {
                            sendEvent(externalDataBean.eventId, "event", null, "custom", null, externalDataBean.data, LogType.ONLINE);
                        } else {
                            sendEvent(externalDataBean.eventId, "event", null, "custom", null, externalDataBean.data, LogType.OFFLINE);
                        }
                    }
                    break;
                    // 事件开始
                    case "begin": {
                        // 开始事件， 保存时间戳进行计算耗时事件
                        eventStartTimes.put(externalDataBean.eventId, externalDataBean.createDate);
                    }
                    break;
                    // 事件结束
                    case "end": {
                        // 结束事件，计算事件耗时，发送
                        String eventId = externalDataBean.eventId;
                        Long timeStamp = externalDataBean.createDate;
                        // An end without an eventId or createDate is dropped. Otherwise the
                        // duration is the end createDate minus the stored start; for example, a
                        // begin at 1000 and an end at 4500 give 3500.
                        if (TextUtils.isEmpty(eventId) || timeStamp == null) {
                            return;
                        }
                        Long duration = null;
                        //判断传进的事件名是否有对应的开始时间戳
                        if (eventStartTimes.containsKey(eventId)) {
                            //从关系集合中获取对应的开始时间戳
                            if (eventStartTimes.get(eventId) != null) {
                                duration = timeStamp - (Long) eventStartTimes.get(eventId);
                                //将已经计算好的元素删除
                                eventStartTimes.remove(eventId);
                            }
                        }
                        // 数据库eventId存储用正常的eventId，末尾为 StartTimer 是标识事件的唯一性
                        // 若 结尾无 StartTimer 标识，直接提取出来发送、保存
                        String lastEventId;
                        // The same 48-character strip of the beginEvent suffix that endEvnent
                        // applies.
                        if (eventId.endsWith("StartTimer") && eventId.length() > 48) {
                            //提取出正儿八经的事件名,去掉StartTimer以及自定义的唯一标识
                            lastEventId = eventId.substring(0, eventId.length() - 48);
                        } else {
                            lastEventId = eventId;
                        }
                        if (externalDataBean.logType == 1) {
                            sendEvent(lastEventId, "event", null, "custom", duration, externalDataBean.data, LogType.ONLINE);
                        } else {
                            sendEvent(lastEventId, "event", null, "custom", duration, externalDataBean.data, LogType.OFFLINE);
                        }
                    }
                    break;
                    // Unknown custom actions are ignored.
                    default: {
                        break;
                    }
                }
            } else if ("page".equals(externalDataBean.type) || "unit".equals(externalDataBean.type)) {
                // page、unit类型分类
                if (externalDataBean.action.equals("_create_")) {
                    // 生命周期开始时，进行处理一些操作（取决与第三方SDK数据格式）
                    if (externalDataBean.nodeData == null || TextUtils.isEmpty(externalDataBean.nodeData.name)) {
                        return;
                    }
                    processNodeEvent(externalDataBean.nodeData.name, externalDataBean.action, externalDataBean.rootId, null, externalDataBean.triggerId, externalDataBean.type, null, externalDataBean.data);
                } else {
                    processNodeEvent("", externalDataBean.action, externalDataBean.rootId, null, externalDataBean.triggerId, externalDataBean.type, null, externalDataBean.data);
                }
            }
        } catch (Exception e) {
            YdLog.logException(e);
        }
    }

    /**
     * 设置是否为测试环境
     *
     * @param isTestEnv 是否是测试环境(true为测试环境，false为正式环境)
     */
    @Override
    public void setTestEnv(boolean isTestEnv) {
        try {
            // Only sets the static flag; it has no effect on events already handed to
            // MsgSendManager.
            ProjectConfig.testEnv = isTestEnv;
        } catch (Exception e) {
            YdLog.logException(e);
        }
    }

    /**
     * 设置最大事件条数（默认1000条，最小100条，最大2000条）
     *
     * @param time
     */
    @Override
    public void setMaxEventSize(int time) {
        try {
            // Values from 100 to 2000 inclusive are stored as given. Any other value, such as 50
            // or 5000, logs a message and stores 1000 instead.
            if (time >= 100 && time <= 2000) {
                AnsSpUtils.putInt("db_max_save_key", time);
            } else {
                YdLog.logDebug("请设置合法事件条数---设置范围（100~2000）默认1000条");
                AnsSpUtils.putInt("db_max_save_key", 1000);
            }
        } catch (Exception e) {
            YdLog.logException(e);
        }
    }

    /**
     * 配置离线事件最大保存数据（默认50条，最小10条，最大2000）
     *
     * @param time
     */
    @Override
    public void setMaxEventOfflineSize(int time) {
        try {
            // Values from 10 to 2000 inclusive are stored as given. Out-of-range values store 50;
            // for example, 5 stores 50, while 10 is kept.
            if (time >= 10 && time <= 2000) {
                AnsSpUtils.putInt("offline_cache_max_save_key", time);
            } else {
                YdLog.logDebug("请设置合法事件条数---设置范围（100~2000）默认1000条");
                AnsSpUtils.putInt("offline_cache_max_save_key", 50);
            }
        } catch (Exception e) {
            YdLog.logException(e);
        }
    }

    /**
     * 设置SessionID日志生成机制，由于有默认值，通常不设置
     * 默认1min,最小10s 单位:S
     *
     * @param sessionIntervalTime 配置SessionID生成机制 单位：s
     */
    @Override
    public void setSessionIntervalTime(long sessionIntervalTime) {
        try {
            // Values below 10 seconds keep the current interval. The current value is written
            // either way, so calling this with 5 still stores 60, or an earlier valid value.
            if (sessionIntervalTime >= 10) {
                this.sessionIntervalTime = sessionIntervalTime;
            } else {
                YdLog.logDebug("SessionID 生成间隔必须大于 10s");
            }
            AnsSpUtils.putLong("u_session_generator_interval", this.sessionIntervalTime);
        } catch (Exception e) {
            YdLog.logException(e);
        }
    }

    /**
     * 配置日志上报间隔时间--默认为 8 * 1 * 1000ms，必须大于等于1000ms
     */
    @Override
    public void setIntervalTime(long time) {
        try {
            // Below 1000 ms the current interval is kept, starting from 8000. The kept or new
            // value is always written under u_send_interval.
            if (time >= 1000) {
                intervalTime = time;
            } else {
                YdLog.logDebug("发送间隔要求设置时间需要>=1000ms,默认发送时间为8*1000ms,请设置合法的时间，已经为您设置成默认值8*1000ms");
            }
            AnsSpUtils.putLong("u_send_interval", intervalTime);
        } catch (Exception e) {
            YdLog.logException(e);
        }
    }
}
