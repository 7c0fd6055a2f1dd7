package app.ui.base

/**
 * Key을 반환하는 객체
 */
interface Identifiable {
    /** Key */
    fun getItemKey(): Any
}
