package model

/** The home map screen's selected marker: a map marker (app.model.VoiceConfig). */
typealias Place = app.model.VoiceConfig
