package com.talveno.HyperactPatient.http;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 把标了@IsFile的File参数转成文件表单
 */
public class FileConverterFactory extends Converter.Factory {

    /**
     * Runtime retention is needed because Retrofit reads parameter annotations by reflection.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface IsFile {
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        for (Annotation annotation : parameterAnnotations) {
            if (annotation instanceof IsFile) {
                return (Converter<File, RequestBody>) file -> RequestBody.create(MediaType.parse("image/*"), file);
            }
        }
        // Returning null lets Retrofit ask the next factory for parameters without @IsFile.
        return null;
    }
}
