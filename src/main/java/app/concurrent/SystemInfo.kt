/*
 * Caches the JVM's available processor count once, at object initialization.
 */
package app.concurrent

object SystemInfo {
    @JvmField
    val PROCESSOR_COUNT: Int = Runtime.getRuntime().availableProcessors()
}
