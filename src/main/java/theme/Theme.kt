package theme

// Types under which the app.component subcomponent hands out its image objects.

interface MapStyle

interface UiTheme
