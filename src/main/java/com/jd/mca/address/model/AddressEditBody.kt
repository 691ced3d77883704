/*
 * Holds the fields of an address being created or edited, and isValid decides whether they are
 * complete enough to submit. Each field defaults to an empty string or zero, except gender, which
 * starts at -1. A freshly built body therefore fails validation until the caller fills in the
 * required values. Which values are required depends on isoCode, matched against
 * DefaultNationEntity entries.
 */
package com.jd.mca.address.model

import android.content.Context
import android.text.TextUtils
import com.jd.mca.util.CommonUtil

data class AddressEditBody (
        var id :Long=0,//	地址id
        var mobile:String="" ,//	电话
        var firstName: String="",//	收件人名
        var prefix: String="",//	中间名
        var lastName: String="",//	收件人姓
        var gender :Int =-1,//	性别
        var nationCode :String="",//	国际区域编码
        var nationName:String="",//	国家
        var provinceCode: String="",//	省编码
        var provinceName:String="",//	省
        var cityCode: String="",//	市编码
        var cityName: String="",//	市
        var countyCode: String="",//	区编码
        var countyName: String="",//	区
        var otherCountyName: String="",//	区
        var townCode: String="",
        var townName: String="",
        var postalCode: String="",//	邮编数字部分
        var postalLetter: String="",//	邮编字母部分
        var houseNum: String="",//	门牌号
        var houseNumLetter: String="",//	门牌字母
        var houseNumSuffix: String="",//	门牌后缀
        var isDefault :Int = 0,//	是否默认
        var position: String="",
        var isoCode: String="",
        var gisCode: String="",
        var countryCode: String="",
        var zipCode: String="" //邮政编码

        ){
    fun isValid(context: Context):Boolean{
        // A gender of -1 is the constructor default, so an untouched body is rejected here before
        // any text is checked.
        if(gender==-1)return false
        // Blank checks use trimmed text, so a name of only spaces fails. prefix may stay empty and
        // is only screened for special characters.
        if(TextUtils.isEmpty(mobile.trim())||!CommonUtil.isPhoneValid(mobile.trim())|| TextUtils.isEmpty(firstName.trim())||TextUtils.isEmpty(lastName.trim()) || CommonUtil.checkSpecialChar(firstName) || CommonUtil.checkSpecialChar(lastName) || CommonUtil.checkSpecialChar(prefix))return false
        if(isoCode== DefaultNationEntity.Netherlands.isoCode){
            // Netherlands addresses additionally need a province name, a position and a house
            // number.
            if(TextUtils.isEmpty(provinceName.trim())  ||TextUtils.isEmpty(cityName.trim())||TextUtils.isEmpty(townName.trim())
                    ||TextUtils.isEmpty(countyName.trim())||CommonUtil.checkEmoji(townName)||CommonUtil.checkEmoji(countyName)
                    ||TextUtils.isEmpty(postalCode.trim())||TextUtils.isEmpty(zipCode.trim()) ||TextUtils.isEmpty(houseNum.trim())|| TextUtils.isEmpty(position.trim()))return false
        }else{
            if(TextUtils.isEmpty(townName.trim())
                    ||TextUtils.isEmpty(countyName.trim())
                    ||TextUtils.isEmpty(postalCode.trim())||TextUtils.isEmpty(zipCode.trim())
                    ||TextUtils.isEmpty(cityName.trim())
                    ||CommonUtil.checkEmoji(townName)||CommonUtil.checkEmoji(countyName)) return false
            // Outside the Netherlands, only these three codes require a house number. For example,
            // an isoCode matching none of them with houseNum "" still passes on to the emoji check
            // below.
            if(isoCode== DefaultNationEntity.France.isoCode||isoCode== DefaultNationEntity.Germany.isoCode||isoCode== DefaultNationEntity.Belgium.isoCode){//法国 德国 比利时 需要门牌号
                if(TextUtils.isEmpty(houseNum.trim()))
                    return false
            }
            // Emoji screening runs on the raw, untrimmed values and also covers the house number
            // and the city.
            if(CommonUtil.checkEmoji(townName)||CommonUtil.checkEmoji(houseNum)||CommonUtil.checkEmoji(cityName))return false
        }
        return true
    }
}
