/*
 * Converts between JSON text and objects with one shared Gson instance, using org.json only to
 * check that a string is a JSON array or object before Gson parses it. Failed validation and
 * caught parse errors come back as null, so callers test for null instead of catching. The
 * trailing alias methods forward either to the converters here or to JsonUtil.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static final String TAG = "h";

    /**
     * Gson instances are thread-safe, so this one static instance serves every call.
     */
    public static final Gson GSON = new Gson();

    @Nullable
    public static <T> T fromJson(@Nullable String jsonString, @NonNull Class<T> tClass) {
        // Empty or non-JSON input returns null, but a valid document that does not fit tClass,
        // such as [1] for an object class, throws JsonSyntaxException, which this overload does
        // not catch.
        if (!isJsonValid(jsonString)) return null;
        return GSON.fromJson(jsonString, tClass);
    }

    @Nullable
    public static <T> List<T> fromJsonList(@Nullable String jsonArrayString, @NonNull Class<T> tClass) {
        // Builds the List<T> type from the element class.
        Type type = TypeToken.getParameterized(List.class, tClass).getType();
        // With a raw List.class Gson would build map elements for JSON objects instead of
        // instances of tClass.
        return fromJsonListType(jsonArrayString, type);
    }

    @Nullable
    public static <T> T fromJsonReader(@NonNull Reader reader, @NonNull Type type) {
        // Syntax and I/O errors are printed and return null; the reader is not closed here and
        // stays the caller's to close.
        try {
            return GSON.fromJson(reader, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public static <T> T fromJsonType(@Nullable String json, @NonNull Type tType) {
        // For example [1,2] with a List of Integer type parses, while abc fails validation and
        // returns null without reaching Gson.
        if (!isJsonValid(json)) return null;
        try {
            return GSON.fromJson(json, tType);
        } catch (JsonParseException e) {
            // 解析失败时返回null
        }
        return null;
    }

    @Nullable
    public static <T> List<T> fromJsonListType(@Nullable String json, @NonNull Type tType) {
        // Parsing is attempted only for a JSON array; anything else returns null.
        if (isJsonArray(json)) {
            // For example {} returns null here although it is valid JSON; a mapping error inside
            // an array still propagates from Gson.
            return GSON.fromJson(json, tType);
        }
        return null;
    }

    public static boolean isJsonValid(@Nullable String json) {
        return isJsonArray(json) || isJsonObject(json);
    }

    public static boolean isJsonArray(@Nullable String json) {
        // The org.json object is built only to test the syntax and then discarded; null and empty
        // strings fail before it is built.
        boolean validated = !TextUtils.isEmpty(json);
        if (!validated) return validated;
        try {
            new JSONArray(json);
        } catch (JSONException e) {
            validated = false;
        }
        return validated;
    }

    public static boolean isJsonObject(@Nullable String json) {
        boolean validated = !TextUtils.isEmpty(json);
        if (!validated) return validated;
        try {
            new JSONObject(json);
        } catch (JSONException e) {
            validated = false;
        }

        return validated;
    }

    @Nullable
    public static String toJsonString(@Nullable Object object) {
        String jsonString = null;
        if (object == null) return jsonString;
        // Strings pass through unquoted, so abc comes back as abc itself rather than wrapped in
        // quotes; org.json values use their own toString.
        if (object instanceof String) return (String) object;
        if (object instanceof JSONObject || object instanceof JSONArray) return object.toString();
        return GSON.toJson(object);
    }

    // Names the callers use for members here and in JsonUtil.

    @Nullable
    public static <T> T fromJson(@Nullable String json, @NonNull Type type) {
        // This overload is chosen only for arguments not statically typed as Class; fromJson(json,
        // Foo.class) binds to the Class overload above, which does not catch parse errors.
        return fromJsonType(json, type);
    }

    @Nullable
    public static <T> T fromJsonByType(@Nullable String json, @NonNull Type type) {
        return fromJsonType(json, type);
    }

    @NonNull
    public static String toJson(@Nullable Object object) {
        // A null object gives null, passed through from toJsonString.
        return toJsonString(object);
    }

    @Nullable
    public static JSONObject getJson(@NonNull String json) {
        // This and the alias methods after it pass their arguments unchanged to the JsonUtil
        // method in their body.
        return JsonUtil.parseJsonObject(json);
    }

    @Nullable
    public static String getData(@Nullable String json) {
        return JsonUtil.getData(json);
    }

    public static int getErrorCode(@Nullable String json) {
        return JsonUtil.getErrorCode(json);
    }

    @NonNull
    public static String getErrorMessage(@Nullable String json) {
        return JsonUtil.getErrorMessage(json);
    }

    public static int getJsonInt(@Nullable JSONObject jsonObject, @Nullable String key) {
        return JsonUtil.optInt2(jsonObject, key);
    }

    public static String getJsonString(@Nullable JSONObject jsonObject, @NonNull String key) {
        return JsonUtil.optString2(jsonObject, key);
    }

    public static boolean getJsonBol(@Nullable JSONObject jsonObject, @NonNull String key) {
        return JsonUtil.optBoolean(jsonObject, key);
    }

    public static double getJsonDouble(@Nullable JSONObject jsonObject, @Nullable String key) {
        return JsonUtil.optDouble(jsonObject, key);
    }

    @Nullable
    public static JSONArray getJsonArray(@Nullable JSONObject jsonObject, @Nullable String key) {
        return JsonUtil.optJsonArray(jsonObject, key);
    }

    @Nullable
    public static JSONObject getJsonobject(@Nullable JSONArray jsonArray, int index) {
        return JsonUtil.optJsonObject(jsonArray, index);
    }
}
