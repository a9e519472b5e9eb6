/*
 * Serves a fixed voice list, parsed once from embedded JSON, and matches it against the voice id
 * stored in preferences. selectVoiceForLanguage writes a default id only while the saved id is 0,
 * and selectedVoice resolves the saved id against the list.
 */
package app.service

import app.archive.PreferenceRepository
import app.model.Voice
import kotlinx.serialization.json.Json

class VoiceRepository constructor(
    private val preferenceRepository: PreferenceRepository
) {
    private var voices: List<Voice>? = null
    val savedVoiceId: Int
        get() = preferenceRepository.getCurrentVoiceId()

    private fun loadVoices(): List<Voice> {
        if (voices == null) {
            val json =
                Json {
                    ignoreUnknownKeys = true
                }
            // The list has three entries with ids 1 to 3: two ru voices, the first marked default,
            // and one en voice, also marked default.
            voices = json.decodeFromString<List<Voice>>(
                "[{\"id\":1,\"name\":\"\u041e\u043a\u0441\u0430\u043d\u0430\",\"voiceIdentifier\":\"oksana\",\"language\":\"ru\",\"isHuman\":false,\"isDefault\":true},{\"id\":2,\"name\":\"\u0424\u0438\u043b\u0438\u043f\",\"voiceIdentifier\":\"filipp\",\"language\":\"ru\",\"isHuman\":false,\"isDefault\":false},{\"id\":3,\"name\":\"Jane\",\"voiceIdentifier\":\"jane\",\"language\":\"en\",\"isHuman\":false,\"isDefault\":true}]"
            )
        }

        return voices ?: emptyList()
    }

    var selectedVoice: Voice? = null
        get() {
            // Only a found voice is cached; with no match, such as saved id 0, the field stays
            // null and each read searches again.
            if (field == null) {
                field = loadVoices().firstOrNull { it.id == savedVoiceId }
            }
            return field
        }

    fun selectVoiceForLanguage(lang: String) {
        try {
            if (savedVoiceId == 0) {
                // first throws NoSuchElementException when nothing matches; lang en finds id 3 and
                // saves it, and ru finds id 1.
                loadVoices().first { it.isDefault && it.language == lang }
                    .apply {
                        preferenceRepository.saveCurrentVoiceIdAndForget(id)
                    }
            }
        } catch (_: Exception) {
            // No default voice for this language: keep the saved one.
        }
    }

    /**
     * The property accessors already compile to getSavedVoiceId and getSelectedVoice, so these
     * functions take other JVM names to avoid signature clashes.
     */
    @JvmName("savedVoiceIdValue")
    fun getSavedVoiceId(): Int = savedVoiceId

    @JvmName("selectedVoiceValue")
    fun getSelectedVoice(): Voice? = selectedVoice
}
