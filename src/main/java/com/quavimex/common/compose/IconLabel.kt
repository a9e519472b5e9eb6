package com.quavimex.common.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.theme.tokens.LocalAppDimensions
import com.quavimex.common.compose.components.audioplayer.AudioPlayer

@Composable
fun IconLabel(
    icon: Int?,
    label: String?,
    bottomPadding: Dp? = null,
) {
    // The theme padding is applied before fillMaxHeight, so the column fills the height left after
    // that padding.
    Column(
        modifier = Modifier
            .padding(LocalAppDimensions.current.paddingExtraMedium)
            .fillMaxHeight()
            .let {
                // A non-null bottomPadding is added on top of the theme padding, not in place of
                // it.
                if (bottomPadding != null) {
                    it.padding(bottom = bottomPadding)
                } else it
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null icon or label skips that child. If both are null, the column is empty but still
        // padded.
        // icon is the id of the label's audio file: the inline player plays it.
        icon?.let {
            AudioPlayer(audioId = it)
        }
        label?.let {
            // The text colour is fixed to black and does not follow the theme.
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = Color.Black,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
