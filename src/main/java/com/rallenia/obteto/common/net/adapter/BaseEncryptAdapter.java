/*
 * Gson deserializer for BaseResponseEntity. It builds the concrete envelope class reflectively and
 * copies code and status. It swaps reason and msg for localized strings and reports request_id. It
 * then turns result into the declared type argument T. A string result is first passed through
 * SecretUtil AES decryption, and when the decrypted text is a JSON object with a data field, that
 * field becomes the payload. Code 0 fills result. Codes -109, -102 and 104303 and all other codes
 * fill errorResult in different shapes. The method reads RetrofitHandler's context and the
 * net-info wrapper, so both must be initialised before any response is parsed.
 */
package com.rallenia.obteto.common.net.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.ralvifen.framework.mobile.xdiamond.SecretUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.rallenia.obteto.common.net.INetInfoWrapper;
import com.rallenia.obteto.common.net.INetInfoWrapperKt;
import com.rallenia.obteto.common.net.RetrofitHandler;
import com.rallenia.obteto.common.utils.GsonUtil;
import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.common.utils.StringResKt;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当有数据加密逻辑时
 */

public class BaseEncryptAdapter<T> implements JsonDeserializer<BaseResponseEntity<T>> {

    /**
     * Returns null when the envelope class cannot be instantiated. When the JSON is not an object,
     * it returns a default instance with code -1 and empty strings.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public BaseResponseEntity<T> deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context) throws JsonParseException {
        //通过typeOfT得到返回值的泛型（T），解析成对应的javabean，（注意这里result返回的可能是一个jsonarray，类型为List<T>）
        //需要对result为string数据做做二次json解析  result的值先解密

        BaseResponseEntity<T> baseEntity = getInstance(typeOfT);
        if (json.isJsonObject() && baseEntity != null) {
            Context ct = RetrofitHandler.getInstance().mContext;
            JsonObject jo = json.getAsJsonObject();
            // If the code field is missing, the constructor default of -1 stays, so the observers
            // treat the response as a failure.
            if (jo.has("code")) {
                baseEntity.code = jo.get("code").getAsInt();
            }
            if (jo.has("status")) {
                baseEntity.status = jo.get("status").getAsString();
            }
            if (jo.has("reason")) {
                String reason = jo.get("reason").getAsString();
                String localizeReason = StringResKt.getString(ct, reason);
                // The text is treated as untranslated when the lookup returns it unchanged, and
                // the generic network-error text is used instead. For example, a reason with no
                // matching resource name ends up as the global_toast_network_popup_error string.
                if (reason.equals(localizeReason)) {
                    baseEntity.reason = StringResKt.getString(ct, "global_toast_network_popup_error");
                } else {
                    baseEntity.reason = localizeReason;
                }
            }
            // Runs after the reason block and overwrites reason. When both fields are present, msg
            // wins and reason and msg end up identical.
            if (jo.has("msg")) {
                String msg = jo.get("msg").getAsString();
                String localizeMsg = StringResKt.getString(ct, msg);
                if (msg.equals(localizeMsg)) {
                    baseEntity.reason = StringResKt.getString(ct, "global_toast_network_popup_error");
                    baseEntity.msg = StringResKt.getString(ct, "global_toast_network_popup_error");
                } else {
                    // 换成reason返回字段了
                    baseEntity.reason = localizeMsg;
                    baseEntity.msg = localizeMsg;
                }
            }
            // Placed after code, msg and reason are parsed, so the monitoring call receives their
            // final localized values. A JSON null request_id is skipped because getAsString would
            // fail on it.
            if(jo.has("request_id")){
                if(!jo.get("request_id").isJsonNull()){
                    String requestId = jo.get("request_id").getAsString();
                    // 用于错误上报
                    INetInfoWrapper netInfoWrapper = INetInfoWrapperKt.getNetInfoWrapper();
                    netInfoWrapper.onServerStateMonitorTrack(requestId,baseEntity.code,
                            baseEntity.msg,baseEntity.reason);
                }
            }

            if (jo.has("result")) {
                // Defaults to the raw JSON text, so a string result keeps its quotes. For example,
                // result "abc" gives the seven-character text "abc" with the quote marks included.
                String jsonResult = jo.get("result").toString();

                JsonElement jsonElement = jo.get("result");
                if(jsonElement.isJsonPrimitive()){
                    if(jsonElement.getAsJsonPrimitive().isString()){
                        String resultStrData = jsonElement.getAsString();
                        // Only string results are decrypted. jsonResult is replaced only when
                        // decryption yields non-empty text that parses as a JSON object containing
                        // data. Otherwise the raw text from above is kept.
                        String strDecrypt = SecretUtil.INSTANCE.aesDecrypt(resultStrData);
                        if(!TextUtils.isEmpty(strDecrypt)){
                            try {
                                JSONObject jsonResultObj = new JSONObject(strDecrypt);
                                if(jsonResultObj.has("data")){
                                    jsonResult = jsonResultObj.optString("data");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // 风控拦截数据
                INetInfoWrapper netInfoWrapper = INetInfoWrapperKt.getNetInfoWrapper();
                // Called before the switch, so the wrapper sees code, msg and reason while result
                // and errorResult are still null.
                netInfoWrapper.onRiskInterceptCollectDeviceInfo(baseEntity);

                switch (baseEntity.code) {
                    case 0:
                        //msg和reason为成功的描述
                        //获取data的类型,jsonobject,jsonarray,字符串,基础类型,javabean
                        Type type = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
                        String typeName = getTypeName(type);
                        try {
                            //json解析
                            if (JSONObject.class.getTypeName().equals(typeName)) {
                                //检测下jsonresult是不是为空数组
                                if(jsonResult.equals("[]")){
                                    baseEntity.result = (T) new JSONObject();
                                }else {
                                    baseEntity.result = (T) new JSONObject(jsonResult);
                                }
                            } else if (JSONArray.class.getTypeName().equals(typeName)) {
                                //检测下jsonresult是不是为空对象，对数组进行下特殊处理
                                if(jsonResult.equals("{}")){
                                    baseEntity.result = (T) new JSONArray();
                                }else {
                                    baseEntity.result = (T) new JSONArray(jsonResult);
                                }
                                //typename 为字符串
                            } else if (String.class.getTypeName().equals(typeName)) {
                                // Gives the decrypted data, or the string value itself when the
                                // result is a plain string.
                                if (jsonElement.isJsonPrimitive() && jsonElement.getAsJsonPrimitive().isString()
                                        && jsonResult.equals(jsonElement.toString())) {
                                    baseEntity.result = (T) jsonElement.getAsString();
                                } else {
                                    baseEntity.result = (T) jsonResult;
                                }
                                //typename 为整数
                            } else if (Integer.class.getTypeName().equals(typeName)) {
                                // Parses the raw text, so a numeric result of 5 gives "5" and then
                                // 5. A quoted "5" throws, is caught below, and leaves result null.
                                // The same holds for the Long, Float, Double and Boolean branches.
                                baseEntity.result = (T) Integer.valueOf(jsonResult);
                                // typename 为long
                            } else if (Long.class.getTypeName().equals(typeName)) {
                                baseEntity.result = (T) Long.valueOf(jsonResult);
                                // typename 为float
                            } else if (Float.class.getTypeName().equals(typeName)) {
                                baseEntity.result = (T) Float.valueOf(jsonResult);
                                // typename 为double
                            } else if (Double.class.getTypeName().equals(typeName)) {
                                baseEntity.result = (T) Double.valueOf(jsonResult);
                                // typename 为bool
                            } else if (Boolean.class.getTypeName().equals(typeName)) {
                                baseEntity.result = (T) Boolean.valueOf(jsonResult);
                                // result 为空字符串
                            } else if (Object.class.getTypeName().equals(typeName) && TextUtils.isEmpty(jsonResult)) {
                                baseEntity.result = (T) "";
                                //其他类型的自行判断
                            } else {
                                // Any other type, including beans and generic lists, is parsed
                                // with the shared GsonUtil instance against the full type T.
                                baseEntity.result = GsonUtil.INSTANCE.getGson().fromJson(jsonResult, type);
                            }
                            //jsonobject和BaseResponseEntity<T>这里要注意 T也是需要一个非空的object
                        } catch (Exception e) {
                            LogUtils.i("Target Type", "After seeing this log, contact the server development of the corresponding interface directly. The data structure returned by the result you negotiated is inconsistent");
                            LogUtils.i("Target Type", "Network JSON: " + jsonResult);
                            new IllegalArgumentException("Target Type: " + type + ". " + e.getMessage()).printStackTrace();
                        }
                        break;
                    case -109://vip过期了
                        // An expired-VIP code updates the stored user status to 0 before the
                        // failure reaches the observer. errorResult carries the raw result text.
                        RetrofitHandler.getInstance().getNetInfoWrapper().updateVipCurrentUserStatus(0);
                        baseEntity.errorResult = jsonResult;
                        break;
                    case -102:// 无交存保证金
                        try {
                            // errorResult becomes a JSONObject here. If the text does not parse,
                            // errorResult stays null.
                            JSONObject jsonObject = new JSONObject(jsonResult);
                            baseEntity.errorResult = jsonObject;
                        } catch (Exception e) {
                            //异常
                        }
                        break;
                    case 104303:// 安全验证次数达到上限
                        try {
                            // errorResult becomes a Long, so "15" gives 15L. A non-numeric or
                            // quoted value leaves it null.
                            long minutes = Long.parseLong(jsonResult);
                            baseEntity.errorResult = minutes;
                        } catch (NumberFormatException e) {
                            //异常
                        }
                        break;
                    default:
                        // Every other code exposes the raw or decrypted result text unchanged.
                        baseEntity.errorResult = jsonResult;
                }
            }
        }
        return baseEntity;
    }

    private boolean volidateJson(String jsonStr) {
        try {
            JsonParser.parseString(jsonStr);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //获取实例
    private BaseResponseEntity<T> getInstance(Type typeOfT) {
        // Returns null when the raw class has no accessible no-arg constructor or is not a
        // BaseResponseEntity. Subclasses therefore need a public no-arg constructor.
        BaseResponseEntity<T> instance = null;
        try {
            Class<?> rawType = getRawType(typeOfT);
            //获取无参的构造方法，没有抛出异常
            Object o = rawType.newInstance();
            //转型成调用方法
            instance = (BaseResponseEntity<T>) o;
        } catch (Exception e) {
        }
        return instance;
    }

    //获取type class
    private Class<?> getRawType(Type type) {
        // Reduces a reflective type to its class. List<String> gives List, a generic array T[]
        // gives the array class of T's raw type, a type variable gives Object, and ? extends Foo
        // gives Foo.
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getRawType();
            return (Class<?>) rawType;
        } else if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            // Creates a zero-length array only to obtain the array class for the component type.
            return Array.newInstance(getRawType(componentType), 0).getClass();
        } else if (type instanceof TypeVariable) {
            return Object.class;
        } else if (type instanceof WildcardType) {
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        } else {
            String className = type == null ? "null" : type.getClass().getName();
            throw new IllegalArgumentException("Expected a Class, ParameterizedType, or "
                    + "GenericArrayType,but <" + type + "> is of type " + className);
        }
    }

    /**
     * 获取类型名字
     *
     * @param type
     * @return
     */
    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.P)
    private String getTypeName(Type type) {
        // Below API 28 it falls back to toString with the "class " prefix removed. For example,
        // "class org.json.JSONObject" becomes "org.json.JSONObject", which matches the names
        // compared in deserialize.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return type.getTypeName();
        }
        return type.toString().replace("class ", "");
    }

}
