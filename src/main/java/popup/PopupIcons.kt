package popup

// The popup icons (app.popup) under the package the dialogs import them from.

typealias PopupIcon = app.popup.PopupIcon

typealias PopupIcons = app.popup.PopupIcons
