/*
 * Saves the given duration, in milliseconds, as the guide's total length when execute runs.
 */
package app.service

class GuideTotalLengthJob(
    private val repository: RemoteDataManager,
    private val durationMillis: Long
) {
    suspend fun execute() {
        repository.preferenceRepository.setGuideTotalLength(durationMillis)
    }
}
