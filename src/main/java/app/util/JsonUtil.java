/*
 * Lenient helpers over org.json that read server responses. Most of them turn parse failures,
 * missing keys and null input into a fixed default, such as null, 0, false, "" or a value from the
 * caller, instead of throwing. A response is read as an envelope: getData extracts its "data"
 * member as text, and getJsonArray and getJsonObject parse that text again. getErrorCode and
 * getErrorMessage read "error_code" and "error_message", and buildErrorJson writes those same two
 * keys. The later members forward alternate names, and the fromJson overloads hand typed decoding
 * to JsonUtils or to Gson.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {

    public static final String TAG = "i";

    @Nullable
    public static String getData(@Nullable final String json) {
        String result = null;

        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getString turns a nested array or object into its JSON text. For example,
                // {"data":[1,2]} yields "[1,2]", which getJsonArray can parse again.
                result = jsonObject.getString("data");
            } catch (Exception e) {
                final String format = String.format("Exception: %s", e.getMessage());
            }
        }

        return result;
    }

    @Nullable
    public static JSONArray getJsonArray(@Nullable final String json) {
        JSONArray result = null;

        final String data = getData(json);
        // A missing envelope, a missing "data" key, or data that is not an array all end in null.
        if (!TextUtils.isEmpty(data)) {
            try {
                result = new JSONArray(data);
            } catch (JSONException e) {
                final String format = String.format("JSONException: %s", e.getMessage());
            }
        }

        return result;
    }

    @Nullable
    public static JSONObject getJsonObject(@Nullable final String json) {
        JSONObject result = null;

        final String data = getData(json);
        if (!TextUtils.isEmpty(data)) {
            try {
                result = new JSONObject(data);
            } catch (JSONException e) {
                final String format = String.format("JSONException: %s", e.getMessage());
            }
        }

        return result;
    }

    public static int getErrorCode(@Nullable final String json) {
        // 1 is the result when the text does not parse or has no integer "error_code", so callers
        // cannot tell a missing code from a real code of 1.
        int code = 1;

        try {
            JSONObject jsonObj = new JSONObject(json);
            code = jsonObj.getInt("error_code");
        } catch (Exception e) {
            final String format = String.format("Exception: %s", e.getMessage());
        }

        return code;
    }

    @NonNull
    public static String getErrorMessage(@Nullable final String json) {
        // Fallback message kept when parsing fails or the key is absent. When the key is present,
        // its value replaces the fallback even if it is empty.
        String msg = "无法连接到服务器,请检查连接后再试!";

        try {
            JSONObject jsonObj = new JSONObject(json);
            if (jsonObj.has("error_message")) {
                msg = jsonObj.getString("error_message");
            }
        } catch (Exception e) {
            final String format = String.format("Exception: %s", e.getMessage());
        }

        return msg;
    }

    @NonNull
    public static String buildErrorJson(int errorCode, @NonNull String errorMsg) {
        JSONObject json = new JSONObject();
        try {
            json.put("error_code", errorCode);
            json.put("error_message", errorMsg);
        } catch (JSONException e) {
            final String format = String.format("JSONException: %s", e.getMessage());
        }

        return json.toString();
    }

    @Nullable
    public static JSONObject parseJsonObject(@NonNull final String json) {
        JSONObject result = null;

        try {
            result = new JSONObject(json);
        } catch (JSONException e) {
            final String format = String.format("JSONException: %s", e.getMessage());
        }

        return result;
    }

    @Nullable
    public static JSONArray optJsonArray(@Nullable final JSONObject jsonObject, @Nullable final String key) {
        JSONArray result = null;

        if (null != jsonObject) {
            try {
                // getJSONArray throws when the key is missing or the value is not an array. Both
                // cases leave null.
                result = jsonObject.getJSONArray(key);
            } catch (Exception e) {
                final String format = String.format("Exception: %s", e.getMessage());
            }
        }

        return result;
    }

    public static boolean optBoolean(@Nullable final JSONObject jsonObject, @NonNull final String key) {
        boolean result = false;

        if (null != jsonObject) {
            try {
                // A missing key or an unconvertible value leaves false.
                result = jsonObject.getBoolean(key);
            } catch (Exception e) {
                final String format = String.format("Exception: %s", e.getMessage());
            }
        }

        return result;
    }

    public static double optDouble(@Nullable final JSONObject jsonObject, @Nullable final String key) {
        double result = 0;

        if (null != jsonObject) {
            try {
                // Missing or non-numeric values give 0, so a stored 0 and a missing key look the
                // same.
                result = jsonObject.getDouble(key);
            } catch (Exception e) {
                final String format = String.format("Exception: %s", e.getMessage());
            }
        }

        return result;
    }

    public static int optInt2(@Nullable final JSONObject jsonObject, @Nullable final String key) {
        int result = 0;

        if (null != jsonObject) {
            try {
                result = jsonObject.getInt(key);
            } catch (Exception e) {
                final String format = String.format("Exception: %s", e.getMessage());
            }
        }

        return result;
    }

    public static long optLong(@Nullable final JSONObject jsonObject, @Nullable final String key) {
        long result = 0L;

        if (null != jsonObject) {
            try {
                // Only JSONException is caught here, unlike the sibling readers, which catch every
                // Exception.
                result = jsonObject.getLong(key);
            } catch (JSONException e) {
                final String format = String.format("JSONException: %s", e.getMessage());
            }
        }

        return result;
    }

    @Nullable
    public static String optString2(@Nullable final JSONObject jsonObject, @NonNull final String key) {
        return optStringWithDefault(jsonObject, key, null);
    }

    public static String optStringWithDefault(@Nullable final JSONObject jsonObject, @NonNull final String key, String defaultVal) {

        // has() is checked first, so an absent key returns the caller's default without throwing.
        // When the key is present, its value converted to text replaces the default.
        if (null != jsonObject && jsonObject.has(key)) {
            try {
                defaultVal = jsonObject.getString(key);
            } catch (JSONException e) {
                final String format = String.format("JSONException: %s", e.getMessage());
            }
        }

        return defaultVal;
    }

    @Nullable
    public static JSONObject optJsonObject(@Nullable final JSONArray jsonArray, int index) {
        JSONObject result = null;

        if (null != jsonArray) {
            try {
                // An index out of range or an element that is not an object gives null.
                result = jsonArray.getJSONObject(index);
            } catch (Exception e) {
                final String format = String.format("Exception: %s", e.getMessage());
            }
        }

        return result;
    }

    public static boolean isJson(@Nullable final String json) {
        // Tries an object first and then an array. Empty or null text is neither, so it gives
        // false.
        return isJsonObject(json) || isJsonArray(json);
    }

    public static boolean isJsonArray(@Nullable final String json) {
        boolean result = false;

        if (!TextUtils.isEmpty(json)) {
            try {
                new JSONArray(json);
                result = true;
            } catch (JSONException e) {
                final String format = String.format("JSONException: %s", e.getMessage());
            }
        }

        return result;
    }

    public static boolean isJsonObject(@Nullable final String json) {
        boolean result = false;

        if (!TextUtils.isEmpty(json)) {
            try {
                new JSONObject(json);
                result = true;
            } catch (JSONException e) {
                final String format = String.format("JSONException: %s", e.getMessage());
            }
        }

        return result;
    }

    public static int optIntFromJson(@Nullable final String json, @NonNull final String key) {
        final int defaultVal = 0;

        try {
            // Any failure in parsing the text, including null text, gives 0. A present key whose
            // value cannot be read as an int also gives 0 through optInt.
            return new JSONObject(json).optInt(key, defaultVal);
        } catch (Exception e) {
            final String format = String.format("Exception: %s", e.getMessage());
            return defaultVal;
        }
    }

    @NonNull
    public static String optStringFromJson(@Nullable final String json, @NonNull final String key) {
        final String defaultVal = "";

        try {
            // Same pattern as optIntFromJson, with "" as the default.
            return new JSONObject(json).optString(key, defaultVal);
        } catch (Exception e) {
            final String format = String.format("Exception: %s", e.getMessage());
            return defaultVal;
        }
    }

    // Names the callers use for members here and in JsonUtils.

    public static int getInt(@Nullable final JSONObject jsonObject, @Nullable final String key) {
        return optInt2(jsonObject, key);
    }

    /**
     * Reads {@code key}, else {@code altKey}; 0 when the object has neither.
     */
    public static int getInt(@Nullable final JSONObject jsonObject, @NonNull final String key, @NonNull final String altKey) {
        // altKey is used only when key is absent and altKey is present. For {"b":5} with key "a"
        // and altKey "b" the result is 5, and for {"a":"x"} the result is 0, because "x" cannot be
        // read as an int.
        return jsonObject != null && !jsonObject.has(key) && jsonObject.has(altKey) ? optInt2(jsonObject, altKey) : optInt2(jsonObject, key);
    }

    public static int getInt(@Nullable final String json, @NonNull final String key) {
        return optIntFromJson(json, key);
    }

    public static double getDouble(@Nullable final JSONObject jsonObject, @Nullable final String key) {
        return optDouble(jsonObject, key);
    }

    public static String getString(@Nullable final JSONObject jsonObject, @NonNull final String key) {
        return optString2(jsonObject, key);
    }

    /**
     * Reads {@code key}, else {@code altKey}; "" when the object has neither, so an empty
     * {@code altKey} works as a default.
     */
    public static String getString(@Nullable final JSONObject jsonObject, @NonNull final String key, @NonNull final String altKey) {
        // When key is absent but altKey is present, the altKey value comes from optString2, which
        // uses null as its default.
        return jsonObject != null && !jsonObject.has(key) && jsonObject.has(altKey) ? optString2(jsonObject, altKey) : optStringWithDefault(jsonObject, key, "");
    }

    public static String getStringOrDefault(@Nullable final JSONObject jsonObject, @NonNull final String key, String defaultVal) {
        return optStringWithDefault(jsonObject, key, defaultVal);
    }

    public static String optString(@Nullable final JSONObject jsonObject, @NonNull final String key) {
        return optString2(jsonObject, key);
    }

    @Nullable
    public static JSONArray getJSONArray(@Nullable final JSONObject jsonObject, @Nullable final String key) {
        return optJsonArray(jsonObject, key);
    }

    @Nullable
    public static JSONObject getJSONObject(@Nullable final JSONArray jsonArray, int index) {
        return optJsonObject(jsonArray, index);
    }

    @Nullable
    public static JSONObject toJsonObject(@NonNull final String json) {
        return parseJsonObject(json);
    }

    @Nullable
    public static JSONObject toJSONObject(@NonNull final String json) {
        return parseJsonObject(json);
    }

    @Nullable
    public static JSONObject parseObject(@NonNull final String json) {
        return parseJsonObject(json);
    }

    @Nullable
    public static String extractData(@Nullable final String json) {
        return getData(json);
    }

    @Nullable
    public static String getDataString(@Nullable final String json) {
        return getData(json);
    }

    @Nullable
    public static JSONObject getDataJson(@Nullable final String json) {
        return getJsonObject(json);
    }

    @Nullable
    public static JSONObject getDataObject(@Nullable final String json) {
        return getJsonObject(json);
    }

    public static int getCode(@Nullable final String json) {
        return getErrorCode(json);
    }

    public static boolean isValidJson(@Nullable final String json) {
        return isJson(json);
    }

    @NonNull
    public static String buildErrorResponse(int errorCode, @NonNull String errorMsg) {
        return buildErrorJson(errorCode, errorMsg);
    }

    @Nullable
    public static <T> T fromJson(@Nullable String json, @NonNull java.lang.reflect.Type type) {
        return JsonUtils.fromJsonType(json, type);
    }

    @Nullable
    public static <T> T fromJson(@Nullable String json, @NonNull Class<T> tClass) {
        return JsonUtils.fromJson(json, tClass);
    }

    /** Reads a whole JSON document from a reader, e.g. a raw resource, into the given type. */
    @Nullable
    public static <T> T fromJson(@NonNull java.io.Reader reader, @NonNull java.lang.reflect.Type type) {
        // Unlike the other readers, errors from Gson are not caught here and reach the caller.
        return new com.google.gson.Gson().fromJson(reader, type);
    }
}
