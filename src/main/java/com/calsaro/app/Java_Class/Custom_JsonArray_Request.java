package com.calsaro.app.Java_Class;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Posts a JSON object (as application/json; charset=utf-8) and reads the answer as a JSON array.
 */
public class Custom_JsonArray_Request extends JsonRequest<JSONArray> {

    public Custom_JsonArray_Request(int method, String url, JSONObject jsonRequest,
                                    Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // A null object is sent as no body at all, rather than calling toString on null.
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    /**
     * The body is decoded with the charset the headers name (utf-8 when they name none). Text that
     * is not a JSON array becomes a ParseError for the error listener.
     */
    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            String json_text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            // The cache entry is built from the response headers, so how long it stays fresh
            // follows what the server sends.
            return Response.success(new JSONArray(json_text), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Thrown when the headers name a charset the platform does not know.
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
