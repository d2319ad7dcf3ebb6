/*
 * Renders a countdown card: a remote sponsor image, an uppercased headline, a days/hours/minutes
 * countdown and a clickable call-to-action row. CountdownTimerLayout passes the target dateTime to
 * CountdownLayout, which keeps the remaining time in Compose state and refreshes it from a polling
 * flow started in a DisposableEffect. CountdownLayout turns each unit into a two-character string
 * and gives it to CountdownColumnLayout. That layout splits the string into two characters and
 * draws each with its own CountdownNumberLayout, so each digit animates on its own.
 */
package countdown

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.using
import androidx.compose.animation.with
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import java.time.LocalDateTime

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import app.util.TimeLeft
import app.util.pollWhile
import util.textMinWidth
import app.util.timeUntil

import resources.R

import theme.AppTheme

import app.ccb.CountdownTimerCCB

import navigation.ctaAction

import images.RemoteImage

import imaging.ImageStyle

/**
 * Draws one character in a box filled with the primary colour. The caller supplies a modifier
 * built with textMinWidth(1, textStyle), so the box keeps its width as the digit changes.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun CountdownNumberLayout(
  modifier: Modifier = Modifier,
  number: Char,
  style: TextStyle
) {
  // The animation is keyed on a single digit, so only changed digits move. Going from 15 to 14
  // animates the second digit only, while 10 to 09 animates both.
  AnimatedContent(
    targetState = number,
    modifier = modifier.background(AppTheme.colors.primary),
    transitionSpec = {
      // New digit slides in from above while the old one slides out below.
      slideInVertically(
        initialOffsetY = { -it }
      ) + fadeIn() with slideOutVertically(
        targetOffsetY = { it }
      ) + fadeOut() using SizeTransform(clip = false)
    }
  ) { targetCount ->
    Text(
      text = targetCount.toString(),
      color = AppTheme.colors.onPrimary,
      textAlign = TextAlign.Center,
      style = style
    )
  }
}

/**
 * Needs numberString to have at least two characters, or the indexing below throws. Characters
 * after the second are ignored. CountdownLayout always passes exactly two.
 */
@Composable
private fun CountdownColumnLayout(
  modifier: Modifier = Modifier,
  numberString: String,
  columnText: String,
  textStyle: TextStyle
) {
  Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The first character is the tens digit. The 4dp spacer separates it from the units digit.
      CountdownNumberLayout(
        modifier = Modifier
          .textMinWidth(1, textStyle),
        number = numberString[0],
        style = textStyle
      )
      Spacer(
        modifier = Modifier
          .width(4.dp)
      )
      CountdownNumberLayout(
        modifier = Modifier
          .textMinWidth(1, textStyle),
        number = numberString[1],
        style = textStyle
      )
    }
    // The unit label sits under the digit pair in the primary colour, not in a box.
    Text(
      text = columnText,
      color = AppTheme.colors.primary,
      style = AppTheme.typography.heading4
    )
  }
}

/**
 * Shows days, hours and minutes of the time left until dateTime. A fourth TimeLeft field is never
 * read here.
 */
