/*
 * Converts Retrofit bodies for the app's API. Every response body, whatever type Retrofit asks
 * for, is read as an envelope with error_code, error_message, count and a raw data element. The
 * data element is then parsed as the requested type and wrapped in a BaseFiled together with the
 * full JSON text. Request parameters annotated with TEntity are flattened into form fields, either
 * as a FormBody or as a query-style string. All other request bodies fall through to a Gson JSON
 * converter built on the same Gson instance.
 */
package com.evnotra.crazy.https;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;

import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.lib.bznettools.TEntity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 自己的Entity解析
 */
public class BaseFileConverterFactory extends Converter.Factory {
    private Gson gson;

    private GsonConverterFactory gsonConverterFactory;

    /**
     * One Gson instance is shared by the response converter and the delegated JSON request
     * converter.
     */
    public BaseFileConverterFactory() {
        this.gson = new Gson();
        gsonConverterFactory = GsonConverterFactory.create(gson);
    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new BaseFiledConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // 判断是否为（@TEntity class-->form）
        for (Annotation annotation : parameterAnnotations) {
            if (annotation instanceof TEntity) {
                return new FormBodyConverter<>();
            }
        }
        // 该Class其他类型数据
        return gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }


    @Nullable
    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // 判断是否为（@TEntity class-->form-string）
        for (Annotation annotation : annotations) {
            if (annotation instanceof TEntity) {
                return new FormStringConverter<>();
            }
        }
        // Returning null tells Retrofit this factory cannot build the string, so Retrofit moves on
        // to the next factory or its default conversion.
        return null;
    }


    private static final class BaseFiledConverter<T> implements Converter {
        private final Gson gson;
        Type type;

        BaseFiledConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public Object convert(@NonNull Object value) throws IOException {
            return parseResponse((ResponseBody) value);
        }

        /**
         * Reads the body once as text, parses the envelope, then parses data with the stored type.
         * On any failure it logs and rethrows, and the finally block closes the body in every
         * case.
         */
        public BaseFiled<T> parseResponse(@NonNull ResponseBody value) throws IOException {
            String json = null;
            try {
                json = value.string();
                BaseFiledX baseFiled = gson.fromJson(json, BaseFiledX.class);
                T t = gson.fromJson(baseFiled.data, type);
                BaseFiled<T> baseFiled1 = new BaseFiled<>();
                baseFiled1.data = t;
                baseFiled1.error_code = baseFiled.error_code;
                baseFiled1.error_message = baseFiled.error_message;
                baseFiled1.count = baseFiled.count;
                // jsonX keeps the whole raw response text, not just the data part.
                baseFiled1.jsonX = json;
                return baseFiled1;
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), e.toString() + "\n" + value.toString());
                throw e;
            } finally {
                value.close();
            }
        }
    }

    /**
     * 转换为 formBody
     *
     * @param <T> Entity
     */
    private static final class FormBodyConverter<T> implements Converter {

        @Override
        public Object convert(@NonNull Object value) throws IOException {
            return toFormBody((T) value);
        }

        /**
         * Serializes the entity with Gson and reads it back as a String-to-String map, so each
         * top-level field becomes one form pair. Gson's default leaves out null fields, so they
         * are not sent.
         */
        public RequestBody toFormBody(@NonNull T value) throws IOException {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> map = gson.fromJson(gson.toJson(value), type);
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                formBuilder.add(entry.getKey(), entry.getValue());
            }
            return formBuilder.build();
        }
    }

    /**
     * 转换为 formString
     *
     * @param <T> Entity
     */
    private static final class FormStringConverter<T> implements Converter {

        @Override
        public Object convert(@NonNull Object value) throws IOException {
            return toFormString((T) value);
        }

        public String toFormString(@NonNull T value) throws IOException {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> map = gson.fromJson(gson.toJson(value), type);
            // Every pair is prefixed with '&', so an entity whose only field is a = 1 yields
            // "&a=1", and an empty map yields an empty string.
            String formBuilder = "";
            for (Map.Entry<String, String> entry : map.entrySet()) {
                formBuilder = formBuilder + "&" + entry.getKey() + "=" + entry.getValue();
            }
            return formBuilder;
        }
    }

    /**
     * 服务器返回的样式
     */
    private static class BaseFiledX implements Serializable {
        public int error_code;
        public String error_message;
        public int count;
        /**
         * data stays a JsonElement so parseResponse can parse it later with a type known only at
         * run time.
         */
        public JsonElement data;
    }
}
