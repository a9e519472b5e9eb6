package model

/** The home map screen's selected marker: a map marker (app.model.MapPoint). */
typealias Place = app.model.MapPoint
