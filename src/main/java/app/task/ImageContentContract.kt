package app.task

/** Picks an image from the system photo picker (launched with a PickVisualMediaRequest); gives its Uri. */
typealias ImageContentContract = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
