/*
 * Funnels feedback display requests through a channel read by a single coroutine, which reduces
 * each action into a three-state machine: idle, one feedback showing, or one showing with one
 * waiting. When idle, a new feedback is shown at once; otherwise it replaces any waiting one. Each
 * shown feedback schedules an end action after timeOfShowingFeedback, which shows the waiting item
 * or returns to idle. addFeedback and clearFeedback only take effect between start and stop,
 * because they send through actionChannel, which is null outside that span.
 */
package com.dramevik.biometricsdkuiextensions.utils

import com.dramevik.biometricsdkuiextensions.ui.scene.overlay.FeedbackScale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class FeedbackDispatcher<T : Any> @JvmOverloads constructor(
    private val onShowFeedback: (T) -> Unit,
    private val resizeFaceOval: (FeedbackScale) -> Unit,
    private val onHideFeedback: () -> Unit,
    private val timeOfShowingFeedback: Long = DEFAULT_FEEDBACK_TIME,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {
    companion object {
        const val DEFAULT_FEEDBACK_TIME = 1000L
    }

    private var actionChannel: Channel<Action<T>>? = null

    /**
     * Written by the consumer coroutine through reduce, and by stop.
     */
    private var currentState: State<T> = State.NotShowing()

    private fun actionOnEndOfFeedback(state: State<T>): State<T> {
        // FeedbackInQueue keeps no scale, so a promoted feedback is shown without calling
        // resizeFaceOval.
        return if (state is State.FeedbackInQueue) {
            showFeedback(state.feedback)
            State.ShowingFeedback(state.feedback)
        } else {
            State.NotShowing()
        }
    }

    private fun actionOnNewFeedback(state: State<T>, action: Action.NewFeedback<T>): State<T> {
        return when (state) {
            is State.NotShowing<T> -> {
                showFeedback(action.feedback)
                action.feedbackScale?.let { resizeFaceOval(it) }
                State.ShowingFeedback(action.feedback)
            }
            is State.ShowingFeedback, is State.FeedbackInQueue -> {
                // Only the latest waiting feedback survives: if A, B and C arrive while A shows, B
                // is dropped and C follows A.
                State.FeedbackInQueue(action.feedback)
            }
        }
    }

    // Processes queued actions one after another, updating the current state.
    private fun consumeChannel(channel: Channel<Action<T>>) {
        scope.launch {
            // The loop ends once stop closes the channel.
            for (action in channel) {
                currentState = reduce(state = currentState, action = action)
            }
        }
    }

    private fun reduce(state: State<T>, action: Action<T>): State<T> {
        return when (action) {
            is Action.NewFeedback<T> -> actionOnNewFeedback(state, action)
            is Action.EndOfFeedback<T> -> actionOnEndOfFeedback(state)
            is Action.ClearFeedback<T> -> State.NotShowing<T>().also { onHideFeedback() }
        }
    }

    private fun sendEndOfFeedbackAfterDelay() {
        scope.launch {
            // The end action is sent only after the display delay, and never if stop has already
            // nulled the channel.
            delay(timeOfShowingFeedback)
            actionChannel?.send(Action.EndOfFeedback())
        }
    }

    private fun showFeedback(feedback: T) {
        scope.launch {
            onShowFeedback(feedback)
            sendEndOfFeedbackAfterDelay()
        }
    }

    fun addFeedback(feedback: T, scale: FeedbackScale?) {
        scope.launch {
            actionChannel?.send(Action.NewFeedback(feedback, scale))
        }
    }

    fun clearFeedback() {
        scope.launch {
            actionChannel?.send(Action.ClearFeedback())
        }
    }

    fun start() {
        // Channel() has no buffer, so each launched send suspends until the consumer takes the
        // action.
        val channel = Channel<Action<T>>()
        consumeChannel(channel)
        actionChannel = channel
    }

    fun stop() {
        onHideFeedback()
        currentState = State.NotShowing()
        actionChannel?.close()
        actionChannel = null
    }

    sealed class Action<T> {
        data class NewFeedback<T>(val feedback: T, var feedbackScale: FeedbackScale?) :
            Action<T>()

        class EndOfFeedback<T> : Action<T>()
        class ClearFeedback<T> : Action<T>()
    }

    sealed class State<T> {
        class NotShowing<T> : State<T>()
        class ShowingFeedback<T>(val feedback: T) : State<T>()
        class FeedbackInQueue<T>(val feedback: T) : State<T>()
    }
}
