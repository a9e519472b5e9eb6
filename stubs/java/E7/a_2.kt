// Stand-in for a server-driven UI library (not served by any registry): its view visitor.
package E7

import android.view.View

/** Visits the library's views; each kind falls back to [d0] unless overridden. */
open class a_2 {
    open fun d0(view: View) {}
    open fun e0(view: e6.x_2) = d0(view)
    open fun f0(view: z5.d) = d0(view)
    open fun g0(view: z5.e_2) = d0(view)
    open fun h0(view: z5.f_2) = d0(view)
    open fun i0(view: z5.g) = d0(view)
    open fun j0(view: z5.i_2) = d0(view)
    open fun k0(view: z5.j_2) = d0(view)
    open fun l0(view: z5.k_2) = d0(view)
    open fun m0(view: z5.l_2) = d0(view)
    open fun n0(view: z5.m_2) = d0(view)
    open fun o0(view: z5.n_2) = d0(view)
    open fun p0(view: z5.o_2) = d0(view)
    open fun q0(view: z5.p_2) = d0(view)
    open fun r0(view: z5.q_2) = d0(view)
    open fun s0(view: z5.r_2) = d0(view)
    open fun t0(view: z5.s_2) = d0(view)
}
