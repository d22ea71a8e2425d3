package side.sdk.core

/**
 * One battery reading. [percent] is how far the level moved over the [minutes] watched, and
 * [isAbnormal] says it moved too slowly while charging or too fast while draining.
 */
class BatteryInfo(
    val level: Int,
    val isCharging: Boolean,
    val isAbnormal: Boolean,
    val percent: Int,
    val minutes: Int,
    val fullChargeTime: Long,
    val remainTime: Long
)
