// Stand-in for the maker's sign-in SDK (jd.wjlogin_sdk): error text of a reply.
package jd.wjlogin_sdk.data;

public class ErrorInfo {
    private String message;
    private String fallbackMessage;

    public String getMessage() {
        return message;
    }

    public String getFallbackMessage() {
        return fallbackMessage;
    }
}
