package com.jd.un.push.fcm.constant;

/**
 * Commands of the push protocol. The client sends the odd ones (register token 1001, bind
 * 1003, unbind 1005, open 1007, remove token 1009, arrived 2122); the server answers each with
 * the next number.
 */
public class Command {
    public static boolean isValidRecCommand(short command) {
        switch (command) {
            case 1002:
            case 1004:
            case 1006:
            case 1008:
            case 1010:
            case 2123:
                return true;
            default:
                return false;
        }
    }
}
