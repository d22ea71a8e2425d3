// Stand-in for the ad network's placement types (the network can't be had here).
package com.adunit.config

enum class GameType {
    NATIVE_COOL, NATIVE_RESULT, INSERT_RESULT
}
