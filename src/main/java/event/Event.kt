package event

/** A UI message delivered once: the observer marks it handled when it shows it. */
class Event(val content: UiMessage) {
    /**
     * Starts false; once an observer sets it, the message is not shown again.
     */
    var hasBeenHandled = false
}
