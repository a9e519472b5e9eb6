/*
 * Turns bundles into contexts through GlyphRegistry.Loader, ignores dispatches and wraps each
 * event in a DispatchJob. Companion helpers open replaceable Compose groups around remembering a
 * box measure policy, join four strings, null-check named arguments before returning an effect
 * template reader, and name out-of-quota policy numbers. No state is shared, so each call stands
 * alone.
 */
package app.rules

import android.os.Bundle
import androidx.compose.runtime.Composer
import app.callbacks.Callback
import app.dispatch.Dispatch
import app.dispatch.DispatchJob
import app.events.Event
import app.events.EventSource
import app.handlers.AppContext
import app.json.effects.EffectTemplates
import app.json.JsonEnvironment
import app.json.templates.TemplateReader
import app.layout.BoxLayout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.Composer as GroupWriter
import app.tracking.Tracker
import app.tracking.TrackerConfig
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject
import java.io.IOException

class WorkRequestHelper : AppContext.Validator, Callback, EventSource.Mapper {
    constructor()

    constructor(listener: Dispatch.Listener, tracker: Tracker, config: TrackerConfig, error: IOException, flag: Boolean)

    /**
     * Every bundle goes to GlyphRegistry.Loader, whereas RuleValidator picks its factory by kind.
     */
    override fun fromBundle(bundle: Bundle): AppContext {
        return GlyphRegistry.Loader.fromBundle(bundle)
    }

    override fun invoke(dispatch: Dispatch) {
        // Nothing to do for a dispatch.
    }

    /**
     * Each event gets its own new DispatchJob.
     */
    override fun apply(event: Event): DispatchJob {
        return DispatchJob(event)
    }

    companion object {
        @JvmStatic
        fun rememberSelection(
            groupComposer: Composer,
            startKey: Int,
            selected: Boolean,
            composer: Composer,
            endKey: Int
        ): MeasurePolicy {
            // The policy is remembered inside the group keyed by startKey, and the group keyed by
            // endKey is opened only after that.
            groupComposer.startReplaceableGroup(startKey)
            val policy = BoxLayout.rememberMeasurePolicy(Alignment.TopStart, selected, composer)
            groupComposer.startReplaceableGroup(endKey)
            return policy
        }

        /**
         * The capacity only presizes the builder, so with capacity 8 and the parts "a", "b", "c",
         * "d" the builder holds "abcd".
         */
        @JvmStatic
        fun concatParts(capacity: Int, first: String, second: String, third: String, fourth: String): StringBuilder =
            StringBuilder(capacity).append(first).append(second).append(third).append(fourth)

        // Checks each argument against null under the given parameter name before reading the template.
        @JvmStatic
        fun buildRequest(
            value: String?,
            valueName: String,
            json: JSONObject?,
            jsonName: String,
            env: JsonEnvironment?,
            envName: String
        ): TemplateReader {
            Intrinsics.checkNotNullParameter(value, valueName)
            Intrinsics.checkNotNullParameter(json, jsonName)
            Intrinsics.checkNotNullParameter(env, envName)
            // The reader returned does not depend on the checked arguments.
            return EffectTemplates.reader()
        }

        @JvmStatic
        fun applyParams(
            value: Number,
            modifier: Modifier?,
            params: String,
            composer: GroupWriter,
            changed: Int
        ): Unit {
            value.toInt()
            // If modifier is null, the params string is the parameter name reported in the thrown
            // exception.
            Intrinsics.checkNotNullParameter(modifier, params)
            composer.startReplaceableGroup(changed)
        }

        @JvmStatic
        fun outOfQuotaPolicyName(value: Int): String {
            // Only 1 and 2 have names, so any other value, such as 0, yields the text "null".
            return when (value) {
                1 -> "RUN_AS_NON_EXPEDITED_WORK_REQUEST"
                2 -> "DROP_WORK_REQUEST"
                else -> null.toString()
            }
        }
    }
}
