package o7

/** A one-argument function (kotlin's Function1) as Java code implements and calls it. */
interface l_2 : (Any?) -> Any?
