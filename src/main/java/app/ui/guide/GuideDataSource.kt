package app.ui.guide

/**
 * What the sub-guide page shows (SubGuideContent): the name, the image paths, the audio file id
 * with the description, the guide id, and whether the guide is downloaded.
 */
interface GuideDataSource {
    val name: String
    val displayNames: List<String>
    val count: Int?
    val description: String?
    val position: Int
    val isSeen: Boolean
}
