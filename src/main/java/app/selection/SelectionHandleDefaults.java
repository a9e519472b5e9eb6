/*
 * Holds constant handle sizes, a shared n0.y_2 key for SelectionHandleInfo, and a helper that
 * derives a new packed value from a packed position.
 */
package app.selection;

public final class SelectionHandleDefaults {
    private static final float handleSize = 25;
    /**
     * Hit size is set from handleSize, so changing handleSize changes both.
     */
    private static final float handleHitSize = handleSize;

    private static final n0.y_2<SelectionHandleInfo> handleInfoKey =
        new n0.y_2<>("SelectionHandleInfo");

    // Вспомогательная функция для вычисления смещения
    public static long computeHandleOffset(long packedValue) {
        return Y3.a_2.b(S.c_2.h(packedValue), S.c_2.i(packedValue) - 1f);
    }

    public static float getHandleHitSize() {
        return handleHitSize;
    }

    public static float getHandleSize() {
        return handleSize;
    }

    public static n0.y_2<SelectionHandleInfo> getHandleInfoKey() {
        return handleInfoKey;
    }
}
