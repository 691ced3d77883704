package com.jd.mca.landing.adapter

/**
 * 落地页模块功能
 */
enum class LandingPageModuleEnum {
    /**
     * Entries are matched against floorId in LandingAdapter.getItemViewType.
     */
    MAIN_SKU,       //主商品
    SIMILAR_PRODUCT,//相似商品
    WATERFALL,      //瀑布流
    TITLE           //标题
}
