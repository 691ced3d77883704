// Stand-in for the maker's sign-in SDK (jd.wjlogin_sdk): answer of a password sign-in; refusals go to its failure processor.
package jd.wjlogin_sdk.common.listener;

import jd.wjlogin_sdk.model.ErrorResult;
import jd.wjlogin_sdk.model.FailResult;

public abstract class OnLoginCallback {
    private final AbsFailureProcessor processor;

    public OnLoginCallback(AbsFailureProcessor processor) {
        this.processor = processor;
    }

    public abstract void onSuccess();

    public abstract void onError(ErrorResult errorResult);

    public abstract void beforeHandleResult();

    public AbsFailureProcessor getFailureProcessor() {
        return processor;
    }
}
