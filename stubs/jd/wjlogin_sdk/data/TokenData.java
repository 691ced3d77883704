// Stand-in for the maker's sign-in SDK (jd.wjlogin_sdk): token of a reply.
package jd.wjlogin_sdk.data;

public class TokenData {
    private byte[] token = new byte[0];

    public byte[] getToken() {
        return token;
    }
}
