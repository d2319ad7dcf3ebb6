package app.http;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import retrofit2.Converter;

import okhttp3.MediaType;

import zo.JsonDefaults;

/**
 * Json factories
 */
public abstract class JsonConverters {
    /**
     * Built once when the class loads, from the shared default Json. Every getConverter call
     * returns this same instance.
     */
    private static final Converter.Factory converter = createConverter(JsonDefaults.getJson());
    
    public static final Converter.Factory getConverter() {
        return converter;
    }
    
    /**
     * Create a converter factory for JSON content using the provided parser.
     * This can be used if specific JSON parsing options are needed, otherwise
     * see [converter] for the default
     * configuration.
     *
     * @param parser parser to use for JSON conversion
     */
    public static final Converter.Factory createConverter(Json parser) {
        Intrinsics.checkNotNullParameter(parser, "parser");
        return com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory.create(parser, MediaType.Companion.get("application/json"));
    }
}
