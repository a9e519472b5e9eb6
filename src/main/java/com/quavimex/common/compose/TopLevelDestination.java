/*
 * A fixed set of four top-level destinations, each pairing a string resource id for its title with
 * a vector icon.
 */
package com.quavimex.common.compose;

import app.animation2.MapIcons;
import com.quavimex.common.R;
import icons.RoutesIcon;
import navigator.MapNavigator;
import results.ResultUtils;
import androidx.compose.ui.graphics.vector.ImageVector;

public enum TopLevelDestination {
    /**
     * Each icon is created once, when the enum class initializes, and every use of that constant
     * shares it.
     */
    HOME(R.string.home, RoutesIcon.create()),
    ROUTES(R.string.routes, ResultUtils.createIcon()),
    MAP(R.string.map, MapNavigator.createIcon()),
    PLACES(R.string.places, MapIcons.createIcon());

    /**
     * Companion has no members, so it adds no behaviour to the enum.
     */
    public static final Companion Companion = new Companion();
    private final ImageVector icon;
    private final int titleRes;

    public static final class Companion {
    }

    TopLevelDestination(int titleRes, ImageVector imageVector) {
        this.titleRes = titleRes;
        this.icon = imageVector;
    }

    public final ImageVector getIcon() {
        return this.icon;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
