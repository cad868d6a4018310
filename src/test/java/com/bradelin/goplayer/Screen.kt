package com.bradelin.goplayer

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** What the app's windows show, read the way a host would: Compose semantics and plain views. */
object Screen {
    /**
     * Every root view the process has added, including dialogs and sheets, not only the current
     * activity's content.
     */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews

    /**
     * A Compose host can sit anywhere inside a view tree, so every group is searched.
     */
    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth first, with a node before its children; this gives the tree order that click relies
     * on.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * The unmerged tree keeps a child's text on its own node instead of folding it into a
     * clickable parent.
     */
    private fun allNodes() = windows().flatMap { composeRoots(it) }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun words(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every text and content description shown, in window and tree order. */
    fun texts(): List<String> = allNodes().flatMap { words(it) } + windows().flatMap { viewTexts(it) }

    /** Where the first element that shows [text] is drawn in its window. */
    fun bounds(text: String) = allNodes().first { text in words(it) }.boundsInWindow

    /** Clicks the innermost clickable element that shows [text]. */
    fun click(text: String) {
        // Parents come before children, so the last clickable whose subtree shows the text is the
        // innermost one. Throws NoSuchElementException when none shows it.
        val node = allNodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .last { candidate -> nodes(candidate).any { text in words(it) } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /**
     * Frames run only as the clock moves, as on a device: the spinner's endless animation then
     * asks for one frame at a time.
     */
    fun pauseFrames() {
        // Each frame moves the clock 16 ms, about 60 frames per second.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    /** Moves the main looper's clock on until the app's background work has been handed back to it. */
    fun settle(rounds: Int = 20) = repeat(rounds) {
        // Each round moves the main looper's clock 20 ms, then sleeps 25 ms of real time so other
        // threads can post their results. The default 20 rounds give 400 ms of clock and at least
        // 500 ms of wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(25)
    }

    /** Moves the clock on until [done] holds, for at most [timeoutMs] of real time. */
    fun settleUntil(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            // The deadline is checked only between rounds, and done is tested once more after each
            // round.
            if (System.currentTimeMillis() > end) return false
            settle(1)
        }
        return true
    }

    /**
     * Starts [type] with its window drawn once before it starts, as a device draws it before
     * answers from the network arrive; with frames paused, the first frame would otherwise wait
     * for the clock.
     */
    fun <T : Activity> launch(type: Class<T>): T =
        Robolectric.buildActivity(type).create().visible().also { settle(1) }.start().postCreate(null).resume().get().also { settle() }

    /** Starts, as the host does, the activity that [from] asked for; null when it asked for none. */
    fun followStart(from: Activity): Activity? {
        // nextStartedActivity takes the intent off the queue, so each start is followed once.
        val intent = shadowOf(from).nextStartedActivity ?: return null
        // Only the class name picks the activity to build; the intent is then passed in as its
        // starting intent.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }
}
