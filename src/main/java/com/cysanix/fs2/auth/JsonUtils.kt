/*
 * Parses the whole text of an OkHttp response body into a JSONObject; the body can be read only
 * once.
 */
package com.cysanix.fs2.auth

import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
internal fun ResponseBody.toJSONObject(): JSONObject {
    return JSONObject(this.string())
}
