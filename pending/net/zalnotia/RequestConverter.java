/*
 * Turns one outgoing Retrofit body object into a RequestBody. It hands the object, the fixed
 * content type and the serialization strategy chosen for its type to the shared
 * LoadPollBlockUseCase.
 */
package net.zalnotia;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationStrategy;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public final class RequestConverter implements Converter {
    private final MediaType contentType;
    private final SerializationStrategy saver;
    private final LoadPollBlockUseCase serializer;

    public RequestConverter(MediaType contentType, SerializationStrategy saver, LoadPollBlockUseCase serializer) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(saver, "saver");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        this.contentType = contentType;
        this.saver = saver;
        this.serializer = serializer;
    }

    @Override
    public RequestBody convert(Object obj) {
        // One converter is built per request body type, so saver stays fixed while obj changes on
        // each call.
        return this.serializer.serialize(this.contentType, this.saver, obj);
    }
}
