// Stand-in for the maker's sign-in SDK (jd.wjlogin_sdk): answer of a sign-in ticket (a2) refresh.
package jd.wjlogin_sdk.common.listener;

public abstract class OnA2RefreshCallback extends OnCommonCallback {
    public abstract void onA2NoNeedRefresh();
}
