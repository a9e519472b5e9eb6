package q;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Compose foundation's BoxScopeInstance under its R8 name: a is the instance, c(modifier, alignment) its align. */
public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }

    public Modifier c(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
