// Stand-in for the maker's captcha SDK (com.jd.verify): the captcha's answers.
package com.jd.verify;

import com.jd.verify.model.IninVerifyInfo;

public interface ShowCapCallback {
    void showCap();

    void onSuccess(IninVerifyInfo info);

    void onFail(String msg);

    void showButton(int type);

    void invalidSessiongId();

    void onSSLError();

    void loadFail();
}
