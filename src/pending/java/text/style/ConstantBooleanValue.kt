package text.style

import compose.internal.State

/**
 * Value holder for a constant boolean value.
 */
class ConstantBooleanValue(override val value: Boolean) : State<Boolean>
