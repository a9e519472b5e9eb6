package app.ui.guide

/**
 * What the sub-guide page shows (SubGuideContent): the name, the image paths, the audio file id
 * with the description, the guide id, and whether the guide is downloaded.
 */
interface GuideDataSource {
    val name: String
    val imagePaths: List<String>
    val audioFileId: Int?
    val description: String?
    val guideId: Int
    val isDownloaded: Boolean
}
