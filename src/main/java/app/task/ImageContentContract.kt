package app.task

import androidx.activity.result.contract.ActivityResultContracts

/** Picks one picture with the system photo picker; the result is its Uri, or null when cancelled. */
typealias ImageContentContract = ActivityResultContracts.PickVisualMedia
