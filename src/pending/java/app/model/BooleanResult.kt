package app.model

/**
 * Holds one non-null flag. The annotation key matches the property name.
 */
data class BooleanResult(
   @uk.a_2
   @uk.c_2("result")
   val result: Boolean
)
