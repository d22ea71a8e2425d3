/*
 * Subclasses the imported base activity as a final class that adds no members or overrides.
 */
package sdk.activity

import com.tool.`in`.BaiduActivity

class BaiduViewCacheActivity : BaiduActivity()
