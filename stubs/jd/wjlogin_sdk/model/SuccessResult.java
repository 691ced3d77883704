// Stand-in for the maker's sign-in SDK (jd.wjlogin_sdk): the value a successful request hands back.
package jd.wjlogin_sdk.model;

public class SuccessResult {
    private String strVal;

    public String getStrVal() {
        return strVal;
    }

    public void setStrVal(String strVal) {
        this.strVal = strVal;
    }
}
