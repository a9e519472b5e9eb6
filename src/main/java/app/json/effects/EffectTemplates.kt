package app.json.effects

import app.json.templates.TemplateReader

/**
 * Entry point to the effect templates.
 */
object EffectTemplates {

    /**
     * A new reader for each request.
     */
    fun reader(): TemplateReader = TemplateReader()
}
