/*
 * Three drawing helpers. One builds a back-arrow vector icon on first use and keeps it in a static
 * cache. One draws a painter's cluster or fallback content, optionally inside a saved layer with a
 * shadow. The third picks the larger or smaller of the two axis ratios between a source and a
 * view.
 */
package app.image.source;

import graphics.ClusterKeys;
import graphics.RangeStartExpression;
import graphics.SettingsService;
import graphics.ThemeColors;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.PathBuilder;
import vector.VectorDefaults;
import geometry.Colors;
import geometry.ShadowBrush;
import utils.ComposeUtils;
import offset.OffsetFactory;
import units.FloatUnpacker;
import drawing.DrawHelpers;
import kotlin.NoWhenBranchMatchedException;
import text.GlyphRegistry;
import text.PreferenceRepository;

public final class PainterHelper {
    private static ImageVector arrowBackCache;

    // built once, then served from the cache
    public static ImageVector getArrowBackIcon() {
        ImageVector cached = arrowBackCache;
        if (cached != null) {
            return cached;
        }
        vector.IconBuilder builder = new vector.IconBuilder("Filled.ArrowBack");
        int defaultFillType = VectorDefaults.defaultFillType;
        SettingsService painter = new SettingsService(ThemeColors.getAccent());
        PathBuilder path = new PathBuilder(0);
        // Traced from (20,11): left to (7.83,11), up-right to (13.42,5.41), to (12,4), down-left
        // to (4,12), down-right to (12,20), to (13.41,18.59), back to (7.83,13), right to (20,13),
        // then up to (20,11), where close ends the shape.
        path.moveTo(20.0f, 11.0f);
        path.horizontalLineTo(7.83f);
        path.relativeLineTo(5.59f, -5.59f);
        path.lineTo(12.0f, 4.0f);
        path.relativeLineTo(-8.0f, 8.0f);
        path.relativeLineTo(8.0f, 8.0f);
        path.relativeLineTo(1.41f, -1.41f);
        path.lineTo(7.83f, 13.0f);
        path.horizontalLineTo(20.0f);
        path.relativeVerticalLineTo(-2.0f);
        path.close();
        vector.IconBuilder.addPath(
                builder,
                path.getNodes(),
                painter);
        ImageVector built = builder.build();
        arrowBackCache = built;
        return built;
    }

    public static void drawPainter(
            RangeStartExpression scope,
            GlyphRegistry painter
    ) {
        // A layer is made only when the painter asks for one and its info type is not 3; the flag
        // is kept so the finally block restores exactly when save ran.
        boolean makeLayer = painter.needsLayer()
                && painter.getInfo().getType() != 3;
        if (makeLayer) {
            // The packed offset carries both values in one long. Width is the float whose bits are
            // its upper 32 bits, and height is unpacked from the same long.
            float width = Float.intBitsToFloat((int) (painter.getOffset() >> 32));
            float height = FloatUnpacker.unpackFloat(painter.getOffset());
            ShadowBrush brush = ComposeUtils.getShadow(
                    Colors.getShadow(),
                    OffsetFactory.of(width, height));
            scope.save();
            scope.drawShadow(brush, 1);
        }
        // Drawing sits in try/finally so a throw from either branch still restores the saved layer
        // and leaves the scope balanced.
        try {
            ClusterKeys clusters = painter.getInfo()
                    .getSpec()
                    .getClusterKeys();
            // Cluster keys present means a cluster draw through the repository helper; otherwise
            // the repository's fallback is drawn, both using the spec's scale mode and layout.
            if (clusters != null) {
                PreferenceRepository repo = painter.getRepository();
                DrawHelpers.drawCluster(
                        repo,
                        scope,
                        clusters,
                        painter.getInfo().getSpec().getAlpha(),
                        painter.getInfo().getSpec().getScaleMode(),
                        painter.getInfo().getSpec().getLayout());
            } else {
                painter.getRepository().drawFallback(
                        scope,
                        painter.getInfo().getSpec().getFallback(),
                        painter.getInfo().getSpec().getScaleMode(),
                        painter.getInfo().getSpec().getLayout());
            }
        } finally {
            if (makeLayer) {
                scope.restore();
            }
        }
    }

    /**
     * Scale factor from a source size to a view size.
     * Mode 1 scales so the view is fully covered, mode 2 so the whole
     * source fits inside the view.
     */
    public static double computeScale(
            int srcWidth,
            int srcHeight,
            int viewWidth,
            int viewHeight,
            int mode
    ) {
        // Ratios are taken before the mode check; with a zero source side the double division
        // gives Infinity, or NaN when the view side is also zero, instead of throwing.
        double scaleX = viewWidth / (double) srcWidth;
        double scaleY = viewHeight / (double) srcHeight;
        if (mode == 0) {
            throw new NullPointerException();
        }
        // Example: source 200x100 into view 100x100 gives scaleX 0.5 and scaleY 1.0, so mode 1
        // returns 1.0 and mode 2 returns 0.5. Mode 0 throws NullPointerException, and any other
        // value throws NoWhenBranchMatchedException.
        switch (mode) {
            case 1:
                return Math.max(scaleX, scaleY);
            case 2:
                return Math.min(scaleX, scaleY);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
