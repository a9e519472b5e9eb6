package com.quavimex.common.compose.components.adtokenrequestdialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.popup.PopupIcons
import com.quavimex.cleverguide.R
import com.quavimex.common.compose.ConfirmCancelDialog
import kotlinx.coroutines.launch

/**
 * The personalised-ads consent dialog: shown when the view model says (dialogVisibleState: not yet
 * allowed, and the next request date reached). Allowing stores the consent (PERSONAL_ADS_ALLOWED),
 * so it is not asked again; "Not now" only closes it until the next request date.
 */
@Composable
fun PersonalTokenRequestDialog(viewModel: PersonalTokenRequestDialogViewModel = hiltViewModel()) {
    if (!viewModel.dialogVisibleState.value) return
    ConfirmCancelDialog(
        title = stringResource(R.string.personal_ads_title),
        description = stringResource(R.string.personal_ads_message),
        confirmButtonText = stringResource(R.string.personal_ads_allow),
        cancelButtonText = stringResource(R.string.personal_ads_not_now),
        icon = PopupIcons.permission(),
        onDismiss = {
            viewModel.getAnalyticsService().reportEvent("Personal ads declined")
            viewModel.dismissDialog()
        },
        onConfirm = {
            viewModel.getAnalyticsService().reportEvent("Personal ads allowed")
            viewModel.dismissDialog()
            viewModel.viewModelScope.launch { viewModel.getPreferenceRepository().markPersonalAdsAllowed() }
        },
    )
}
