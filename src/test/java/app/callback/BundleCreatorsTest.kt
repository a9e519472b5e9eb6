/*
 * Restores one Bundle holding id "7" through sixteen creator instances, each picked by an int
 * argument. The test checks, in order, the class each instance returns. It then checks that the
 * first and last results still read "7" from their values.
 */
package app.callback

import ads.tracking.RouteSourceFactory
import android.os.Bundle
import app.handlers.GroupRecord
import app.handlers.KindDispatcher
import app.handlers.MediaEntry
import app.handlers.PlaybackTimeline
import app.handlers.RangeDispatcher
import app.handlers.SavedState
import app.handlers.StateRecord
import app.handlers.ValueDispatcher
import app.media.MediaRecord
import app.records.StoredRecord
import app.selection.SelectionRecord
import format.FormatSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import selection.SelectionParams
import tracks.TrackGroupSet

/** The bundle creators: each kind restores the type it names, with what the bundle held. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BundleCreatorsTest {

    @Test
    fun eachKindRestoresItsType() {
        val bundle = Bundle().apply { putString("id", "7") }
        // The same class given a different int returns a different type. For example,
        // RangeDispatcher with 0, 2, 3 and 1 gives MediaEntry.Options, PlaybackTimeline.Span,
        // RouteSourceFactory and SelectionParams.Entry. app.callback.CallbackDispatcher and
        // app.handlers.CallbackDispatcher are separate classes. The expected list matches this
        // list one to one.
        val restored = listOf(
            CallbackDispatcher(3).fromBundle(bundle), CallbackDispatcher(0).fromBundle(bundle),
            SwitchAdapter(3).fromBundle(bundle), SwitchAdapter(1).fromBundle(bundle),
            SwitchPredicateAdapter(0).fromBundle(bundle),
            app.handlers.CallbackDispatcher(0).fromBundle(bundle), app.handlers.CallbackDispatcher(2).fromBundle(bundle),
            app.handlers.CallbackDispatcher(1).fromBundle(bundle),
            KindDispatcher(1).fromBundle(bundle), KindDispatcher(0).fromBundle(bundle),
            RangeDispatcher(0).fromBundle(bundle), RangeDispatcher(2).fromBundle(bundle),
            RangeDispatcher(3).fromBundle(bundle), RangeDispatcher(1).fromBundle(bundle),
            ValueDispatcher(0).fromBundle(bundle), ValueDispatcher(1).fromBundle(bundle),
        )
        assertEquals(
            listOf(
                StateRecord::class, GroupRecord.Entry::class, MediaRecord::class, SelectionRecord::class, StoredRecord::class,
                MediaEntry.Part::class, PlaybackTimeline.Slot::class, FormatSpec::class,
                MediaEntry::class, PlaybackTimeline::class,
                MediaEntry.Options::class, PlaybackTimeline.Span::class, RouteSourceFactory::class, SelectionParams.Entry::class,
                SavedState::class, TrackGroupSet::class,
            ),
            restored.map { it::class },
        )
        // Index 0 is the StateRecord from CallbackDispatcher(3), and index 15 is the TrackGroupSet
        // from ValueDispatcher(1). Reading "id" back through values shows that the bundle's
        // contents reached the restored object.
        assertEquals("7", (restored[0] as StateRecord).values.getString("id"))
        assertEquals("7", (restored[15] as TrackGroupSet).values.getString("id"))
    }
}
