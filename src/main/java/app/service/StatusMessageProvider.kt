package app.service

import app.download.model.LoadEvent

class StatusMessageProvider(
    private val resourcesProvider: ResourcesProvider
) {
    /**
     * Each text is fetched once and then reused for the life of this instance.
     */
    private var cachedSuccessText: String? = null
    private var cachedErrorText: String? = null
    private var cachedWarningText: String? = null

    /**
     * A running download (Data, Install, Map) gets the warning text, Finish the success text and
     * Error the error text.
     */
    fun getStatusText(status: LoadEvent): String {
        return when (status) {
            LoadEvent.Data, LoadEvent.Install, LoadEvent.Map -> cachedWarningText ?: resourcesProvider.getString(R.string.mapDownloadStatusWarningText).also { cachedWarningText = it }
            LoadEvent.Finish -> cachedSuccessText ?: resourcesProvider.getString(R.string.mapDownloadStatusSuccessText).also { cachedSuccessText = it }
            else -> cachedErrorText ?: resourcesProvider.getString(R.string.mapDownloadStatusErrorText).also { cachedErrorText = it }
        }
    }
}
