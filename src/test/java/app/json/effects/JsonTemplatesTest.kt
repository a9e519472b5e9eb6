/*
 * Checks that a WeightTemplate takes its weight either from its own JSON or, through a
 * "$"-prefixed key, from the data passed to resolve. It also checks that ImageEffect.parser picks
 * an effect by its "type", either directly or through a template registered in the environment,
 * and how RangeValidator treats strings, longs and lists.
 */
package app.json.effects

import app.json.JsonEnvironment
import app.json.expressions.Expression
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsonTemplatesTest {
    /**
     * Holds no templates; the image-effect test builds its own environment that holds "soft".
     */
    private val env = JsonEnvironment()

    @Test
    fun resolvesAWeightFromTheTemplateOrTheData() {
        val own = WeightTemplate(env, null, false, JSONObject("""{"weight": 2.5}"""))
        assertEquals(Expression.Constant(2.5), own.resolve(env, JSONObject()).weight)

        // "$weight" names a field of the data, so resolving against {"w": 4} yields Constant(4.0),
        // a Double, although the JSON holds an integer.
        val referenced = WeightTemplate(env, null, false, JSONObject("""{"${'$'}weight": "w"}"""))
        assertEquals(Expression.Constant(4.0), referenced.resolve(env, JSONObject("""{"w": 4}""")).weight)

        // The negative weight is rejected when the template is constructed, before any resolve.
        assertThrows(f6.f_2::class.java) { WeightTemplate(env, null, false, JSONObject("""{"weight": -1}""")) }
    }

    @Test
    fun resolvesAnImageEffectThroughItsType() {
        val blur = ImageEffect.parser(env, JSONObject("""{"type": "blur", "radius": 8}"""))
        assertEquals(ResolvedImageEffect.Blur(ResolvedBlur(Expression.Constant(8L))), blur.resolve(env, JSONObject()))

        // a template registered under the read type supplies the blur's radius
        val templated = JsonEnvironment(templates = mapOf("soft" to blur))
        // "soft" resolves through the templates map to the blur built above, so the radius stays
        // 8.
        val fromTemplate = ImageEffect.parser(templated, JSONObject("""{"type": "soft"}"""))
        assertEquals(ResolvedImageEffect.Blur(ResolvedBlur(Expression.Constant(8L))), fromTemplate.resolve(templated, JSONObject()))

        val wrong = assertThrows(f6.f_2::class.java) { ImageEffect.parser(env, JSONObject("""{"type": "shadow"}""")) }
        assertEquals(f6.g.TYPE_MISMATCH, wrong.b())
    }

    @Test
    fun rangeValidatorAcceptsAndRejects() {
        // Across the validators built here, a one-character string passes and an empty one fails,
        // 1 passes where 0 fails, 0 passes where -1 fails, and isValid accepts a one-element list
        // but not an empty one.
        assertTrue(RangeValidator(3).validate("x"))
        assertFalse(RangeValidator(3).validate(""))
        assertTrue(RangeValidator(12).validate(1L))
        assertFalse(RangeValidator(12).validate(0L))
        assertTrue(RangeValidator(0).validate(0L))
        assertFalse(RangeValidator(0).validate(-1L))
        assertTrue(RangeValidator(0).isValid(listOf(1)))
        assertFalse(RangeValidator(0).isValid(emptyList()))
    }
}
