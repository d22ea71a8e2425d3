/*
 * Subclasses the imported base activity with no own members; Kotlin makes it final.
 */
package sdk.activity

import com.tool.`in`.ToolsActivity

class ToolsViewCacheActivity : ToolsActivity()
