/*
 * Packs the function, its source and its name as the title into a bundle, then routes to the
 * result page.
 */
package com.module.function

import android.app.Activity
import android.os.Bundle
import com.module.BoostFunction
import com.module.library.constant.BoostResultActivityConstant
import com.module.library.router.Navigator

/**
 * Starts a function. The functions' own work screens are not part of this app, so it opens the
 * function's result page.
 */
object FunctionLauncher {
    fun startFunction(activity: Activity, function: BoostFunction, from: BoostResultActivityConstant.FunctionFrom) {
        val bundle = Bundle()
        // Passed as Serializable; BoostFunction.readResolve gives the receiver the shared
        // instance.
        bundle.putSerializable("key_type", function)
        bundle.putSerializable("key_function_from", from)
        bundle.putString("key_title", function.functionName)
        // A negative request code makes startActivityForResult act like startActivity, so no
        // result comes back.
        Navigator.navigate(activity, "/fuctionResult/BoostResultActivity", bundle, -1)
    }
}
