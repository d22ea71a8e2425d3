/*
 * Keeps only the digits of the id, so a2b3 gives 23. Ids with no digits, or too many digits to fit
 * an Int, give 0.
 */
package side.sdk.core

/**
 * Values read off a scene id. INFO is the number the id carries, 0 when it has none.
 */
enum class SceneValue(val mapper: (String) -> Int) {
    INFO({ sceneId -> sceneId.filter { it.isDigit() }.toIntOrNull() ?: 0 })
}
