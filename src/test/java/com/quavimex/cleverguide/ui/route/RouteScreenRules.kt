package com.quavimex.cleverguide.ui.route

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/**
 * The route screen tests' set-up: the compose rule's host activity registered as a test app's
 * manifest would, the app's singletons on the downloaded sample guide ([graph]), then the compose
 * rule, whose activity is handed over as MainActivity hands itself.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class RouteScreenRules : TestRule {
    val compose: AndroidComposeTestRule<ActivityScenarioRule<ComponentActivity>, ComponentActivity> =
        createAndroidComposeRule<ComponentActivity>()
    lateinit var graph: RouteTestGraph

    private val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            Dispatchers.setMain(Dispatchers.Unconfined)
            try {
                graph = RouteTestGraph()
            } finally {
                Dispatchers.resetMain()
            }
        }
    }).around(compose).around(object : ExternalResource() {
        override fun before() = graph.startActivity(compose.activity) { compose.waitForIdle() }
    })

    override fun apply(base: Statement, description: Description): Statement = chain.apply(base, description)
}
