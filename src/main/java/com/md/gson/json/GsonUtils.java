/*
 * Converts between JSON text, JSON trees and Java objects through one lazily built, shared Gson
 * instance. It is set up with lenient parsing, complex map keys, custom adapter factories and no
 * HTML escaping. Every conversion goes through getGson, catches any exception, logs it through
 * Logger under TAG and returns a fallback instead of throwing: null, an empty list or the caller's
 * nullValue. For JsonElement input, primitives are returned as their raw text and objects or
 * arrays are serialized. setEnableLog and setLogDelegate configure the static Logger that these
 * error reports use.
 */
package com.md.gson.json;

import androidx.annotation.Nullable;

import json.factory.CollectionTypeAdapterFactory;
import json.factory.DateTypeAdapterFactory;
import json.factory.NumberTypeAdapterFactory;
import factory.ObjectTypeAdapterFactory;
import json.factory.StringTypeAdapterFactory;

import log.LogDelegate;
import log.Logger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson工具
 */
public class GsonUtils {
    /**
     * Tag passed to Logger.error by every failing conversion in this class.
     */
    private static String TAG = "GsonUtils";
    /**
     * Stays null until the first getGson call builds it; after that, all methods reuse the same
     * instance.
     */
    private static Gson gson;

    /**
     * Wraps elementType in ParameterizedListType so Gson sees List<elementType> rather than a raw
     * List, and can build typed elements despite erasure. If parsing throws, the list stays the
     * empty ArrayList, so callers get an empty list rather than null. A null json makes Gson
     * return null, which replaces it.
     */
    public static <T> List<T> fromJsonToList(String json, Class<T> elementType) {
        List<T> list = new ArrayList();
        try {
            list = GsonUtils.getGson().fromJson(json, new ParameterizedListType<T>(elementType));
        } catch (Exception e) {
            Logger.error(TAG, "Method fromJsonToList(" + json + ", " + elementType + ") position error，reason:" + e.getMessage(), new Object[0]);
        }
        return list;
    }

    /**
     * 获取当前已缓存的Gson实例
     * 若为空则创建默认实例
     *
     * @return Gson实例
     */
    public static Gson getGson() {
        if (null == gson) {
            // Lenient mode accepts relaxed JSON syntax. Complex map key serialization writes maps
            // with non-primitive keys as arrays of key/value pairs. The date factory receives a
            // full date-time pattern and a date-only pattern. With HTML escaping disabled,
            // characters such as < > & stay literal in the output.
            gson = new GsonBuilder()
                    .setLenient()
                    .enableComplexMapKeySerialization()
                    .registerTypeAdapterFactory(new StringTypeAdapterFactory())
                    .registerTypeAdapterFactory(new NumberTypeAdapterFactory())
                    .registerTypeAdapterFactory(new DateTypeAdapterFactory("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"))
                    .registerTypeAdapterFactory(new ObjectTypeAdapterFactory())
                    .registerTypeAdapterFactory(new CollectionTypeAdapterFactory())
                    .disableHtmlEscaping()
                    .create();
        }
        return gson;
    }


    @Nullable
    public static JsonArray getJsonArray(String json) {
        // Goes through fromJson, so malformed text yields null instead of an exception.
        return GsonUtils.fromJson(json, JsonArray.class);
    }

    @Nullable
    public static JsonObject getJsonObject(String json) {
        return GsonUtils.fromJson(json, JsonObject.class);
    }

    /**
     * 将对象转成json字符串
     *
     * @param src 源对象
     * @return 字符串，出错时返回null
     */
    @Nullable
    public static String toJson(Object src) {
        // Stays null if serialization throws, so null means failure to the caller.
        String t = null;
        try {
            t = GsonUtils.getGson().toJson(src);
        } catch (Exception e) {
            Logger.error(TAG, "Method toJson(" + src + ") position error，reason:" + e.getMessage(), new Object[0]);
        }
        return t;
    }


    public static void setEnableLog(boolean isEnable) {
        // Sets the static Logger.enable flag shared with every other user of Logger.
        Logger.enable = isEnable;
    }

    public static void setLogDelegate(LogDelegate logDelegate) {
        boolean enabled = Logger.enable;
        // A null delegate is rejected before assignment, so this method never leaves
        // Logger.delegate null.
        if (logDelegate == null) {
            throw new IllegalArgumentException();
        }
        Logger.delegate = logDelegate;
    }

    private GsonUtils() {
        // Throws even when reached by reflection, so the class can only be used statically.
        throw new AssertionError("no instance");
    }

    /**
     * 将对象转成json字符串
     *
     * @param src       源对象
     * @param typeOfSrc 源对象类型
     * @return 字符串，出错时返回null
     */
    @Nullable
    public static String toJson(Object src, Type typeOfSrc) {
        String t = null;
        try {
            // The explicit type lets Gson serialize generic values, such as a List<Foo>, by their
            // declared type instead of the runtime class.
            t = GsonUtils.getGson().toJson(src, typeOfSrc);
        } catch (Exception e) {
            Logger.error(TAG, "Method toJson(" + src + "," + typeOfSrc + ") position error，reason:" + e.getMessage(), new Object[0]);
        }
        return t;
    }

    /**
     * 将JsonElement转代表的Json串
     *
     * @param json json元素
     * @return Json串，若json元素为null，返回null
     */
    @Nullable
    public static String toJson(JsonElement json) {
        // The String cast selects the two-argument JsonElement overload with null as the default.
        return toJson(json, (String) null);
    }

