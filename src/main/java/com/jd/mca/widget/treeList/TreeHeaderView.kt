/*
 * Shows a collapsible tree of NodeBean rows in a vertical RecyclerView and reports each expansion
 * as an analytics event. initData has TreeHelper link and flatten the nodes into depth-first
 * order, keeps that full list, and gives the adapter only the visible rows. Each debounced row
 * click toggles the tapped node, rebuilds the visible rows from the full list, replaces the
 * adapter data, and on expansion sends an event and scrolls. setPageId and setSkuId should be
 * called before the first click, because the event reads both at click time.
 */
package com.jd.mca.widget.treeList

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.jd.mca.databinding.TreeHeaderLayoutBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics

class TreeHeaderView : LinearLayout {
    constructor(context: Context) : super(context){
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private lateinit var mBinding: TreeHeaderLayoutBinding
    private val mAdapter: TreeHeaderAdapter by lazy { TreeHeaderAdapter(emptyList()) }
    private var mAllNodeBeans: List<NodeBean> = emptyList()
    private var mNodeBeans: List<NodeBean> = emptyList()

    private var pageId = ""
    private var skuId = ""

    fun setPageId(id: String) {
        this.pageId = id
    }

    fun setSkuId(id: String){
        this.skuId = id
    }

    private fun initView(context: Context) {
        orientation = VERTICAL
        // Passing this as parent attaches the inflated layout to this LinearLayout, which was set
        // to vertical just before so it stacks.
        mBinding = TreeHeaderLayoutBinding.inflate(LayoutInflater.from(context), this)
        mBinding.mTreeHeaderViewRecy.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.mTreeHeaderViewRecy.adapter = mAdapter

        // The cast requires the view's context to implement LifecycleOwner; any other context
        // throws ClassCastException here, during construction.
        mAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                expandOrCollapse(it)
            }
    }

    fun initData(nodeData: List<NodeBean>) {
        // With defaultExpandLevel 0 the check in addNode (0 >= level, level starting at 1) never
        // holds, so no node is forced open here.
        mAllNodeBeans = TreeHelper.getSortedNodes(nodeData, 0)
        mNodeBeans = TreeHelper.filterVisibleNode(mAllNodeBeans)
        mAdapter.setNewData(mNodeBeans)
    }

    private fun expandOrCollapse(p: Int) {
        // Click positions index the adapter's visible rows, not mAllNodeBeans, so the node is
        // looked up in the adapter data and out-of-range positions are ignored.
        val data: MutableList<NodeBean> = mAdapter.data
        if (p < data.size) {
            val n = data[p]
            if (!n.isLeaf) {
                n.isExpand = !n.isExpand
                // Expanding a root node collapses all other nodes
                if (n.isRootNode && n.isExpand) {
                    // This clears every other node in the full list, including nested nodes of
                    // other roots and of n itself.
                    for (node in mAllNodeBeans) {
                        if (node !== n) {
                            node.isExpand = false
                        }
                    }
                }
                // Visibility depends on parents' expand state, so it is recomputed from the full
                // list rather than edited in place.
                mNodeBeans = TreeHelper.filterVisibleNode(mAllNodeBeans)
                mAdapter.replaceData(mNodeBeans.toMutableList())
                if (n.isExpand) {
                    if (!n.isLeaf) {
                        val map = mutableMapOf<String, String>()
                        map["skuID"] = skuId
                        // Level names run from the top down, for example a level 1 node named
                        // Shipping under Orders sends first_level Orders, second_level Shipping,
                        // third_level empty.
                        when(n.level) {
                            0 -> {
                                map["first_level"] = n.name?:""
                                map["second_level"] = ""
                                map["third_level"] = ""
                            }
                            1 -> {
                                map["first_level"] = n.parent?.name?:""
                                map["second_level"] = n.name?:""
                                map["third_level"] = ""
                            }
                            2-> {
                                map["first_level"] = n.parent?.parent?.name?:""
                                map["second_level"] = n.parent?.name?:""
                                map["third_level"] = n.name?:""
                            }
                            else -> {
                                map["first_level"] = ""
                                map["second_level"] = ""
                                map["third_level"] = ""
                            }
                        }

                        JDAnalytics.trackEvent(pageId,
                            "mca_Click_customerservice_term",map)
                    }
                    // Scroll to the last child of the expanded node, if it is in the current data
                    val t: NodeBean? = n.lastChild
                    // If there is no last child, or it is not found in data, indexOf gives -1 and
                    // the clicked row p is used instead.
                    var defLocation: Int = if (t != null) data.indexOf(t) else -1
                    if (defLocation == -1) {
                        defLocation = p
                    }
                    mBinding.mTreeHeaderViewRecy.scrollToPosition(defLocation)
                }
            }
        }
    }

    private fun getLevelName() {
    }

}
