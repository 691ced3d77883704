/*
 * Sends one push-protocol frame per call over its own TCP connection and reads the server's answer
 * on the same socket. createSocket only queues the work on a single background thread, so it
 * returns at once. Frames go out one at a time in call order, and a slow server delays everything
 * queued behind it. Each task writes through TcpDistributeManagement.sendMsgToJdPush, reads
 * through readMsgFromServer and closes the socket in every case. Failures are logged, not reported
 * to the caller.
 */
package com.jd.un.push.fcm.connect;

import android.content.Context;
import android.text.TextUtils;

import com.jd.un.push.fcm.JDPushManager;
import com.jd.un.push.fcm.constant.Constants;
import com.jd.un.push.fcm.entity.MessagePage;
import com.jd.un.push.fcm.util.logs.LogImpl;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One short connection per request: connect, send the frame, read the answer, close. Requests run
 * in order on one thread. The server is Constants.PUSH_HOST (PUSH_HOST_PRE in the pre
 * environment), or "host:port" from the system property Constants.PUSH_SERVER_PROPERTY.
 */
public class PushShortSocket {
    private static final String TAG = "PushShortSocket";
    private static final PushShortSocket instance = new PushShortSocket();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static PushShortSocket getInstance() {
        return instance;
    }

    public void createSocket(final Context context, final MessagePage messagePage, final int deviceType, final String clientId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Socket socket = new Socket();
                try {
                    // Both the connect and each blocking read give up after 10 seconds, which
                    // bounds how long one request can hold the queue per step.
                    socket.connect(serverAddress(), 10000);
                    socket.setSoTimeout(10000);
                    TcpDistributeManagement.sendMsgToJdPush(context, messagePage, socket);
                    TcpDistributeManagement.readMsgFromServer(context, socket, deviceType, clientId, messagePage);
                } catch (Exception e) {
                    LogImpl.getInstance().e(TAG, "push server not reached: " + e);
                } finally {
                    try {
                        socket.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    private static InetSocketAddress serverAddress() {
        String server = System.getProperty(Constants.PUSH_SERVER_PROPERTY);
        if (!TextUtils.isEmpty(server)) {
            int colon = server.lastIndexOf(':');
            return new InetSocketAddress(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1)));
        }
        // Net environment 1 selects the pre host and port; any other value selects the regular
        // ones.
        boolean pre = JDPushManager.getNetEnvir() == 1;
        return new InetSocketAddress(pre ? Constants.PUSH_HOST_PRE : Constants.PUSH_HOST,
                Integer.parseInt(pre ? Constants.PUSH_PORT_PRE : Constants.PUSH_PORT));
    }
}
