// Stand-in for a server-driven UI library (not served by any registry): its layout model types that the helpers read.
package j6

/** A size unit. */
enum class y2_2 { DP, SP, PX }

/** A font weight. */
enum class FontWeight { LIGHT, REGULAR, MEDIUM, BOLD }

/** A named variable; [a] is its name. */
open class Variable(@JvmField val a: String)

/** A layout variable, by its value type; [b] is the variable itself. */
sealed class t3_2(private val variable: Variable) {
    fun b(): Variable = variable

    class a_2(variable: Variable) : t3_2(variable)
    class b_2(variable: Variable) : t3_2(variable)
    class d(variable: Variable) : t3_2(variable)
    class e_2(variable: Variable) : t3_2(variable)
    class f_2(variable: Variable) : t3_2(variable)
    class g(variable: Variable) : t3_2(variable)
    class h_2(variable: Variable) : t3_2(variable)
}
