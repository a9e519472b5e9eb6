/*
 * Each method hands out one of ComposeUiNode.Companion's functions, cast to raw Object-typed
 * Function0 or Function2 so that Java callers can pass them to Composer node calls without naming
 * the node type. The constructor function makes a new layout node, and each setter takes a node
 * and a value and applies that value to the node, as ModifierMaterializer does with setModifier
 * through update.
 */
package j0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose UI's layout-node factory and node setters (ComposeUiNode, published for inlined layouts
 * only), for the decompiled Composer-level screens that emit their layout nodes themselves.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UiNodes {
    // The class only holds statics, so it is never instantiated.
    private UiNodes() {
    }

    public static Function0<Object> constructor() {
        return (Function0) ComposeUiNode.Companion.getConstructor();
    }

    public static Function2<Object, Object, Unit> setMeasurePolicy() {
        return (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public static Function2<Object, Object, Unit> setResolvedCompositionLocals() {
        return (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    public static Function2<Object, Object, Unit> setDensity() {
        return (Function2) ComposeUiNode.Companion.getSetDensity();
    }

    public static Function2<Object, Object, Unit> setLayoutDirection() {
        return (Function2) ComposeUiNode.Companion.getSetLayoutDirection();
    }

    public static Function2<Object, Object, Unit> setViewConfiguration() {
        return (Function2) ComposeUiNode.Companion.getSetViewConfiguration();
    }

    public static Function2<Object, Object, Unit> setCompositeKeyHash() {
        return (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    public static Function2<Object, Object, Unit> setModifier() {
        // The unchecked cast drops the typed receiver, so a node or value of the wrong type fails
        // only when the function runs.
        return (Function2) ComposeUiNode.Companion.getSetModifier();
    }
}
