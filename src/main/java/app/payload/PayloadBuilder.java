/*
 * Holds a map with a required schema entry and an optional data entry, and toString renders it as
 * JSON. Each constructor sets the schema first, which throws on an empty string, and then the
 * data. The one-argument constructor stores an empty map as data. The setters return this for
 * chaining and overwrite any earlier value.
 */
package app.payload;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayloadBuilder {
    private final HashMap payload = new HashMap();

    public PayloadBuilder(String schema, PayloadData data) {
        Intrinsics.checkNotNullParameter(schema, "schema");
        Intrinsics.checkNotNullParameter(data, "data");
        setSchema(schema);
        setData(data);
    }

    public PayloadBuilder(String schema, Object data) {
        Intrinsics.checkNotNullParameter(schema, "schema");
        Intrinsics.checkNotNullParameter(data, "data");
        setSchema(schema);
        setData(data);
    }

    public PayloadBuilder(String schema) {
        Intrinsics.checkNotNullParameter(schema, "schema");
        setSchema(schema);
        setData(new HashMap());
    }

    public final Map getPayload() {
        return this.payload;
    }

    public final PayloadBuilder setData(Object data) {
        if (data != null) {
            getPayload().put("data", data);
        }
        return this;
    }

    public final PayloadBuilder setData(PayloadData data) {
        if (data != null) {
            // A PayloadData is stored as the map its getPayload returns, not as the object itself;
            // null leaves any earlier data in place.
            getPayload().put("data", data.getPayload());
        }
        return this;
    }

    public final PayloadBuilder setSchema(String schema) {
        Intrinsics.checkNotNullParameter(schema, "schema");
        if (!(schema.length() > 0)) {
            throw new IllegalArgumentException("schema cannot be empty".toString());
        }
        this.payload.put("schema", schema);
        return this;
    }

    @Override
    public String toString() {
        String string = new JSONObject(this.payload).toString();
        Intrinsics.checkNotNullExpressionValue(string, "JSONObject(payload).toString()");
        return string;
    }
}
