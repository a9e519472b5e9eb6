package view.tree

import android.view.View
import androidx.collection.SparseArrayCompat
import com.quavimex.cleverguide.R
import view.host.TreeHost

/**
 * A view that is not a TreeHost gets one DefaultTreeHost, created on first call and reused.
 */
fun View.getTreeOf(): TreeHost {
    if (this is TreeHost) {
        return this
    }

    // The host is cached under key 0 of a sparse array kept in the view's tag
    var cached = getTag(R.id.sora) as? SparseArrayCompat<Any>
    if (cached == null) {
        cached = SparseArrayCompat()
        setTag(R.id.sora, cached)
    }
    return cached[0] as? TreeHost ?: DefaultTreeHost().also { cached.put(0, it) }
}
