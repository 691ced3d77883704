// Stand-in for the maker's captcha SDK (com.jd.verify): a passed check, with its verify token (vt).
package com.jd.verify.model;

public class IninVerifyInfo {
    private final String vt;

    public IninVerifyInfo(String vt) {
        this.vt = vt;
    }

    public String getVt() {
        return vt;
    }
}
