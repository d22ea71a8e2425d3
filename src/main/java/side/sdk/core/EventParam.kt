/*
 * One string key and value pair for an event.
 */
package side.sdk.core

class EventParam(val key: String, val value: String)
