package com.jd.mca.components.update

/**
 * tip:检查更新回调
 */
interface UpdateCallBack {

    /**
     * 弹窗弹起
     */
    fun onShow()

    /**
     * 逻辑完成
     */
    fun onComplete()

    /**
     * 更新数据异常
     */
    fun onFail(erro : Throwable?)
}
