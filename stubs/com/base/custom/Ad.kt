// Stand-in for the ad network's ad and ad size (the network can't be had here).
package com.base.custom

class Ad {
    fun destroy() {
    }
}

class AdSize(val width: Int, val height: Int)
