/*
 * Declares a final subclass of the imported base activity, inheriting all behaviour unchanged.
 */
package sdk.activity

import com.tool.`in`.PowerActivity

class PowerViewCacheActivity : PowerActivity()
