package com.jd.baengine.thread.request;

import java.util.Map;

/**
 * One request to the collector: a GET when body is null, else a POST of the body.
 */
public class HttpRequest {
    public final String url;
    public final String body;
    public final boolean gzip;
    public final Map<String, String> headers;

    public HttpRequest(String url, String body, boolean gzip, Map<String, String> headers) {
        this.url = url;
        this.body = body;
        this.gzip = gzip;
        this.headers = headers;
    }
}
