/*
 * A PayloadData that also dispatches payload maps with a schema and uuid.
 */
package app.payload;

import java.util.Map;

public interface EventSink extends PayloadData {
    void dispatch(Map payload, boolean synchronous, String schema, String uuid);
    void addData(Map payload);
    Map getPayload();
    void setProperty(String key, String value);
    long getTimestamp();
}
