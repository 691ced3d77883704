/*
 * Shows the points rules text passed in the "TAG_DATA" intent extra below a titled header bar. It
 * closes itself when that extra is missing or empty.
 */
package com.jd.mca.points

import android.text.TextUtils
import android.widget.TextView
import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityPointRulesBinding
import com.jd.mca.widget.JDTitleView

class PointRulesActivity : BaseActivity<ActivityPointRulesBinding>(ActivityPointRulesBinding::inflate) {
    override fun initView() {
        super.initView()
        findViewById<JDTitleView>(R.id.titleLayoutBar).initView(getString(R.string.member_home_points_rules))
        val content = intent.getStringExtra("TAG_DATA")
        // Both a null and an empty extra finish the activity, and the return skips setting the
        // text.
        if (TextUtils.isEmpty(content)) {
            finish()
            return
        }
        findViewById<TextView>(R.id.rulesContent).text = content
    }
}
