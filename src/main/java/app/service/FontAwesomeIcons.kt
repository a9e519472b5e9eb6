package app.service

/** The Font Awesome name-to-glyph map (IconModuleService) under the name the DI builds it by. */
typealias FontAwesomeIcons = IconModuleService
