/*
 * Retrofit converter factory: a response of any declared type is read whole as UTF-8 and parsed
 * with fastjson, and any request body object is turned into a multipart form by reading its public
 * fields through reflection. Both factory methods accept every type and ignore annotations.
 */
package com.ch.ddczjgxc.network;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FastJsonConverterFactory extends Converter.Factory {

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new FastJsonResponseBodyConverter<>(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new FastJsonRequestBodyConverter<>();
    }

    public static class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        /**
         * Each File part is sent with this one generic media type, whatever the file's real
         * content.
         */
        private static final MediaType MEDIA_TYPE = MediaType.parse("multipart/form-data");

        @Override
        public RequestBody convert(T value) throws IOException {
            return getBody(value);
        }

        private MultipartBody getBody(T value) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            Class<?> cls = value.getClass();
            // getFields returns only public fields, inherited ones included; non-public fields are
            // never sent.
            Field[] fields = cls.getFields();
            for(Field field : fields) {
                try {
                    field.setAccessible(true);
                    //判断是否为File类型
                    if(field.getType() == File.class) {
                        File file = (File) field.get(value);
                        if(file != null) {
                            RequestBody body = RequestBody.create(MEDIA_TYPE, file);
                            builder.addPart(MultipartBody.Part.createFormData(field.getName(), file.getName(), body));
                        }
                    }else {
                        // Other fields are sent as text via String.valueOf, so an int field count
                        // holding 3 becomes part "count" with text "3"; null values are left out
                        // rather than sent as "null".
                        if(field.get(value) != null) {
                            builder.addPart(MultipartBody.Part.createFormData(field.getName(), String.valueOf(field.get(value))));
                        }
                    }
                } catch (IllegalAccessException e) {
                    // A field that can't be read is skipped and the remaining fields are still
                    // sent.
                    e.printStackTrace();
                }
            }
            return builder.build();
        }
    }

    private class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

        private final Type type;

        public FastJsonResponseBodyConverter(Type type) {
            this.type = type;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // The whole body is read into memory before parsing. type is the full generic type, so
            // for example BasePagerData<MerchantBean> is parsed with its element type.
            BufferedSource bufferedSource = Okio.buffer(value.source());
            String json = bufferedSource.readUtf8();
            bufferedSource.close();
            return JSON.parseObject(json, type);
        }
    }

}
