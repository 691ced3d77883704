package com.jd.mca.api.body

//猜你喜欢
data class CommonRecommendBody(
    val page: Int,
    val rid: String?,
    val pvSid: String?,
    val ConstructorioID_client_id:String,
    val ConstructorioID_session_id:Int
)
