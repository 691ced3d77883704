// Stand-in for the maker's sign-in SDK (jd.wjlogin_sdk): the token and page of a reply that needs a further step.
package jd.wjlogin_sdk.model;

public class JumpResult {
    private String token;
    private String url;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
