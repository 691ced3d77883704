// Stand-in for the maker's sign-in SDK (jd.wjlogin_sdk): a Facebook sign-in token.
package jd.wjlogin_sdk.model;

public class FBTokenInfo {
    private String userid;
    private String token;
    private String appid;
    private String declinedPermissions;
    private String permissions;
    private int expirationDate;
    private int refreshDate;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getDeclinedPermissions() {
        return declinedPermissions;
    }

    public void setDeclinedPermissions(String declinedPermissions) {
        this.declinedPermissions = declinedPermissions;
    }

    public String getPermissions() {
        return permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public int getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(int expirationDate) {
        this.expirationDate = expirationDate;
    }

    public int getRefreshDate() {
        return refreshDate;
    }

    public void setRefreshDate(int refreshDate) {
        this.refreshDate = refreshDate;
    }
}
