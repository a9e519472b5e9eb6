/*
 * Two static one-line setters: one sets a View's next cluster-forward focus id, the other sets the
 * preferred color space on BitmapFactory decode options.
 */
package app.image.source;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.view.View;

public final class ViewBitmapHelper {
    public static void applyClusterForwardId(int clusterId, View view) {
        view.setNextClusterForwardId(clusterId);
    }

    // helper mirroring BitmapFactory.Options.inPreferredColorSpace
    public static void applyPreferredColorSpace(BitmapFactory.Options opts, ColorSpace space) {
        opts.inPreferredColorSpace = space;
    }
}
