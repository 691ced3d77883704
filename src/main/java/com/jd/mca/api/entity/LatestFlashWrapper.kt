package com.jd.mca.api.entity

/**
 * 最新秒购
 * */
data class LatestFlashWrapper (
    val titleInfo: FlashTitleEntity,
    val batchInfos: List<LatestFlashEntity>
)
