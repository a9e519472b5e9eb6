package app.json.templates

/**
 * Reads effect templates from JSON.
 */
class TemplateReader
