/*
 * Holds session state shared across the app: language, login values, region, addresses, member and
 * user data, location and click tracking. Other code reads and writes the public fields directly.
 * AppPreferences fills currentAddress from saved JSON during its init().
 */
package com.jd.mca.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jd.mca.api.entity.DeliveryAddressEntity
import com.jd.mca.api.entity.MemberInfoEntity
import com.jd.mca.api.entity.UserInfo
import com.jd.mca.settlement.model.LocationBody

class AppViewModel(application: Application) : AndroidViewModel(application) {

    var language: String? = ""             //语言
    var pin: String? = ""                  //用户的pin
    var wskey: String? = ""
    var countryCode: String? = ""          //站点对应的地区码
    var uuid: String? = ""
    var googleServiceAvailable = true      //谷歌服务是否可用

    var addressList: MutableList<DeliveryAddressEntity>? = null   //记录地址列表
    var currentAddress: DeliveryAddressEntity? = null             //记录当前地址
    var memberInfo: MemberInfoEntity? = null                      //记录会员基础信息
    var memberBannerImageUrl: String? = null                      //记录会员banner
    var isActivityDialog = false        //活动弹框是否显示
    var userInfo: UserInfo? = null      //登录用户信息
    var countryName = ""                //国家名称
    var location: LocationBody? = null  //定位信息

    var impactClickId: String? = null       //impact跟踪记录的点击id
    /**
     * Stays 0 until a click time is stored.
     */
    var impactClickTime: Long = 0      //impact跟踪记录的时间

    var regionCode: String? = null   //记录站点大区

    /**
     * Runs when the owning ViewModelStore is cleared. It nulls the identity, address, member, user
     * and region fields. It leaves googleServiceAvailable, isActivityDialog, countryName, location
     * and both impact fields as they are.
     */
    override fun onCleared() {
        super.onCleared()
        // Fields that started as empty strings read null after clearing, so readers must handle
        // null as well as empty.
        language = null
        pin = null
        wskey = null
        countryCode = null
        uuid = null
        addressList = null
        currentAddress = null
        memberInfo = null
        memberBannerImageUrl = null
        userInfo = null
        regionCode = null
    }
}
