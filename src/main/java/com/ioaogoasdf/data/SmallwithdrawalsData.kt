/*
 * Wraps SmallwithdrawalsResp, an AmountType whose needSignDay is always 0, so no sign-in streak is
 * needed.
 */
package com.ioaogoasdf.data

class SmallwithdrawalsData {
    /** The small withdrawal offered ahead of the other amounts. */
    class SmallwithdrawalsResp(amount: Float = 0f, coinAmount: Int = 0, times: Int = 0) :
        AmountType(amount, 0, coinAmount, times)
}
