/*
 * When load() runs, it stores the language given at construction as the current language.
 */
package app.service

class CurrentLangLoader internal constructor(
    private val appContext: AppContext,
    private val lang: String
) {
    suspend fun load() =
        appContext.preferenceRepository.saveCurrentLang(lang)
}
