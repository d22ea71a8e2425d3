/*
 * Names of event parameters, each holding the string key it is stored under.
 */
package side.sdk.core

enum class EventKey(val key: String) {
    SOURCE("source"),
    INFO_VALUE("info_value"),
    TYPE("type"),
    REWARD_VALUE("reward_value")
}
