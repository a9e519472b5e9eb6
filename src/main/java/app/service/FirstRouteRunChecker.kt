/*
 * check() saves the constructor's boolean as the map-filter-enabled preference; nothing is read
 * back.
 */
package app.service

class FirstRouteRunChecker internal constructor(private val appContext: AppContext, private val value: Boolean)
{
    suspend fun check() =
        appContext.preferenceRepository.saveMapFilterEnabled(value)
}
