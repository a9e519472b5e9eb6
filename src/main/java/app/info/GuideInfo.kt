package app.info

/**
 * The guide overview on the home screen's first tab: the guide's photos, its audio and its short
 * description. The screen reads them as images, icon (the audio) and label.
 */
class GuideInfo(
    val photoPaths: List<String>,
    val audioPath: Int?,
    val text: String,
) {
    val images: List<String> get() = photoPaths

    val icon: Int? get() = audioPath

    val label: String get() = text
}

/** The same state under the name the home info screen reads it by. */
typealias InfoState = GuideInfo
