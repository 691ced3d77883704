package com.jd.mca.widget.treeList

/**
 * One row of a tree list, linked to its parent by pid (see TreeHelper). Roots are at level 0.
 * Collapsing a node also collapses its descendants.
 */
class NodeBean(val id: String?, val pid: String?, val name: String?) {
    val children: MutableList<NodeBean> = mutableListOf()
    var parent: NodeBean? = null
    var icon: Int = -1
    var iconExpand: Int = -1
    var iconNoExpand: Int = -1

    var isExpand: Boolean = false
        set(value) {
            field = value
            if (!value) {
                children.forEach { it.isExpand = false }
            }
        }

    val isRootNode: Boolean
        get() = parent == null

    val isParentExpand: Boolean
        get() = parent?.isExpand == true

    val isLeaf: Boolean
        get() = children.isEmpty()

    val level: Int
        get() = parent?.let { it.level + 1 } ?: 0

    val fistChild: NodeBean?
        get() = children.firstOrNull()

    val lastChild: NodeBean?
        get() = children.lastOrNull()
}
