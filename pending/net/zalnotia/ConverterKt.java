package net.zalnotia;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.StringFormat;

import okhttp3.MediaType;

import retrofit2.Converter;

public abstract class ConverterKt {
    /**
     * Wraps StringFormat in LoadPollBlockUseCase.Default and builds a factory that tags request bodies with
     * contentType.
     */
    public static final Converter.Factory asConverterFactory(StringFormat $this$asConverterFactory, MediaType contentType) {
        Intrinsics.checkNotNullParameter($this$asConverterFactory, "$this$asConverterFactory");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        return new SerializationConverterFactory(contentType, new LoadPollBlockUseCase.Default($this$asConverterFactory));
    }
}
