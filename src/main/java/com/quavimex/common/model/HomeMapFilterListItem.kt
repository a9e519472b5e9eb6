package com.quavimex.common.model

/** A row of the home map's category filter: the category's FilterOption. */
typealias HomeMapFilterListItem = app.model2.FilterOption
