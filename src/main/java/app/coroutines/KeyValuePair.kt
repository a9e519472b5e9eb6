package app.coroutines

/** A key with its value. */
class KeyValuePair<K, V>(val key: K, val value: V)
