/*
 * Sealed set of two singleton actions, so a when over them needs no else.
 */
package ai.raltelio.dearmate.view.mate

sealed interface MateDetailAction{
    object FirstAction : MateDetailAction
    object SecondAction : MateDetailAction

}
