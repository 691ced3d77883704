/*
 * Stand-in for the push server the push client (com.jd.un.push.fcm) talks to over short TCP
 * connections. It reads one frame (2-byte length, 2-byte command, encrypted JSON body), keeps the
 * body, and answers the command with the next number and {"code":0}. Point the client at it with
 * the system property jdpush.server=127.0.0.1:PORT.
 */
package com.jd.un.pushserver;

import com.jd.un.push.fcm.util.NumberUtil;
import com.jd.un.push.fcm.util.SecurityUtil;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushServer {
    /** What the clients sent, as "command:body". */
    public static final List<String> received = new CopyOnWriteArrayList<>();

    /** Starts the server on 127.0.0.1 and returns the bound port; port 0 takes a free one. */
    public static int start(int port) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket s = server.accept()) {
                    answer(s);
                } catch (IOException ignored) {
                }
            }
        }, "push-server-stand-in");
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    private static void answer(Socket s) throws IOException {
        DataInputStream in = new DataInputStream(s.getInputStream());
        int length = in.readUnsignedShort();
        short command = in.readShort();
        byte[] body = new byte[length - 4];
        in.readFully(body);
        received.add(command + ":" + SecurityUtil.decrypt(body));
        byte[] reply = SecurityUtil.encrypt("{\"code\":0}");
        OutputStream out = s.getOutputStream();
        out.write(NumberUtil.get2ByteArray((short) (reply.length + 4)));
        out.write(NumberUtil.get2ByteArray((short) (command + 1)));
        out.write(reply);
        out.flush();
    }
}
