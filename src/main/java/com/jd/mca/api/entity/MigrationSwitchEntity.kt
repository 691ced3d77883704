package com.jd.mca.api.entity

/**
 * All fields are nullable; popup and floating settings form separate groups, each with its own
 * switch and links.
 */
data class MigrationSwitchEntity(
    val popupSwitch: Boolean?, // 弹框开关
    val popupRegion: Boolean?, // 区域开关
    val popupImage: String?, // 弹框图片
    val popupDeepLink: String?, // 弹框跳转链接
    val popupDeferredDeepLink: String?, //兼渠道前链接
    val floatingSwitch: Boolean?, // 悬浮开关
    val floatingText: String?, // 悬浮文本
    val floatingButtonText: String?, // 悬浮按钮文案
    val floatingDeepLink: String?, // 悬浮跳转链接
    val floatingDeferredDeepLink: String?, //兼渠道前链接
    val joybuyH5HomeLink: String?, // main首页h5链接
    val joybuyH5RegisterLink: String?, //main跳去注册h5链接
)
