// Stand-in for the maker's sign-in SDK (jd.wjlogin_sdk): answer of a request without data.
package jd.wjlogin_sdk.common.listener;

import jd.wjlogin_sdk.model.ErrorResult;
import jd.wjlogin_sdk.model.FailResult;

public abstract class OnCommonCallback {
    public abstract void onSuccess();

    public abstract void onError(ErrorResult errorResult);

    public abstract void onFail(FailResult failResult);

    public void onFailHandleInner(FailResult failResult) {
        onFail(failResult);
    }
}
