/*
 * asResultFlow on a suspend block first emits loading with the given data. It then emits either
 * success with the block's value or, if the block throws, an error that keeps the earlier data and
 * the very exception thrown. For example, a block returning 42 with 7 gives loading(7), then
 * success(42).
 */
package app.flow

import app.resource.Resource
import app.resource.Status
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class FlowBuildersTest {
    @Test
    fun emitsLoadingThenTheResultAsSuccess() = runBlocking {
        val block: suspend () -> Int = { 42 }
        val emitted = block.asResultFlow(7).toList()
        assertEquals(listOf(Resource.loading(7), Resource.success(42)), emitted)
    }

    @Test
    fun anExceptionBecomesAnErrorThatKeepsTheEarlierData() = runBlocking {
        val failure = IllegalStateException("offline")
        val block: suspend () -> String = { throw failure }
        val emitted = block.asResultFlow("cached").toList()
        assertEquals(Status.LOADING, emitted[0].status)
        assertEquals(Status.ERROR, emitted[1].status)
        assertEquals("cached", emitted[1].data)
        assertSame(failure, emitted[1].error)
    }
}
