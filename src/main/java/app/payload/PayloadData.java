package app.payload;

import java.util.Map;

/** Anything that carries a payload map that can be nested as the "data" of a PayloadBuilder. */
public interface PayloadData {
    Map getPayload();
}
