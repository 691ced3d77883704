/*
 * Shows a full-screen dialog with a transparent background, a title and a list of text lines, with
 * each line drawn as one row of a RecyclerView. newInstance stores the title and the list in the
 * fragment arguments. onActivityCreated styles the window, then reads the list back and passes it
 * to showContentList, which sets the title and builds the adapter. Tapping the close icon, the OK
 * button or the container dismisses the dialog. The FragmentManager overload of show does nothing
 * once the manager is destroyed or has saved its state.
 */
package com.jd.mca.widget.save10percent

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jd.mca.R
import com.jd.mca.util.SystemUtil

class Save10PercentDialog: DialogFragment() {
    companion object {
        fun newInstance(contentList: List<String>?, title: String?): Save10PercentDialog{
            val dialog = Save10PercentDialog()
            val bundle = Bundle().apply {
                // A null title is stored as an empty string, so the title view shows empty text
                // rather than nothing being set.
                putString(TITLE, title ?: "")
                // Any List implementation is copied into an ArrayList; a null list is stored as
                // an empty list.
                putStringArrayList(CONTENT_LIST, contentList?.let { ArrayList(it) } ?: arrayListOf())
            }
            dialog.arguments = bundle
            return dialog
        }

        const val TITLE = "title"
        const val CONTENT_LIST = "content_list"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.save_10_percent_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.close).setOnClickListener { dialog?.dismiss() }
        view.findViewById<AppCompatButton>(R.id.ok).setOnClickListener { dialog?.dismiss() }
        view.findViewById<ConstraintLayout>(R.id.container).setOnClickListener { dialog?.dismiss() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The transparent window background lets only the inflated layout's own backgrounds show
        // around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window fills the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            // The status bar is made transparent so the full-screen window can draw behind it.
            SystemUtil.setStatusBarColor(this, ContextCompat.getColor(requireContext(), R.color.transparent))
            attributes.windowAnimations = R.style.BottomAnimation
        }

        // The list was stored with putStringArrayList, and an ArrayList is Serializable, so it
        // reads back here. If the arguments are missing or the cast fails, an empty list is shown
        // instead.
        @Suppress("UNCHECKED_CAST")
        val list = arguments?.getSerializable(CONTENT_LIST) as? List<String>
        showContentList(list ?: arrayListOf())
    }

    fun show(manager: FragmentManager) {
        // DialogFragment.show commits a transaction, and committing after the state is saved
        // throws IllegalStateException. This guard skips the dialog in that case.
        if (!manager.isDestroyed && !manager.isStateSaved) {
            super.show(manager, "Save10PercentDialog")
        }
    }

    /**
     * Returns the back-stack entry id that the committed transaction gives back.
     */
    fun show(transaction: FragmentTransaction): Int {
        return super.show(transaction, "Save10PercentDialog")
    }

    /**
     * requireView throws if no view exists yet. This method relies on being called from
     * onActivityCreated, which runs after onViewCreated.
     */
    private fun showContentList(list: List<String>) {
        requireView().findViewById<TextView>(R.id.save_10_percent_dialog_layout_title).text = arguments?.getString(TITLE)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_10).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_10).adapter = Save10PercentContentAdapter(list, requireContext())
    }

    class Save10PercentContentAdapter(val list: List<String>, val context: Context): RecyclerView.Adapter<Percent10ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Percent10ViewHolder {
            return Percent10ViewHolder(LayoutInflater.from(context).inflate(R.layout.save_10_percent_dialog_content_adapter_item_view, parent, false))
        }

        override fun onBindViewHolder(holder: Percent10ViewHolder, position: Int) {
            holder.contentText.text = list[position]
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }

    class Percent10ViewHolder(val view: View): RecyclerView.ViewHolder(view){
        /**
         * The TextView is looked up on the first bind and cached for later rebinds of the same
         * holder.
         */
        val contentText: TextView by lazy { view.findViewById<TextView>(R.id.content) }
    }
}
