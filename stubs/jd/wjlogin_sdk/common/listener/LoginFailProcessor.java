// Stand-in for the maker's sign-in SDK (jd.wjlogin_sdk): handler of a refused password sign-in, one hook per kind of refusal.
package jd.wjlogin_sdk.common.listener;

import jd.wjlogin_sdk.model.FailResult;

public abstract class LoginFailProcessor extends AbsFailureProcessor {
    public abstract void getBackPassword(FailResult failResult);

    public abstract void handle0x6a(FailResult failResult);

    public abstract void handle0x64(FailResult failResult);

    public abstract void handle0x8(FailResult failResult);

    public abstract void handleBetween0x7bAnd0x7e(FailResult failResult);

    public abstract void handleBetween0x77And0x7a(FailResult failResult);

    public abstract void onSendMsg(FailResult failResult);
}
