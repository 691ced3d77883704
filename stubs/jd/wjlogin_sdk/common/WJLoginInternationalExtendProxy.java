// Stand-in for the maker's sign-in SDK (jd.wjlogin_sdk): values the app supplies to the sign-in helper.
package jd.wjlogin_sdk.common;

public abstract class WJLoginInternationalExtendProxy {
    public abstract String getUuid();

    public abstract String getArea();

    public abstract String getDeviceFinger();

    public abstract String getJMAFinger();

    public abstract String getLanguageCode();
}
