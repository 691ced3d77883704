// Stand-in for the maker's sign-in SDK (jd.wjlogin_sdk): a refused request: reply code, message, and the sid (strVal) or token that comes with it.
package jd.wjlogin_sdk.model;

public class FailResult {
    private byte replyCode;
    private String message;
    private String strVal;
    private String token;
    private JumpResult jumpResult;

    public byte getReplyCode() {
        return replyCode;
    }

    public void setReplyCode(byte replyCode) {
        this.replyCode = replyCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStrVal() {
        return strVal;
    }

    public void setStrVal(String strVal) {
        this.strVal = strVal;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public JumpResult getJumpResult() {
        return jumpResult;
    }

    public void setJumpResult(JumpResult jumpResult) {
        this.jumpResult = jumpResult;
    }
}
