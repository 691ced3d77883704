// Stand-in for the maker's sign-in SDK (jd.wjlogin_sdk): message texts by code.
package jd.wjlogin_sdk.util;

public class LanguageToast {
    public static String getToastMsg(int code) {
        return "Network error, please try again later (" + code + ")";
    }
}
