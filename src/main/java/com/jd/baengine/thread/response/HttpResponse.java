package com.jd.baengine.thread.response;

/**
 * The collector's answer: status code (0 when no answer came) and body.
 */
public class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccess() {
        return code / 100 == 2;
    }
}