    /**
     * 将JsonElement转代表的Json串
     *
     * @param json      json元素
     * @param nullValue 空对象默认值
     * @return Json串，若json元素为null，返回nullValue
     */
    @Nullable
    public static String toJson(JsonElement json, String nullValue) {
        // A Java null returns nullValue at once. A JsonNull also ends as nullValue, because the
        // expression below yields null for it.
        if (json == null) return nullValue;
        String j = null;
        try {
            // Primitives use getAsString, so the JSON string "abc" gives abc without quotes and
            // the number 12 gives "12". Objects and arrays are serialized back to JSON text.
            j = !json.isJsonNull() ? json.isJsonPrimitive() ? json.getAsString() : getGson().toJson(json) : null;
        } catch (Exception e) {
            Logger.error(TAG, "Method toJson(" + json + "," + nullValue + ") position error，reason:" + e.getMessage(), new Object[0]);
        }
        if (j != null) return j;
        return nullValue;
    }

    /**
     * 取JsonObject中key对应的值的字符串
     *
     * @param key  Json的key值
     * @param json Json对象
     * @return 对应的字符串，若不存在key对应value，返回null
     */
    @Nullable
    public static String getString(String key, JsonObject json) {
        return getString(key, json, null);
    }

    /**
     * 取JsonObject中key对应的值的字符串
     *
     * @param key       Json的key值
     * @param json      Json对象
     * @param nullValue 空对象默认值
     * @return 对应的字符串，若Json对象不存在key对应value，返回nullValue
     */
    @Nullable
    public static String getString(String key, JsonObject json, String nullValue) {
        // A missing key, or a key mapped to JSON null, gives nullValue. For example, {"a":null}
        // with key "a" returns nullValue, and {"a":5} returns "5".
        if (key == null || json == null) return nullValue;
        String v = null;
        if (json.has(key)) {
            JsonElement element = json.get(key);
            v = toJson(element, nullValue);
        }
        return v == null ? nullValue : v;
    }

    /**
     * 将Json串转为Java对象
     *
     * @param json     序列化后的Json
     * @param classOfT 需要转成的对象类型Class
     * @return Java 对象，出错时返回null
     */
    @Nullable
    public static <T> T fromJson(String json, Class<T> classOfT) {
        T t = null;
        try {
            // Stays null if parsing throws or json is null.
            t = GsonUtils.getGson().fromJson(json, classOfT);
        } catch (Exception e) {
            Logger.error(TAG, "Method fromJson(" + json + ", " + classOfT + ") position error，reason:" + e.getMessage(), new Object[0]);
        }
        return t;
    }

    /**
     * 将Json串转为Java对象
     *
     * @param json 序列化后的Json
     * @param type 需要转成的对象类型
     * @return Java 对象，出错时返回null
     */
    @Nullable
    public static <T> T fromJson(String json, Type type) {
        T t = null;
        try {
            t = GsonUtils.getGson().fromJson(json, type);
        } catch (Exception e) {
            Logger.error(TAG, "Method fromJson(" + json + ", " + type + ") position error，reason:" + e.getMessage(), new Object[0]);
        }
        return t;
    }


    /**
     * 将Json串转为Java对象
     *
     * @param json    序列化后的Json
     * @param typeOfT 需要转成的对象类型typeOfT
     * @return Java 对象，出错时返回null
     */
    @Nullable
    public static <T> T fromJson(String json, TypeToken<T> typeOfT) {
        T t = null;
        try {
            // Uses the token's full generic type, so nested generics such as Map<String,
            // List<Foo>> are kept.
            t = GsonUtils.getGson().fromJson(json, typeOfT.getType());
        } catch (Exception e) {
            Logger.error(TAG, "Method fromJson(" + json + ", " + typeOfT + ") position error，reason:" + e.getMessage(), new Object[0]);
        }
        return t;
    }


    /**
     * 将Json串转为Json格式的Map
     *
     * @param json      序列化后的Json
     * @param valueType valueType
     * @return Json格式的Map
     */
    @Nullable
    public static <V> Map<String, V> fromJsonToMap(String json, Class<V> valueType) {
        // Fixes the key type to String, the usual case for JSON objects.
        return fromJsonToMap(json, String.class, valueType);
    }


    /**
     * 将Json串转为Json格式的Map
     *
     * @param json      序列化后的Json
     * @param keyType   keyType
     * @param valueType valueType
     * @return Json格式的Map
     */
    @Nullable
    public static <K, V> Map<K, V> fromJsonToMap(String json, Class<K> keyType, Class<V> valueType) {
        Map<K, V> t = null;
        try {
            // TypeToken.getParameterized builds Map<keyType, valueType> at runtime, so each key
            // and value is adapted to its class. Under lenient parsing, a key such as "1" can
            // become an Integer when keyType is Integer.class.
            t = GsonUtils.getGson().fromJson(json, TypeToken.getParameterized(Map.class, keyType, valueType).getType());
        } catch (Exception e) {
            Logger.error(TAG, "Method fromJsonToMap(" + json + ", " + keyType + " , " + valueType + ") position error，reason:" + e.getMessage(), new Object[0]);
        }
        return t;
    }


    /**
     * 创建List<Class>类型与ParameterizedType的映射关系
     *
     * @param <T>
     */
    public static final class ParameterizedListType<T> implements ParameterizedType {
        /**
         * Reported as the single actual type argument, making this type describe List<mClass>.
         */
        public Class<?> mClass;

        public ParameterizedListType(Class<T> mClass) {
            this.mClass = mClass;
        }

        @Override
        public final Type getOwnerType() {
            // No owner type, because List is a top-level interface.
            return null;
        }

        @Override
        public final Type getRawType() {
            return List.class;
        }

        @Override
        public final Type[] getActualTypeArguments() {
            return new Type[]{mClass};
        }
    }
}
