/*
 * Contract for sending an HTTP request, receiving its response and cancelling it.
 */
package com.jd.baengine.thread;

import com.jd.baengine.thread.request.HttpRequest;
import com.jd.baengine.thread.response.HttpResponse;

public interface RequestHandler {

    void send(HttpRequest request);

    void onResponse(HttpResponse response);

    void cancel();

}
