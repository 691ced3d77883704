package com.jd.un.push.fcm.entity;

/**
 * One frame of the push protocol: its command and its JSON body.
 */
public class MessagePage {
    private short command;
    private String msgBody;

    public short getCommand() {
        return command;
    }

    public void setCommand(short command) {
        this.command = command;
    }

    public String getMsgBody() {
        return msgBody;
    }

    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }

    @Override
    public String toString() {
        return "MessagePage{command=" + command + ", msgBody=" + msgBody + '}';
    }
}
