// Stand-in for the maker's sign-in SDK (jd.wjlogin_sdk): url of a reply.
package jd.wjlogin_sdk.data;

public class UrlData {
    private String url;

    public String getUrl() {
        return url;
    }
}
