/*
 * Base class with helpers for building login failure results. A FailResult gets a reply code and a
 * message, then a JumpResult built from optional token and URL data, and is passed to a callback.
 * handleFailure runs these last steps, taking a FailResult made by buildFailResult or filled by
 * fillFailResult.
 */
package jd.wjlogin_sdk.base;

import jd.wjlogin_sdk.common.DevelopType;
import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.data.ErrorInfo;
import jd.wjlogin_sdk.data.TokenData;
import jd.wjlogin_sdk.data.UrlData;
import jd.wjlogin_sdk.log.LogSwitch;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.JumpResult;
import jd.wjlogin_sdk.util.LanguageToast;

public class LoginBase {
	public int seq = 1;
	protected long baseTime = 0;

	protected JumpResult buildJumpResult(TokenData token, UrlData url) {
		JumpResult res = new JumpResult();
		// A null token or url leaves the matching field of the result unset.
		if (token != null) {
			res.setToken(new String(token.getToken()));// 设置token信息
		}
		// 设置url信息
		if (url != null) {
			res.setUrl(url.getUrl());
		}
		return res;
	}

	public void enableLog(boolean enable) {
		LogSwitch.setEnabled(enable);
	}

	public void setDevelop(int model) {
		DevelopType.setDebugModel(model);
	}

	protected FailResult buildFailResult() {
		FailResult fail = new FailResult();
		fail.setReplyCode((byte) -2);

		String tips = LanguageToast.getToastMsg(-102);
		fail.setMessage(tips);

		return fail;
	}

	protected void fillFailResult(FailResult fail, byte replyCode, ErrorInfo info) {
		if (null == fail) {
			return;
		}
		fail.setReplyCode(replyCode);
		if (info != null) {
			// The info's own message wins. Its fallback message is used only when that is null,
			// and with no info at all the localized text for -102 is used.
			if (null != info.getMessage()) {
				fail.setMessage(info.getMessage());
			} else {
				fail.setMessage(info.getFallbackMessage());
			}
		} else {
			String tips = LanguageToast.getToastMsg(-102);
			fail.setMessage(tips);
		}

	}

	protected void attachJumpResult(FailResult fail, JumpResult jr) {
		if (null == fail) {
			return;
		}

		fail.setJumpResult(jr);
	}

	/**
	 * The JumpResult is built even when listener is null. A null fail skips the attach step but is
	 * still passed to the listener.
	 */
	protected void handleFailure(OnCommonCallback listener, FailResult fail, TokenData token, UrlData url) {
		JumpResult jr = buildJumpResult(token, url);
		attachJumpResult(fail, jr);
		if (listener != null) {
			listener.onFailHandleInner(fail);
		}
	}

}
