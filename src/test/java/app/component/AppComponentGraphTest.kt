/*
 * Builds the root AppComponent and then a child component from it, and checks what the child
 * exposes and how the graph scopes its objects. The root needs a context and an AppModule before
 * build. The child takes a wrapper, a module, a theme, session state and Dependencies, and its
 * getters resolve against both levels. Two subcomponents from one child share a config but get
 * separate image loaders. A child builder with only its module set fails at build.
 */
package app.component

import analytics.Analytics
import android.content.Context
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import core.AppModule
import core.ComponentModule
import core.Session
import core.SessionState
import deps.Dependencies
import inject.ValueProvider
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import screen.ScreenModule

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppComponentGraphTest {

    @Test
    fun theGraphBuildsAndHandsOutItsObjects() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val session = Session()
        // The anonymous module overrides just these two methods, so the debug flag and the session
        // the child reports can be traced straight to it.
        val module = object : ComponentModule() {
            override fun isDebug() = true
            override fun getSession() = session
        }
        val state = SessionState()
        val root = AppComponent.builder().setContext(context).setConfig(AppModule()).build()
        val child = root.childBuilder()
            .setContextWrapper(ContextThemeWrapper(context, 0))
            .setModule(module)
            .setThemeRes(android.R.style.Theme_Material)
            .setSession(state)
            .setDependencies(Dependencies())
            .build()

        // child.module gives back the SessionState passed to setSession, not the ComponentModule.
        assertSame(state, child.module)
        assertTrue(child.isDebug)
        assertSame(session, child.session)
        // The module hands out no EventSource, and the graph refuses a null.
        assertThrows(NullPointerException::class.java) { child.events }
        // Two reads return one instance, so the store is held by the child rather than created on
        // each access.
        assertSame(child.store, child.store)
        // The highlighter is built on the root's analytics.
        assertTrue(child.analytics.parts.single() is Analytics)
        // The remote was bound late to a provider of the policy; both resolve after construction.
        assertSame(child.policy, (child.remote.parts[1] as ValueProvider<*>).get())

        val first = child.subcomponentBuilder().withModule(ScreenModule()).build()
        val second = child.subcomponentBuilder().withModule(ScreenModule()).build()
        // A shared config across both builds but a fresh imageLoader for each one shows that only
        // the config is kept above the subcomponent.
        assertSame(first.config, second.config)
        assertNotSame(first.imageLoader, second.imageLoader)

        // Only the module is set here, so build throws IllegalStateException for the required
        // inputs left unset.
        assertThrows(IllegalStateException::class.java) { root.childBuilder().setModule(module).build() }
    }
}
