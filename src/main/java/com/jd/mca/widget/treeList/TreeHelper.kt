/*
 * Turns a flat list of NodeBean into a linked tree, flattens it into depth-first display order and
 * picks out the rows to show. getSortedNodes links parents and children by matching id and pid,
 * collects the roots, and appends each root followed by its subtree; filterVisibleNode then keeps
 * roots and nodes with an expanded parent, setting each kept node's icon. makeFAQNode builds that
 * flat input from a three-level FAQ entity. Linking writes into the passed beans' children and
 * parent fields.
 */
package com.jd.mca.widget.treeList

import com.jd.mca.api.entity.CustomerServiceFAQEntity
import com.jd.mca.api.entity.FAQRealEntity
import com.jd.mca.api.entity.FAQTreeEntityOne
import com.jd.mca.api.entity.FAQTreeEntityTwo
import java.util.UUID

object TreeHelper {

    fun getSortedNodes(datas: List<NodeBean>, defaultExpandLevel: Int): MutableList<NodeBean> {
        val result = mutableListOf<NodeBean>()

        val nodes = convertData2Node(datas)
        val rootNodes = getRootNodes(nodes)
        for (node in rootNodes){
            // currentLevel starts at 1, so defaultExpandLevel n forces nodes at depths 1 to n
            // open, and 0 forces none.
            addNode(result, node, defaultExpandLevel, 1);
        }

        return result
    }

    fun filterVisibleNode(nodeBeans: List<NodeBean>): MutableList<NodeBean>{
        val result = mutableListOf<NodeBean>()

        for (node in nodeBeans) {
            // Roots are listed whatever their own state; other nodes only when isParentExpand is
            // true. List order stays depth-first.
            if (node.isRootNode || node.isParentExpand) {
                setNodeIcon(node);
                result.add(node);
            }
        }
        return result
    }

    /**
     * 传入结构化数据并返回结构化链表
     */
    private fun convertData2Node(nodeBeans: List<NodeBean>): List<NodeBean> {
        // Each pair with j after i is compared once and linked in whichever direction matches, so
        // a child may appear before or after its parent in the input.
        for (i in nodeBeans.indices) {
            val node = nodeBeans[i]

            for (j in i+1 until nodeBeans.size) {
                val node2 = nodeBeans[j]
                if (node2.pid != null) {
                    if (node2.pid == node.id) {
                        node.children.add(node2)
                        node2.parent = node
                    } else if(node2.id == node.pid){
                        node2.children.add(node)
                        node.parent = node2
                    }
                } else {
                    if (node2.pid === node.id) {
                        node.children.add(node2)
                        node2.parent = node
                    } else if(node2.id ===node.pid){
                        node2.children.add(node)
                        node.parent = node2
                    }
                }
            }
        }

        return nodeBeans
    }

    private fun getRootNodes(nodeBeans: List<NodeBean>): MutableList<NodeBean> {
        val rootNodes = mutableListOf<NodeBean>()
        for (node in nodeBeans) {
            if (node.isRootNode) rootNodes.add(node)
        }
        return rootNodes
    }

    private fun addNode(nodeBeans: MutableList<NodeBean>,
                        nodeBean: NodeBean,
                        defaultExpandLevel: Int,
                        currentLevel: Int) {
        nodeBeans.add(nodeBean)
        // For example, with defaultExpandLevel 2, roots and their children are set expanded and
        // deeper nodes are left as they were; nothing is set to false here.
        if (defaultExpandLevel >= currentLevel) {
            nodeBean.isExpand = true
        }
        if (nodeBean.isLeaf) return
        for (i in nodeBean.children.indices) {
            addNode(nodeBeans, nodeBean.children[i], defaultExpandLevel, currentLevel+1)
        }
    }

    private fun setNodeIcon(nodeBean: NodeBean) {
        if (nodeBean.children.isNotEmpty() && nodeBean.isExpand) {
            nodeBean.icon = nodeBean.iconExpand
        } else if (nodeBean.children.isNotEmpty() && !nodeBean.isExpand) {
            nodeBean.icon = nodeBean.iconNoExpand
        } else {
            // Childless nodes get -1 as their icon, whatever their expand state.
            nodeBean.icon = -1
        }
    }

    fun makeFAQNode(data: CustomerServiceFAQEntity): List<NodeBean>{
        val treeListData = mutableListOf<NodeBean>()
        data.levelOne.forEach {
            val levelOne:FAQTreeEntityOne = it
            // Appending a random UUID keeps ids distinct even when titles repeat, so children link
            // to the right parent; level-one nodes get parent id "-1".
            val levelTitle1 = levelOne.title + UUID.randomUUID()
            treeListData.add(NodeBean(levelTitle1, "-1", levelOne.title))
            levelOne.levelTwo.forEach {
                val levelTwo: FAQTreeEntityTwo = it
                val levelTitle2 = levelTwo.title + UUID.randomUUID()
                treeListData.add(NodeBean(levelTitle2, levelTitle1, levelTwo.title))
                levelTwo.levelThree.forEach {
                    val levelThird: FAQRealEntity = it

                    val levelTitle3 = levelThird.question + UUID.randomUUID()
                    val levelContent = levelThird.answer + UUID.randomUUID()

                    treeListData.add(NodeBean(levelTitle3, levelTitle2, levelThird.question))
                    // Each answer becomes its own child node under its question, so expanding a
                    // question shows the answer. One level-one entry with one level-two entry and
                    // two questions yields 1 + 1 + 2 × 2 = 6 beans.
                    treeListData.add(NodeBean(levelContent, levelTitle3, levelThird.answer))
                }
            }

        }
        return treeListData
    }


}
