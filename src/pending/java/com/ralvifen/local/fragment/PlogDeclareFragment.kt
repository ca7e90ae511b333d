/*
 * Shows a list of likes in a RecyclerView, or an empty-state view in its place when the list is
 * empty. onViewCreated looks up both views and attaches a fresh adapter, and updateLikesList then
 * fills that adapter and toggles which view is visible. updateLikesList relies on the lateinit
 * fields, so it must only be called after onViewCreated has run.
 */
package com.ralvifen.local.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.local.model.UserLikesModel
import com.ralvifen.local.widget.AutoPageErrorView
import com.rallenia.obteto.R
import unnamed.DocLikesAdapter

class PlogDeclareFragment: BaseFragment(R.layout.fragment_plog_detail_declare) {

    private lateinit var emptyLikesContent: AutoPageErrorView
    private lateinit var listDeclareView: RecyclerView
    /**
     * Public but only assigned in onViewCreated, so reading it earlier throws an
     * uninitialized-property exception.
     */
    lateinit var declareAdapter: DocLikesAdapter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listDeclareView = view.findViewById(R.id.list_comment)
        emptyLikesContent = view.findViewById(R.id.empty_likes_content)

        declareAdapter = DocLikesAdapter()
        listDeclareView.layoutManager = LinearLayoutManager(context)
        listDeclareView.adapter = declareAdapter
    }


    fun updateLikesList(docLikesList: List<UserLikesModel>) {
        // An empty list only swaps visibility and does not clear the adapter, so earlier items
        // stay in it while hidden.
        if (docLikesList.size > 0) {
            declareAdapter.setList(docLikesList)
            listDeclareView.visibility = View.VISIBLE
            emptyLikesContent.visibility = View.GONE
        } else {
            listDeclareView.visibility = View.GONE
            emptyLikesContent.visibility = View.VISIBLE
        }
    }


}
