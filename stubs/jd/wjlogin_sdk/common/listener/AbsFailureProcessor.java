// Stand-in for the maker's sign-in SDK (jd.wjlogin_sdk): handler of a refused sign-in.
package jd.wjlogin_sdk.common.listener;

import jd.wjlogin_sdk.model.FailResult;

public abstract class AbsFailureProcessor {
    public abstract void onCommonHandler(FailResult failResult);

    public abstract void accountNotExist(FailResult failResult);
}
