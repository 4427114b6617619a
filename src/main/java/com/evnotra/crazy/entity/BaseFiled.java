/*
 * Generic response envelope holding error_code, error_message, count and a typed data payload,
 * with a Gson deserializer that fills it. The deserializer reads each envelope field by hand and
 * hands only the data element back to Gson. It picks the target type from the type argument of the
 * requested BaseFiled type. The static helpers reduce that type to a raw Class when the argument
 * is a type variable or the requested type has no arguments.
 */
package com.evnotra.crazy.entity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * 网络数据外层容器封装
 */
public class BaseFiled<T> implements JsonTag {

    public String jsonX;
    public static final long serialVersionUID = 1L;

    public int error_code;
    public int count;// 泛型为列表时需要
    public String error_message;
    public T data;

    /**
     * Used by the deserializer, which then assigns each field directly.
     */
    public BaseFiled() {

    }

    public BaseFiled(int error_code, String error_message) {
        super();
        this.error_code = error_code;
        this.error_message = error_message;
    }

    @Override
    public String toString() {
        return "BaseFiledNew [error_code=" + error_code + ", count=" + count + ", error_message="
                + error_message + ", data=" + data + "]";
    }

    /**
     * Deserializer for the outer response wrapper; data is parsed only when it is a JSON object
     * or array, so primitives in data leave it null.
     */
    public static class BaseFiledDeserialize implements JsonDeserializer<BaseFiled> {

        @Override
        public BaseFiled deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            if (json == null || json.isJsonNull()) {
                return null;
            }
            JsonObject jobject = json.getAsJsonObject();

            BaseFiled baseField = new BaseFiled();
            // A missing error_code becomes -1, while a missing count keeps 0 and a missing
            // error_message keeps null.
            baseField.error_code = jobject.has("error_code") ?
                    jobject.getAsJsonPrimitive("error_code").getAsInt() : -1;
            // A data value that is a string, number, boolean or JSON null is skipped, which leaves
            // data null.
            if (jobject.has("data") && (jobject.get("data").isJsonObject() || jobject.get("data").isJsonArray())) {
                // For BaseFiled<List<Foo>> the argument List<Foo> is used unchanged; for
                // BaseFiled<T> with T unresolved, getClass walks to T's first bound, e.g. Object
                // for an unbounded T; a raw BaseFiled type is returned as its own Class.
                Type dataType = typeOfT instanceof ParameterizedType
                        && !(((ParameterizedType) typeOfT).getActualTypeArguments()[0] instanceof TypeVariable)
                        ? ((ParameterizedType) typeOfT).getActualTypeArguments()[0] : getClass(typeOfT, 0);
                baseField.data = context.deserialize(jobject.get("data"), dataType);
            }
            if (jobject.has("error_message")) {
                baseField.error_message = jobject.getAsJsonPrimitive("error_message").getAsString();
            }
            if (jobject.has("count")) {
                baseField.count = jobject.getAsJsonPrimitive("count").getAsInt();
            }

            return baseField;
        }

        /**
         * Recurses until a Class is reached; any other kind of Type, such as a wildcard, fails the
         * cast with ClassCastException.
         */
        public static Class getClass(Type type, int i) {
            if (type instanceof ParameterizedType) {
                return getGenericClass((ParameterizedType) type, i);
            } else if (type instanceof TypeVariable) {
                return getClass(((TypeVariable<?>) type).getBounds()[0], 0);
            } else {
                return (Class<?>) type;
            }
        }

        /**
         * For argument i of List<Foo> the raw List is returned and Foo is dropped; for a generic
         * array its component type is cast to Class, which succeeds only when that component is
         * itself a Class.
         */
        public static Class getGenericClass(ParameterizedType parameterizedType, int i) {
            Type genericClass = parameterizedType.getActualTypeArguments()[i];
            if (genericClass instanceof ParameterizedType) { // 处理多级泛型
                return (Class<?>) ((ParameterizedType) genericClass).getRawType();
            } else if (genericClass instanceof GenericArrayType) { // 处理数组泛型
                return (Class<?>) ((GenericArrayType) genericClass).getGenericComponentType();
            } else if (genericClass instanceof TypeVariable) { // 处理类型变量，取其第一个上界
                return getClass(((TypeVariable<?>) genericClass).getBounds()[0], 0);
            } else {
                return (Class<?>) genericClass;
            }
        }

    }
}
