/*
 * Runs numbered one-time data migrations, each skipped once the stored migration number reaches
 * its version. perform1Migration copies the downloaded routes, guides and map flags, plus the
 * default category ids, from CachedDataPrefs into the preference repository.
 */
package app.service

import app.archive.GuideLoader
import app.archive.PreferenceRepository
import app.download.BackgroundManager

class MigrationService(
    val preferenceRepository: PreferenceRepository,
    private val appContext: AppContext,
    private val guideRepository: GuideLoader,
    private val backgroundManager: BackgroundManager,
    private val settingsService: CachedDataPrefs
) {

    // update migrationVersion property to represent the last successfully performed migration
    private suspend fun performMigration(migrationVersion: Int, migrationCode: suspend () -> Unit) {
        if (preferenceRepository.migrationNumber >= migrationVersion) return

        migrationCode.invoke()
        // Saved only after migrationCode returns, so a migration that throws runs again next time.
        preferenceRepository.saveMigrationNumber(migrationVersion)
    }

    // moves the downloaded data flags from the settings service into the preference repository
    suspend fun perform1Migration(){
        performMigration(1) {
            // return@performMigration leaves only the lambda, so number 1 is still saved; the flag
            // set at the end also keeps this body from running twice.
            if (preferenceRepository.isPersonalAdsRequired)
                return@performMigration

            if (settingsService.isDataLoaded) {
                preferenceRepository.saveDownloadedRoutes(settingsService.downloadedRoutes)
                preferenceRepository.saveDownloadedGuides(settingsService.downloadedGuides)
                preferenceRepository.saveIsMapDownloaded(settingsService.isMapLoaded)

                //load ids from default categories
                val guide = guideRepository.getGuide()
                if (guide != null && guide.categories != null && guide.categories.size > 1) {
                    val ids = guide.categories.filter { it.isDefaultGroup }.map { it.id }
                    appContext.saveCategoryIds(ids)
                }

                preferenceRepository.saveIsFirstRouteRun()
            }

            preferenceRepository.markPersonalAdsRequired()
        }
    }
}
