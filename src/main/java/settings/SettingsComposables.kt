/*
 * Builds the settings screen in Jetpack Compose. settingsEntry gets a SettingsViewModel from Hilt,
 * settingsBody reads its current values and method references, and settingsContent lays out a
 * title bar, a logo header, a scrollable list of action rows and a version line. Data flows down
 * as plain parameters and back up as callbacks, so settingsContent has no dependency on the view
 * model. Each list entry is drawn by settingsRow. The download flag and progress are passed to
 * ForegroundServiceBase at the end of the layout.
 */
package settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.quavimex.cleverguide.R
import com.quavimex.cleverguide.ui.other.settings.SettingsViewModel
import dialogs.ForegroundServiceBase
import app.popup.PopupIcon
import icons.PopupIconView
import app.popup.PopupIcons
import theme.DividerColor
import theme.LocalAppDimensions

object SettingsComposables {
    /**
     * Draws one tappable row: a leading icon, a label, an optional trailing arrow, then a 0.5dp
     * divider. The clickable modifier sits on the outer Column, so a tap on the divider strip also
     * triggers action.
     */
    @Composable
    fun settingsRow(text: String, icon: PopupIcon, action: () -> Unit, showArrow: Boolean = false) {
        val dimensions = LocalAppDimensions.current

        Column(
            modifier = Modifier
                    .wrapContentHeight()
                    .clickable { action() }
        ) {
            // Row padding comes from the current LocalAppDimensions, so row spacing follows the
            // active dimension set rather than a fixed value.
            Row(modifier = Modifier.padding(dimensions.getRowPadding())) {
                PopupIconView(
                    icon = icon,
                    modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
                    size = 24.dp,
                    tint = MaterialTheme.colors.onPrimary
                )

                // weight(1f) gives the label all width left after the icons, which pushes the
                // optional arrow to the far end of the row.
                Text(
                    text = text,
                    modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                            .weight(1f),
                    fontSize = 14.sp
                )

                // showArrow defaults to false. In settingsContent only the offline maps row passes
                // a value, its offlineMapsEnabled flag. For example, with offline maps enabled,
                // that row gets the arrow and the rate and contact rows never do.
                if (showArrow) {
                    PopupIconView(
                        icon = PopupIcons.getArrowIcon(),
                        modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
                        size = 24.dp,
                        tint = MaterialTheme.colors.onBackground
                    )
                }
            }
            // Separator line below each row
            Spacer(
                modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(DividerColor)
            )
        }
    }

    /**
     * Hilt-backed entry point. Splitting it from settingsBody lets the same body run with any
     * SettingsViewModel instance passed in directly.
     */
    @Composable
    fun settingsEntry() {
        val model: SettingsViewModel = hiltViewModel()
        settingsBody(model)
    }

    @Composable
    fun settingsBody(model: SettingsViewModel) {
        // Each value is read once per composition and passed down unwrapped, so settingsContent
        // only ever sees plain Boolean, Float and String values.
        val offlineMapsEnabled = model.getOfflineMapsEnabled().value
        val inProgress = model.getDownloadInProgress().value
        val downloadProgress = model.getDownloadProgress().value
        val version = model.getDeviceInfo()

        // Method references such as model::downloadMap are bound to this model instance, so row
        // taps and the back button call straight into the view model.
        settingsContent(
                offlineMapsEnabled = offlineMapsEnabled,
                downloadInProgress = inProgress,
                downloadProgress = downloadProgress,
                version = version,
                downloadMap = model::downloadMap,
                contactUs = model::contactUs,
                rateTheApp = model::rateTheApp,
                onBackClicked = model::goBack
        )
    }

    /**
     * Stateless layout of the whole screen. Every input arrives as a parameter, so it can be
     * composed without a view model.
     */
    @Composable
    fun settingsContent(
            offlineMapsEnabled: Boolean,
            downloadInProgress: Boolean,
            downloadProgress: Float,
            version: String,
            downloadMap: () -> Unit,
            contactUs: () -> Unit,
            rateTheApp: () -> Unit,
            onBackClicked: () -> Unit
    ) {
        val dimensions = LocalAppDimensions.current
        // statusBarsPadding keeps the title bar below the system status bar, while the primary
        // background fills the whole screen.
        Column(modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize()
                .background(MaterialTheme.colors.primary)) {
            TitleBar.titleBar(stringResource(R.string.settings), onBackClicked)
            // Stacks the header, the list and the version text. In the header row, background
            // comes before padding and height, so the coloured band also covers the padding. Its
            // content area is 130dp tall, plus the medium padding above and below.
            Column {
                // Header with logo and title
                Row(modifier = Modifier
                        .background(DividerColor, RectangleShape)
                        .padding(dimensions.getPaddingMedium())
                        .height(130.dp)
                        .fillMaxWidth()) {
                    // FillHeight scales the logo to fill its 125dp-tall box, which fits inside the
                    // 130dp content height, and the logo is centred vertically.
                    Image(
                        painter = painterResource(R.drawable.logo),
                        contentDescription = null,
                        contentScale = ContentScale.FillHeight,
                        modifier = Modifier
                                .padding(start = dimensions.getLogoPadding(), end = dimensions.getPaddingMedium())
                                .size(80.dp, 125.dp)
                                .align(Alignment.CenterVertically)
                    )
                    Text(
                        text = stringResource(R.string.app_title),
                        fontSize = 32.sp,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }

                // weight(1f) gives the scrolling list all the height left after the header and the
                // version text, so the version line stays at the bottom. navigationBarsPadding
                // comes after verticalScroll, so the inset is added inside the scrolled content.
                Column(modifier = Modifier
                        .weight(1f).fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .background(MaterialTheme.colors.primary)
                        .navigationBarsPadding()) {
                    // Rows appear in this order: offline maps, rate the app, contact us. Each row
                    // passes its callback through unchanged.
                    settingsRow(
                        stringResource(R.string.offline_maps),
                        PopupIcons.getDownloadIcon(),
                            downloadMap,
                            offlineMapsEnabled
                    )

                    settingsRow(
                        stringResource(R.string.rate_the_app),
                        PopupIcons.getRateIcon(),
                            rateTheApp
                    )

                    settingsRow(
                            stringResource(R.string.contact_us),
                            PopupIcons.getContactIcon(),
                            contactUs
                    )
                }
                // The string from getDeviceInfo is shown as-is, outside the scrolling area.
                Text(
                    text = version,
                    modifier = Modifier.padding(dimensions.getPaddingMedium())
                )
            }
            // Download progress dialog
            ForegroundServiceBase.show(downloadInProgress, stringResource(R.string.download_offline_maps), downloadProgress)
        }
    }
}
