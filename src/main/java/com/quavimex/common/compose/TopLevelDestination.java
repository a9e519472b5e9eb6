package com.quavimex.common.compose;

import app.animation2.MapIcons;
import icons.RoutesIcon;
import navigator.MapNavigator;
import results.ResultUtils;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Declaration order fixes ordinal() and the values() order. Each icon is created once, when the
 * enum class loads, and is then shared.
 */
public enum TopLevelDestination {
    HOME(2131820800, RoutesIcon.create()),
    ROUTES(2131820803, ResultUtils.createIcon()),
    MAP(2131820801, MapNavigator.createIcon()),
    PLACES(2131820802, MapIcons.createIcon());

    public static final Companion Companion = new Companion();
    private final ImageVector icon;
    private final int titleRes;

    public static final class Companion {
    }

    TopLevelDestination(int i, ImageVector imageVector) {
        this.titleRes = i;
        this.icon = imageVector;
    }

    public final ImageVector getIcon() {
        return this.icon;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
