/*
 * Frames requests for the push server socket, then reads and dispatches the server's replies. Each
 * packet has a 2-byte total length that counts itself and the command, then a 2-byte command, then
 * an optional body encrypted by SecurityUtil. sendMsgToJdPush builds and writes one packet.
 * readMsgFromServer reads one packet back, decrypts it, and passes its body together with the sent
 * request's body to a JDPushMsgParse handler chosen by the reply command. Callers pass the same
 * Socket and the request MessagePage, so the handlers can match each reply with its request.
 */
package com.jd.un.push.fcm.connect;

import android.content.Context;
import android.text.TextUtils;

import com.jd.un.push.fcm.constant.Command;
import com.jd.un.push.fcm.datahandle.JDPushMsgParse;
import com.jd.un.push.fcm.entity.MessagePage;
import com.jd.un.push.fcm.util.DateUtils;
import com.jd.un.push.fcm.util.NumberUtil;
import com.jd.un.push.fcm.util.SecurityUtil;
import com.jd.un.push.fcm.util.SendBroadcastUtil;
import com.jd.un.push.fcm.util.logs.Log;
import com.jd.un.push.fcm.util.logs.LogImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;

public class TcpDistributeManagement {

    private static final String TAG = "TcpDistributeManagement";

    /**
     * Returns without writing when the context or message is null.
     */
    public static void sendMsgToJdPush(Context context, MessagePage messagePage, Socket mSocket) throws Exception {
        if (context == null) {
            return;
        }

        if (messagePage == null) {
            return;
        }

        OutputStream out = null;
        byte[] totalByte = null;

        // If the output stream cannot be obtained, the error is printed and the packet is still
        // built and logged, but not written.
        try {
            out = mSocket.getOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 包结构：2字节长度 + 2字节命令字 + 加密后的消息体
        if (!TextUtils.isEmpty(messagePage.getMsgBody())) {
            // Example: a body that encrypts to 12 bytes gives a length field of 16 and a 16-byte
            // packet, with the length at offset 0, the command at 2 and the ciphertext from 4. The
            // sum is cast to short, so the field stays positive only for ciphertext up to 32763
            // bytes.
            byte[] header = NumberUtil.get2ByteArray((short)(SecurityUtil.encrypt(messagePage.getMsgBody()).length + 4));
            byte[] command = NumberUtil.get2ByteArray(messagePage.getCommand());
            byte[] msg = SecurityUtil.encrypt(messagePage.getMsgBody());
            totalByte = new byte[msg.length + 4];
            System.arraycopy(header, 0, totalByte, 0, header.length);
            System.arraycopy(command, 0, totalByte, 2, command.length);
            System.arraycopy(msg, 0, totalByte, 4, msg
                    .length);
        } else {
            // A null or empty body sends a header-only packet of 4 bytes, whose length field is 4.
            byte[] header = NumberUtil.get2ByteArray((short) 4);
            byte[] command = NumberUtil.get2ByteArray(messagePage.getCommand());
            totalByte = new byte[4];
            System.arraycopy(header, 0, totalByte, 0, header.length);
            System.arraycopy(command, 0, totalByte, 2, command.length);
        }

        if (out != null) {
            out.write(totalByte);
            out.flush();
        }
        LogImpl.getInstance().e("===", "total:" + totalByte);
        LogImpl.getInstance().e("===", "发送请求 command：%s,data：%s，time：%s", messagePage.getCommand(), messagePage.getMsgBody(),
                DateUtils.currentTime());
        SendBroadcastUtil.sendDebugLogToBroadcast(context.getApplicationContext(), 7,
                "发送消息-->command:" + messagePage.getCommand() + "\n msg:" + messagePage.getMsgBody());
    }

    public static void readMsgFromServer(Context context, Socket mSocket, int deviceType, String clientId, MessagePage sendMessagePage) throws IOException {
        Log logUtil = LogImpl.getInstance();
        JDPushMsgParse jdPushMsgParse = JDPushMsgParse.getInstance();
        if (mSocket == null) {
            return;
        }

        // Reads exactly one packet per call and blocks on the stream until its bytes arrive.
        InputStream inputStream = mSocket.getInputStream();
        byte[] header = new byte[2];

        //1、先拿头，2字节表示包长度
        int headerRead = 0;
        // read may return fewer bytes than asked, so the loop runs until both length bytes are in;
        // end of stream before that returns without dispatching anything.
        while (headerRead < 2) {
            int len = inputStream.read(header, headerRead, 2 - headerRead);
            if (len == -1) {
                return;
            }
            headerRead += len;
        }

        NumberUtil.getShortArray(header);

        MessagePage messagePage = new MessagePage();
        //2、拿command命令字
        messagePage.setCommand(readCommandType(inputStream));

        //3、根据头中声明的长度拿body
        byte[] body = readData(inputStream, header);
        // A null body is accepted only when the length field is 4 or less, which is a header-only
        // packet. Example: a field of 20 with the stream ending after 10 body bytes throws
        // IOException.
        if (body == null && NumberUtil.getShortArray(header) > 4) {
            throw new IOException("message body not received");
        }
        messagePage.setMsgBody(SecurityUtil.decrypt(body));
        SendBroadcastUtil.sendDebugLogToBroadcast(context.getApplicationContext(), 7,
                "收到消息-->command:" + messagePage.getCommand() + "\n msg:" + messagePage.getMsgBody());
        LogImpl.getInstance().e("===", "收到返回 command：%s，data：%s ，time：%s", messagePage.getCommand(), messagePage.getMsgBody(), DateUtils.currentTime());
        // Only commands that Command accepts are dispatched. The handlers get the request body
        // that was sent and the decrypted reply body; 1008 and 2123 share one handler, and 1010
        // uses neither the context nor the client id.
        if (Command.isValidRecCommand(messagePage.getCommand())) {
            switch (messagePage.getCommand()) {
                case 1002://注册dt
                    jdPushMsgParse.doAfterRegisterDT(context, deviceType, sendMessagePage.getMsgBody(),
                            messagePage.getMsgBody(), clientId);
                    break;
                case 1004: //绑定 clientid
                    jdPushMsgParse.doAfterBindClient(context, deviceType, sendMessagePage.getMsgBody(),
                            messagePage.getMsgBody(), clientId);
                    break;
                case 1006:// 解绑clientid
                    jdPushMsgParse.doAfterUnBindClientId(context, deviceType, sendMessagePage.getMsgBody(), messagePage.getMsgBody(), clientId);
                    break;

                case 1010:// 取消注册dt
                    jdPushMsgParse.doAfterUnBindDT(sendMessagePage.getMsgBody(), messagePage.getMsgBody());
                    break;
                case 1008://消息打开
                case 2123:
                    jdPushMsgParse.doAfterOpenMessage(context, deviceType, sendMessagePage.getMsgBody(), messagePage.getMsgBody
                            (), clientId);
                    break;
                default:
                    break;
            }
        } else {
            logUtil.e(TAG, "command 无效,不合法的命令");
        }
    }

    /**
     * An IOException is printed and the buffer is converted as it stands; end of stream throws
     * IllegalStateException, which this method does not catch.
     */
    private static short readCommandType(InputStream inputStream) {
        byte[] commandBytes = new byte[2];
        try {
            int r = 0;
            while (r < 2) {
                int len = inputStream.read(commandBytes, r, 2 - r);
                if (len < 0) {
                    throw new IllegalStateException("end of stream while reading command");
                }
                r += len;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return NumberUtil.getShortArray(commandBytes);
    }

    private static byte[] readData(InputStream inputStream, byte[] header) {
        try {

            // 包长度减去长度和命令字的4字节
            short length = (short)(NumberUtil.getShortArray(header) - 4);
            if (length <= 0) {
                return null;
            }

            byte[] total = new byte[length];
            int r = 0;
            // Loops because read may return fewer bytes than asked. End of stream before the
            // declared length returns null, as does any exception after it is logged.
            while (r < length) {
                int len = inputStream.read(total, r, (int)length - r);
                if (len < 0) {
                    return null;
                }
                r += len;
            }
            return total;

        } catch (UnsupportedEncodingException e) {
            LogImpl.getInstance().e(TAG, e.toString());
        } catch (Exception e) {
            LogImpl.getInstance().e(TAG, e.toString());
        }
        return null;
    }

}