@Composable
private fun CountdownLayout(
  modifier: Modifier = Modifier,
  dateTime: LocalDateTime
) {
  // The scope belongs to this composition, so the polling job launched in it also ends when the
  // composable is removed.
  val coroutineScope = rememberCoroutineScope()
  // The state is seeded with the current remaining time, so the first frame is correct before any
  // poll runs. It resets when dateTime changes.
  val remaining = remember(dateTime) {
    // If timeUntil returns null here, the display starts at all zeros.
    mutableStateOf(dateTime.timeUntil() ?: TimeLeft(0, 0, 0, 0))
  }

  // Dropping the Android font padding keeps the digits tight inside the animated box.
  val textStyle = AppTheme.typography.display.copy(
    platformStyle = PlatformTextStyle(includeFontPadding = false)
  )

  val days by remember(remaining.value) {
    // Pad to two digits, then keep only the last two, so the string is always exactly two
    // characters. For example, 5 gives "05" and 123 gives "23".
    derivedStateOf { remaining.value.days.toString().padStart(2, '0').takeLast(2) }
  }
  // Uses the same two-digit rule as days. For example, 7 hours gives "07".
  val hours by remember(remaining.value) {
    derivedStateOf { remaining.value.hours.toString().padStart(2, '0').takeLast(2) }
  }
  // Uses the same two-digit rule. For example, 0 minutes gives "00".
  val minutes by remember(remaining.value) {
    derivedStateOf { remaining.value.minutes.toString().padStart(2, '0').takeLast(2) }
  }

  // Keyed on dateTime, so a new target cancels the old polling job and starts a new one. onDispose
  // stops polling when this leaves composition.
  DisposableEffect(key1 = dateTime) {
    // On each emission the value is read again from timeUntil, so the display follows the clock
    // rather than a count of emissions.
    val job = pollWhile(1, 0) {
      // Polling condition: true only while dateTime is still in the future.
      dateTime.isAfter(LocalDateTime.now())
    }.onEach {
      val secondsLeft = dateTime.timeUntil()
      // If timeUntil gives null, the display falls back to all zeros instead of keeping stale
      // values.
      if (secondsLeft != null) {
        // Writing the state triggers recomposition, and the days, hours and minutes strings are
        // then recomputed from the new value.
        remaining.value = secondsLeft
      } else {
        remaining.value = TimeLeft(0, 0, 0, 0)
      }
    }.launchIn(coroutineScope)

    onDispose {
      job.cancel()
    }
  }

  // The three columns sit 12dp apart, with a separator image between each pair.
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(12.dp)
  ) {
    CountdownColumnLayout(
      numberString = days,
      columnText = stringResource(R.string.countdown_days),
      textStyle = textStyle
    )
    // The 8dp top padding lowers the separator relative to the top of the digit boxes.
    Image(
      painter = painterResource(R.drawable.countdown_separator),
      contentDescription = null,
      modifier = Modifier
        .padding(
          top = 8.dp
        )
    )
    CountdownColumnLayout(
      numberString = hours,
      columnText = stringResource(R.string.countdown_hours),
      textStyle = textStyle
    )
    Image(
      painter = painterResource(R.drawable.countdown_separator),
      contentDescription = null,
      modifier = Modifier
        .padding(
          top = 8.dp
        )
    )
    CountdownColumnLayout(
      numberString = minutes,
      columnText = stringResource(R.string.countdown_minutes),
      textStyle = textStyle
    )
  }
}

/**
 * This is the public entry point. It stacks its children 16dp apart, centred horizontally on the
 * theme background, and takes all its content from data.
 */
@Composable
fun CountdownTimerLayout(
  modifier: Modifier = Modifier,
  data: CountdownTimerCCB.Content
) {
  Column(
    modifier = modifier
      .background(AppTheme.colors.background),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The sponsor image fills the width and scales to it. No placeholder is shown while it loads,
    // and it crossfades in.
    RemoteImage(
      modifier = Modifier
        .fillMaxWidth(),
      url = data.sponsorImageContent.url,
      crossfade = true,
      options = ImageStyle(
        placeholder = null,
        contentScale = ContentScale.FillWidth
      )
    )

    Text(
      text = data.text.uppercase(),
      modifier = Modifier.padding(
        horizontal = 16.dp
      ),
      color = AppTheme.colors.primary,
      style = AppTheme.typography.heading4
    )

    // The countdown receives only dateTime, so a new dateTime restarts its polling. Changes to
    // other content fields do not restart it.
    CountdownLayout(
      modifier = Modifier.padding(
        horizontal = 16.dp
      ),
      dateTime = data.dateTime
    )

    // Padding is applied before background and clickable. As a result, the coloured, clickable
    // area is the full width minus 16dp on each side, and it is 44dp tall.
    Row(
      modifier = Modifier
        .height(44.dp)
        .fillMaxWidth()
        .padding(
          horizontal = 16.dp
        )
        .background(AppTheme.colors.primary)
        .clickable { ctaAction(data.cta.resource, data.cta.params) },
      verticalAlignment = Alignment.CenterVertically
    ) {
      // weight(1f) lets the text take all the width left after the 44dp arrow. A null cta text
      // shows as an empty label.
      Text(
        modifier = Modifier
            .weight(1f)
            .padding(
              horizontal = 16.dp,
              vertical = 8.dp,
            ),
        text = data.cta.text ?: "",
        color = AppTheme.colors.onPrimary,
        style = AppTheme.typography.heading6
      )

      // The 44dp size matches the row height, so the arrow fills the right end of the row.
      Image(
        painter = painterResource(R.drawable.ic_cta_arrow),
        contentDescription = null,
        modifier = Modifier.size(
          44.dp
        )
      )
    }

    // Together with the column's 16dp spacing, this spacer leaves 32dp below the call-to-action
    // row.
    Spacer(
      modifier = Modifier.height(16.dp)
    )
  }
}
