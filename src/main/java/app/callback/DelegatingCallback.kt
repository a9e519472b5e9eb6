/*
 * Routes several callback interfaces onto one stored target and casts target to whatever type each
 * call expects. Only a() reads id: 1 calls e0_2.g, and any other id calls l5_2.g.
 */
package app.callback

import app.widget.ItemListView
import com.my.target.e0_2
import com.my.target.instreamads.InstreamAd
import com.my.target.l5_2
import com.my.target.l_2
import com.my.target.m_2
import com.my.target.n2_2
import com.my.target.q_2
import com.yandex.mobile.ads.exo.offline.c_2
import com.yandex.mobile.ads.impl.fz0

// One class serves several callbacks on [target]; [id] selects which behaviour applies.
class DelegatingCallback(@JvmField val id: Int, @JvmField val target: Any?) :
    e0_2.e_2.a_2,
    l_2.b_2,
    l5_2.b_2.a_2,
    ItemListView.ItemSource,
    fz0.b_2 {

    override fun a() {
        when (this.id) {
            1 -> e0_2.g(target as e0_2?)
            else -> l5_2.g(target as l5_2?)
        }
    }

    override fun a(source: q_2?, info: m_2?) {
        InstreamAd.a(target as InstreamAd?, source as n2_2?, info)
    }

    override fun a(item: fz0?, code: Int) {
        c_2.b(
            target as c_2?,
            item,
            code
        )
    }

    /**
     * Returns target itself, so a target that is null or not a List throws.
     */
    override fun getItems(): List<*> = target as List<*>
}
