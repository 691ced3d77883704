// Stand-in for the maker's sign-in SDK (jd.wjlogin_sdk): debug-mode switch.
package jd.wjlogin_sdk.common;

public class DevelopType {
    public static int debugModel;

    public static void setDebugModel(int model) {
        debugModel = model;
    }
}
