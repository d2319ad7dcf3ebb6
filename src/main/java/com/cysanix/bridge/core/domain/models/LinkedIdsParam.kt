package com.cysanix.bridge.core.domain.models

/** How the CMS combines the groups of a [LinkedIdsParam]: articles linked to any group, or to all. */
enum class BridgeLinkedIdsOperator { AND, OR }

/**
 * The ids of outside systems (a match, a team) that CMS articles are linked to, grouped by source
 * system, in the order the systems were added.
 */
class LinkedIdsParam(
    val idsBySourceSystem: Map<String, List<String>>,
    val operator: BridgeLinkedIdsOperator?,
) {
    /**
     * The `linkedIds` query value: `<sourceSystem>:<id>,<id>` groups joined by `;`, led by the
     * operator's name when one is set (e.g. `OR;MATCH:7;TEAM:1,2`). Systems without ids are left out.
     */
    fun toQueryValue(): String =
        (listOfNotNull(operator?.name) + idsBySourceSystem.filterValues { it.isNotEmpty() }
            .map { (system, ids) -> "$system:${ids.joinToString(",")}" }).joinToString(";")
}

/** Builds a [LinkedIdsParam]: `buildLinkedIdsParam { withOperator(OR); addSourceSystem("X") { addId("1") } }`. */
fun buildLinkedIdsParam(block: LinkedIdsParamBuilder.() -> Unit): LinkedIdsParam =
    LinkedIdsParamBuilder().apply(block).build()

class LinkedIdsParamBuilder {
    private val ids = LinkedHashMap<String, MutableList<String>>()
    private var operator: BridgeLinkedIdsOperator? = null

    fun withOperator(operator: BridgeLinkedIdsOperator) {
        this.operator = operator
    }

    /** Adding the same system again adds to its ids. */
    fun addSourceSystem(sourceSystem: String, block: SourceSystemIds.() -> Unit) {
        SourceSystemIds(ids.getOrPut(sourceSystem) { mutableListOf() }).block()
    }

    fun build(): LinkedIdsParam = LinkedIdsParam(ids.mapValues { it.value.toList() }, operator)

    class SourceSystemIds(private val ids: MutableList<String>) {
        fun addId(id: String) {
            ids.add(id)
        }
    }
}
