/*
 * Sealed hierarchy of three singleton events, so an exhaustive when needs no else.
 */
package ai.raltelio.dearmate.view.mate

sealed class MateDetailEvent {
    object FirstEvent : MateDetailEvent()
    object SecondEvent : MateDetailEvent()
    object ThirdEvent : MateDetailEvent()
}
