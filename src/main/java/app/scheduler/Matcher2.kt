package app.scheduler

import support.LinkedNode
import support.LinkedNodeSymbols

class Matcher2(node: LinkedNode, val owner: DeviceInfo, val expectedState: Any?) : LinkedNode.ConditionalAddOp(node)
{

    // The add goes through only while the owner is still in the expected state
    override fun prepare(affected: LinkedNode): Any? {
        // Compares by identity, so an equal but distinct state object makes the add fail.
        return if (owner.currentState() === expectedState) null else LinkedNodeSymbols.CONDITION_FALSE

    }
}
