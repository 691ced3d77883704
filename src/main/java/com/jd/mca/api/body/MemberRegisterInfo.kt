package com.jd.mca.api.body

/**
 * Member register info
 */
data class MemberRegisterInfo(
        var firstName: String ="",
        var prefix:String ="",
        var lastName: String ="" ,
        var sex:Int = 1,
        var postcodeNumber:String ="",
        var postcodeAlphabet:String ="" ,
        var firstAddress:String ="" ,
        var secondAddress:String ="",
        var thirdAddress:String ="",
        var fourthAddress:String ="",
        var houseNumber: String ="",
        var houseNumberAlphabet:String ="" ,
        var houseNumberSuffix:String="" ,
        var country: String?=null,
        var marketing:Boolean=false ,
        var referralCode:String ="",
        var mobile:String ="",
        var riskParam: JdRiskParam = JdRiskParam(),
        var searchCode:String ?= null
)
