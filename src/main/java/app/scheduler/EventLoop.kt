/*
 * Runs queued tasks one per call from a lazily created ring buffer and counts uses to decide on
 * shutdown. enqueue appends at tail and doubles the array when tail meets head, while
 * processNextTask takes the task at head and runs it. Unconfined uses add 2^32 to refCount and
 * regular uses add 1. shutdown runs when refCount drops to zero or less after any regular use.
 */
package app.scheduler

import java.util.Objects
import support.ArrayQueue

abstract class EventLoop : CoroutineDispatcher() {
    open fun nextTime(): Long {
        // Runs at most one task per call, returning 0 after a task ran and Long.MAX_VALUE when
        // none was queued.
        if (!processNextTask()) return Long.MAX_VALUE
        return ZERO.toLong()
    }

    companion object {
        const val ZERO = 0
    }

    fun processNextTask(): kotlin.Boolean {
        val queueN = queue ?: return false
        val head = queueN.head
        val tail = queueN.tail
        var element: Any? = null
        // Take the first element of the ring buffer, if any
        if (head != tail) {
            val elements = queueN.elements
            element = elements[head]
            elements[head] = null
            // Masking wraps the index only for power-of-two lengths, e.g. length 16 and head 15
            // give 0.
            queueN.head = (head + 1) and (elements.size - 1)
            Objects.requireNonNull(element,
                    "null cannot be cast to non-null type T of kotlinx.coroutines.internal.ArrayQueue")
        }
        val task = element as Task<*>? ?: return false

        task.run()
        return true
    }

    var queue: ArrayQueue<Task<*>>? = null

    fun enqueue(task: Task<*>) {
        val queueN = queue ?: ArrayQueue<Task<*>>().also { queue = it }
        val elements = queueN.elements
        val tail = queueN.tail
        elements[tail] = task
        queueN.tail = (tail + 1) and (elements.size - 1)
        val head = queueN.head
        // The ring buffer is full: double it and unwrap the elements starting at head
        if (queueN.tail == head) {
            // For example, with length 4 and head 2, slots 2-3 move to 0-1 and slots 0-1 move to
            // 2-3, leaving head 0 and tail 4.
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(newElements, startIndex = head)
            val current = queueN.elements
            val currentHead = queueN.head
            current.copyInto(newElements, destinationOffset = current.size - currentHead, endIndex = currentHead)
            queueN.elements = newElements
            queueN.head = 0
            queueN.tail = size
        }
    }

    var refCount: Long = 0
    var completed: kotlin.Boolean = false
    open fun shutdown() {
    }

    fun isUnconfinedLoopActive():kotlin.Boolean {
        return refCount >= delta(true)
    }

    fun delta(unconfined: kotlin.Boolean): Long {
        return if (unconfined) 0x100000000L else 1
    }

    fun incrementUseCount(unconfined: kotlin.Boolean) {
        refCount += delta(unconfined)
        if (!unconfined) completed = true
    }

    fun decrementUseCount(unconfined: kotlin.Boolean) {
        refCount -= delta(unconfined)
        if (refCount > 0) return
        if (completed) shutdown()
    }
}
