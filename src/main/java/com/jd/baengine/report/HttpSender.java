/*
 * send wraps one request in an HttpSender and queues it on ThreadPoolManager. The pool's worker
 * calls run, which performs the HTTP exchange and passes an HttpResponse to the callback. A thrown
 * exception, a rejected task and a failure reported by the pool all become code 0 with a null
 * body, so the callback hears every outcome through the same method.
 */
package com.jd.baengine.report;

import com.jd.baengine.thread.RequestHandler;
import com.jd.baengine.thread.ThreadPoolManager;
import com.jd.baengine.thread.request.HttpRequest;
import com.jd.baengine.thread.response.HttpResponse;
import com.jd.baengine.util.FileUtils;
import com.jd.baengine.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Sends one request to the collector on the ThreadPoolManager pool of the given priority and
 * hands the answer to the callback.
 */
public class HttpSender implements RequestHandler, ThreadPoolManager.CallbackRunnable {

    public interface Callback {
        void onResponse(HttpResponse response);
    }

    private final HttpRequest request;
    private final Callback callback;
    /**
     * Volatile, so a cancel call on any thread sees the connection the worker thread opened.
     */
    private volatile HttpURLConnection connection;

    private HttpSender(HttpRequest request, Callback callback) {
        this.request = request;
        this.callback = callback;
    }

    /**
     * priority picks the ThreadPoolManager pool. A null body makes a GET, gzip applies only to a
     * body, and headers may be null.
     */
    public static void send(String url, int priority, String body, boolean gzip, Map<String, String> headers, Callback callback) {
        ThreadPoolManager.getInstance().execute(priority, new HttpSender(new HttpRequest(url, body, gzip, headers), callback));
    }

    @Override
    public void run() {
        send(request);
    }

    @Override
    public void send(HttpRequest request) {
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            // Ten seconds each for connecting and reading; a timeout throws and ends in the code-0
            // response.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (request.headers != null) {
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    // Caller headers are set first, so for a POST the Content-Type below replaces
                    // any Content-Type passed in.
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (request.body != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                if (request.gzip) {
                    // Headers must be set before getOutputStream, which connects; after that,
                    // setRequestProperty throws.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                }
                OutputStream out = connection.getOutputStream();
                if (request.gzip) {
                    out = new GZIPOutputStream(out);
                }
                out.write(request.body.getBytes(StandardCharsets.UTF_8));
                // Closing the gzip stream writes its trailer and closes the connection's stream;
                // without it the body would be cut short.
                out.close();
            }
            int code = connection.getResponseCode();
            in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // in is null when an error status has no error stream, which yields an empty body.
            // read returns -1 at the end, which stops the loop.
            for (int n; in != null && (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            // A 4xx or 5xx status arrives here too, with its real code and error text; only
            // isSuccess tells it apart.
            onResponse(new HttpResponse(code, body.toString("UTF-8")));
        } catch (Exception e) {
            if (Logger.isEnabled()) {
                Logger.logError("send failed: " + e);
            }
            // Any exception, e.g. an unreachable host or a timeout, reaches the callback as code 0
            // with a null body.
            onResponse(new HttpResponse(0, null));
        } finally {
            FileUtils.closeQuietly(in);
            // Runs on both paths, so the connection is dropped even after an exception.
            cancel();
        }
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (callback != null) {
            callback.onResponse(response);
        }
    }

    @Override
    public void cancel() {
        // Null until send opens a connection, so cancel before that does nothing.
        if (connection != null) {
            connection.disconnect();
        }
    }

    @Override
    public void onRejected() {
        // A task the pool refused never ran, so the callback still gets the code-0 answer instead
        // of nothing.
        onResponse(new HttpResponse(0, null));
    }

    @Override
    public void onFailure(Throwable throwable) {
        onResponse(new HttpResponse(0, null));
    }
}
