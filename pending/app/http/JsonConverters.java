package app.http;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import sx.f_2;

import tw.MediaType;

import zo.JsonDefaults;

/**
 * Json factories
 */
public abstract class JsonConverters {
    /**
     * Built once when the class loads, from the shared default Json. Every getConverter call
     * returns this same instance.
     */
    private static final f_2.a_2 converter = createConverter(JsonDefaults.getJson());
    
    public static final f_2.a_2 getConverter() {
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
    public static final f_2.a_2 createConverter(Json parser) {
        Intrinsics.checkNotNullParameter(parser, "parser");
        return lp.c_2.a(parser, MediaType.Companion.a("application/json"));
    }
}
