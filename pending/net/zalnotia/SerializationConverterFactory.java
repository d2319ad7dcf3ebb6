/*
 * Retrofit factory that builds RequestConverter and ResponseConverter instances sharing one
 * LoadPollBlockUseCase. For each declared body or return type it asks adapterFor for a strategy
 * and stores that strategy in the new converter. The annotations and the Retrofit instance are
 * only null-checked, never read.
 */
package net.zalnotia;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class SerializationConverterFactory extends Converter.Factory {
    private final MediaType contentType;
    private final LoadPollBlockUseCase serializer;

    public SerializationConverterFactory(MediaType contentType, LoadPollBlockUseCase serializer) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        this.contentType = contentType;
        this.serializer = serializer;
    }

    @Override
    public Converter requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotationArr, "parameterAnnotations");
        Intrinsics.checkNotNullParameter(annotationArr2, "methodAnnotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // This never returns null, so Retrofit stops at this factory for every body type and does
        // not consult factories added after it.
        return new RequestConverter(this.contentType, this.serializer.adapterFor(type), this.serializer);
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotationArr, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // The strategy lookup is the same as for requests, but without the content type, which
        // only request bodies carry.
        return new ResponseConverter(this.serializer.adapterFor(type), this.serializer);
    }
}
