// Stand-in for the maker's sign-in SDK (jd.wjlogin_sdk): log switch.
package jd.wjlogin_sdk.log;

public class LogSwitch {
    public static boolean enabled;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }
}
