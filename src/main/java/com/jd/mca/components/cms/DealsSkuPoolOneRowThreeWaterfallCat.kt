package com.jd.mca.components.cms

/**
 * 厅活动楼层
 * */
data class DealsSkuPoolOneRowThreeWaterfallCat(val name:String? = null,val dealsId:Long?=0,val logoUrl:String?="")
