/*
 * Defines a final activity subclass that inherits everything from its imported base unchanged.
 */
package sdk.activity

import com.tool.`in`.WifiActivity

class WifiViewCacheActivity : WifiActivity()
