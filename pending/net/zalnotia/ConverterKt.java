package net.zalnotia;

import kotlin.jvm.internal.Intrinsics;

import mw.p_2;

import okhttp3.MediaType;

import net.zalnotia.Converter;

public abstract class ConverterKt {
    /**
     * Wraps p_2 in LoadPollBlockUseCase.Default and builds a factory that tags request bodies with
     * contentType.
     */
    public static final Converter.Factory asConverterFactory(p_2 $this$asConverterFactory, MediaType contentType) {
        Intrinsics.checkNotNullParameter($this$asConverterFactory, "$this$asConverterFactory");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        return new SerializationConverterFactory(contentType, new LoadPollBlockUseCase.Default($this$asConverterFactory));
    }
}
