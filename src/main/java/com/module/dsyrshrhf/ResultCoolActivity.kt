/*
 * Acts as a pass-through screen that reads a BoostFunction and a FunctionFrom from the launching
 * intent, falling back to defaults. On resume it navigates to the BoostResultActivity route with a
 * bundle built for that function, then finishes itself. Every branch puts the same keys, with
 * KEY_IN_COOL_DOWN and key_show_interstitial_ad always true. Only the function value, the title
 * text and the number passed last to Navigator.navigate differ. onResume relies on the fields that
 * initView fills.
 */
package com.module.dsyrshrhf

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.ioaogoasdf.dhdhbxry.basic.BasicActivity
import com.module.BoostFunction
import com.module.library.constant.BoostResultActivityConstant
import com.module.library.router.Navigator

/**
 * 降温防止结果页
 */
@Route(path = "/fuctionResult/ResultCoolActivity")
class ResultCoolActivity : BasicActivity() {

    /**
     * Set by initView, which replaces a missing value with FILE_CLEAN_ALL.
     */
    private var mType: BoostFunction? = null
    private var mFromSource: BoostResultActivityConstant.FunctionFrom? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_result_cool
    }

    override fun initView() {
        // The safe cast gives null when the extra is absent or of another type, and both cases
        // fall back to FILE_CLEAN_ALL. For example, an intent with no key_type ends in the
        // FILE_CLEAN_ALL branch, which passes 1 to Navigator.navigate.
        mType = intent.getSerializableExtra("key_type") as? BoostFunction
        if (mType == null) {
            mType = BoostFunction.FILE_CLEAN_ALL
        }
        // Same handling for the source: an absent or mistyped value falls back to FROM_HOME, which
        // every branch then forwards unchanged under key_function_from.
        mFromSource = intent.getSerializableExtra("key_function_from") as? BoostResultActivityConstant.FunctionFrom
        if (mFromSource == null) {
            mFromSource = BoostResultActivityConstant.FunctionFrom.FROM_HOME
        }
    }

    override fun onResume() {
        super.onResume()
        // Picks the number passed last to Navigator.navigate. BATTERY_COOL and NOTIFICATION both
        // pass 6, BOOST passes 2, FILE_CLEAN_ALL 1, FILE_CLEAN_WECHAT 3, FILE_CLEAN_QQ 4,
        // FILE_CLEAN_SHORTVIDEO 5 and FILE_CLEAN_TB 12. A value not listed here matches no branch,
        // so no navigation happens.
        when (mType) {
            BoostFunction.BATTERY_COOL -> {
                val bundle = Bundle()
                bundle.putSerializable("key_type", BoostFunction.BATTERY_COOL)
                bundle.putSerializable("key_function_from", mFromSource)
                bundle.putBoolean("KEY_IN_COOL_DOWN", true)
                // The title is a fixed string per branch, passed under key_title for the result
                // screen.
                bundle.putString("key_title", "手机降温")
                bundle.putBoolean("key_show_interstitial_ad", true)
                Navigator.navigate(this, "/fuctionResult/BoostResultActivity", bundle, 6)
            }
            BoostFunction.BOOST -> {
                val bundle = Bundle()
                bundle.putSerializable("key_type", BoostFunction.BOOST)
                bundle.putSerializable("key_function_from", mFromSource)
                bundle.putBoolean("KEY_IN_COOL_DOWN", true)
                bundle.putString("key_title", "手机加速")
                bundle.putBoolean("key_show_interstitial_ad", true)
                Navigator.navigate(this, "/fuctionResult/BoostResultActivity", bundle, 2)
            }
            BoostFunction.FILE_CLEAN_ALL -> {
                val bundle = Bundle()
                bundle.putSerializable("key_type", BoostFunction.FILE_CLEAN_ALL)
                bundle.putSerializable("key_function_from", mFromSource)
                bundle.putBoolean("KEY_IN_COOL_DOWN", true)
                bundle.putString("key_title", "垃圾清理")
                bundle.putBoolean("key_show_interstitial_ad", true)
                Navigator.navigate(this, "/fuctionResult/BoostResultActivity", bundle, 1)
            }
            BoostFunction.FILE_CLEAN_WECHAT -> {
                val bundle = Bundle()
                bundle.putSerializable("key_type", BoostFunction.FILE_CLEAN_WECHAT)
                bundle.putSerializable("key_function_from", mFromSource)
                bundle.putBoolean("KEY_IN_COOL_DOWN", true)
                bundle.putString("key_title", "微信专清")
                bundle.putBoolean("key_show_interstitial_ad", true)
                Navigator.navigate(this, "/fuctionResult/BoostResultActivity", bundle, 3)
            }
            BoostFunction.FILE_CLEAN_QQ -> {
                val bundle = Bundle()
                bundle.putSerializable("key_type", BoostFunction.FILE_CLEAN_QQ)
                bundle.putSerializable("key_function_from", mFromSource)
                bundle.putBoolean("KEY_IN_COOL_DOWN", true)
                bundle.putString("key_title", "QQ专清")
                bundle.putBoolean("key_show_interstitial_ad", true)
                Navigator.navigate(this, "/fuctionResult/BoostResultActivity", bundle, 4)
            }
            BoostFunction.FILE_CLEAN_SHORTVIDEO -> {
                val bundle = Bundle()
                bundle.putSerializable("key_type", BoostFunction.FILE_CLEAN_SHORTVIDEO)
                bundle.putSerializable("key_function_from", mFromSource)
                bundle.putBoolean("KEY_IN_COOL_DOWN", true)
                bundle.putString("key_title", "抖音专清")
                bundle.putBoolean("key_show_interstitial_ad", true)
                Navigator.navigate(this, "/fuctionResult/BoostResultActivity", bundle, 5)
            }
            BoostFunction.FILE_CLEAN_TB -> {
                val bundle = Bundle()
                bundle.putSerializable("key_type", BoostFunction.FILE_CLEAN_TB)
                bundle.putSerializable("key_function_from", mFromSource)
                bundle.putBoolean("KEY_IN_COOL_DOWN", true)
                bundle.putString("key_title", "淘宝专清")
                bundle.putBoolean("key_show_interstitial_ad", true)
                Navigator.navigate(this, "/fuctionResult/BoostResultActivity", bundle, 12)
            }
            BoostFunction.NOTIFICATION -> {
                val bundle = Bundle()
                bundle.putSerializable("key_type", BoostFunction.NOTIFICATION)
                bundle.putSerializable("key_function_from", mFromSource)
                bundle.putBoolean("KEY_IN_COOL_DOWN", true)
                bundle.putString("key_title", "通知专清")
                bundle.putBoolean("key_show_interstitial_ad", true)
                Navigator.navigate(this, "/fuctionResult/BoostResultActivity", bundle, 6)
            }
        }
        // Runs after whichever branch ran, and also when none matched, so this screen never stays
        // open after a resume.
        finish()
    }

}
