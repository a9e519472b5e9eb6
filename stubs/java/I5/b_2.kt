// Stand-in for a server-driven UI library (not served by any registry): the error its expression functions throw.
package I5

class b_2(message: String) : RuntimeException(message)
