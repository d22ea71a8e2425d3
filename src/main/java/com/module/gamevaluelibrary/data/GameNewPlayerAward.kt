/*
 * Declares nested Award and AwardX types that hold no fields or behaviour.
 */
package com.module.gamevaluelibrary.data

/** A new player's awards over the first three days. */
class GameNewPlayerAward {
    class Award {
        class AwardX
    }
}
