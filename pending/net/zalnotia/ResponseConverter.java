/*
 * Turns a Retrofit ResponseBody into a model object. It passes the body and the deserialization
 * strategy chosen for the declared return type to the shared LoadPollBlockUseCase.
 */
package net.zalnotia;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.DeserializationStrategy;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ResponseConverter implements Converter {
    private final DeserializationStrategy loader;
    private final LoadPollBlockUseCase serializer;

    public ResponseConverter(DeserializationStrategy loader, LoadPollBlockUseCase serializer) {
        Intrinsics.checkNotNullParameter(loader, "loader");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        this.loader = loader;
        this.serializer = serializer;
    }

    @Override
    public Object convert(Object obj) {
        // The argument must be a ResponseBody, and anything else fails here with a
        // ClassCastException before convertBody's null check runs.
        return convertBody((ResponseBody) obj);
    }

    public Object convertBody(ResponseBody value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return this.serializer.deserialize(this.loader, value);
    }
}
