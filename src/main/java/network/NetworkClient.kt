package network

/**
 * Type under which the app.component subcomponent hands out its storage helper.
 */
interface NetworkClient
