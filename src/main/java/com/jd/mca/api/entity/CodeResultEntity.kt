/*
 * Wraps a typed payload and passes error to BaseResultEntity; code_2 and msg each return the first
 * non-null of their fallback fields.
 */
package com.jd.mca.api.entity

class CodeResultEntity<out T> (
    val data:T,
    val code:Int?,//  错误code
    val message:String?, //错误说明
    val title: String?,
    val success: Boolean?,
    error: ErrorEntity?):BaseResultEntity(error) {
    // 优先取返回的code,否则取错误字段的code,都没有时为-1
    val code_2:Int
        get() = code ?: error?.code ?: -1
    // 获取错误信息优先取后端返回字段,否则取错误字段
    val msg:String?
        get() = message ?: error?.title ?: title
}
