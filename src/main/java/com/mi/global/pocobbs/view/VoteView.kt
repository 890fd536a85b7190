/*
 * Shows one poll as a compound view: a title, a single-or-multiple subtitle, an expiry line, a
 * list of options and a vote button. setData fills the header texts and hands the options, the
 * vote info and the listener to the inner adapter. It then styles the button and builds the
 * accessibility description. Taps on option rows and on the vote button both report options
 * through the same listener that the adapter stores. The adapter reads the outer recycler view's
 * children to gather those options.
 */
package com.mi.global.pocobbs.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.CommonViewHolder
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType

class VoteView : ConstraintLayout, View.OnClickListener {

    private val voteRecyclerView: RecyclerView
    private val voteTitle: TextView
    private val voteSubtitle: TextView
    private val expireTimeText: TextView
    private val voteButton: TextView

    /**
     * Holds the last poll passed to setData so that getVoteData can return it; it stays null until
     * then.
     */
    private var vote: HomeFeedListModel.Data.Record.Vote? = null

    /**
     * Created on first access in a constructor. Because it is an inner class, getCheckedList can
     * walk this view's voteRecyclerView.
     */
    private val adapter by lazy {
        VoteListAdapter(context)
    }

    /**
     * All three constructors run the same steps: inflate, look up the children, then attach a
     * vertical layout manager and the adapter.
     */
    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.vote_view_layout, this)
        voteRecyclerView = findViewById(R.id.voteRecyclerView)
        voteTitle = findViewById(R.id.voteTitle)
        voteSubtitle = findViewById(R.id.voteSubtitle)
        expireTimeText = findViewById(R.id.expireTimeText)
        voteButton = findViewById(R.id.voteButton)
        voteRecyclerView.layoutManager = LinearLayoutManager(context)
        voteRecyclerView.adapter = adapter
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.vote_view_layout, this)
        voteRecyclerView = findViewById(R.id.voteRecyclerView)
        voteTitle = findViewById(R.id.voteTitle)
        voteSubtitle = findViewById(R.id.voteSubtitle)
        expireTimeText = findViewById(R.id.expireTimeText)
        voteButton = findViewById(R.id.voteButton)
        voteRecyclerView.layoutManager = LinearLayoutManager(context)
        voteRecyclerView.adapter = adapter
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.vote_view_layout, this)
        voteRecyclerView = findViewById(R.id.voteRecyclerView)
        voteTitle = findViewById(R.id.voteTitle)
        voteSubtitle = findViewById(R.id.voteSubtitle)
        expireTimeText = findViewById(R.id.expireTimeText)
        voteButton = findViewById(R.id.voteButton)
        voteRecyclerView.layoutManager = LinearLayoutManager(context)
        voteRecyclerView.adapter = adapter
    }

    inner class VoteListAdapter(
        private val context: Context,
        private val dataList: MutableList<HomeFeedListModel.Data.Record.VoteOptionItem> = mutableListOf()
    ) : RecyclerView.Adapter<CommonViewHolder>() {

        private var voteInfo: HomeFeedListModel.Data.Record.VoteInfo? = null
        /**
         * Starts as a no-op, so an option tap before setData reports nothing.
         */
        var voteListener: (List<HomeFeedListModel.Data.Record.VoteOptionItem>) -> Unit = {}

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
            // Create a new view.
            val view = VoteOptionItemView(context)
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return CommonViewHolder.get(view)
        }

        /**
         * If voteInfo is null, the row is neither filled nor given a click listener.
         */
        override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {

            holder.itemView.run {
                this as VoteOptionItemView
                voteInfo?.let { info ->
                    setData(dataList[position], info)
                    setOnClickListener {
                        // Expired polls ignore option taps entirely.
                        if (info.is_out_date) return@setOnClickListener
                        // Single choice reports the tapped option at once, so no vote button is
                        // needed (setData hides it).
                        if (info.is_single){
                            //单选
                            voteListener.invoke(listOf(dataList[position]))
                        } else {
                            //多选
                            if (voteInfo?.vote_status == false) {
                                // Multiple choice before voting only toggles the row; the vote
                                // button submits the selection.
                                toggleChecked()
                            } else if (voteInfo?.vote_status == true && dataList[position].vote_status) {
                                // After voting, tapping an option whose own vote_status is true
                                // reports the gathered list instead of toggling.
                                voteListener.invoke(getCheckedList())
                            }
                        }
                    }
                }
            }
        }

        /**
         * Collects options from the rows currently attached to the recycler view, not from
         * dataList, so rows scrolled off screen are not seen. It adds the data of every option
         * view that has data.
         */
        fun getCheckedList(): List<HomeFeedListModel.Data.Record.VoteOptionItem> {
            val list = mutableListOf<HomeFeedListModel.Data.Record.VoteOptionItem>()
            for (position in 0..voteRecyclerView.childCount) {
                val itemView = voteRecyclerView.getChildAt(position)
                if (itemView is VoteOptionItemView) {
                    itemView.data?.let {
                        list.add(it)
                    }
                }
            }
            return list
        }

        fun setData(
            list:List<HomeFeedListModel.Data.Record.VoteOptionItem>?,
            voteInfo: HomeFeedListModel.Data.Record.VoteInfo?,
            listener:(List<HomeFeedListModel.Data.Record.VoteOptionItem>)->Unit){
            // voteInfo and the listener are replaced even when the list is null or empty. In that
            // case the earlier items stay shown with the new info.
            this.voteInfo = voteInfo
            voteListener = listener
            if (list.isNullOrEmpty()) return
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Wired to the vote button. It fires the adapter's listener only when at least one option was
     * gathered.
     */
    override fun onClick(v: View?) {
        val list = adapter.getCheckedList()
        if (list.isNotEmpty()) {
            adapter.voteListener.invoke(list)
        }
    }


    /**
     * The info texts must be set before initVoteViewDes runs at the end, because that method reads
     * them back from the text views.
     */
    fun setData(data: HomeFeedListModel.Data.Record.Vote, voteListener:(List<HomeFeedListModel.Data.Record.VoteOptionItem>)->Unit ){
        this.vote = data
        data.info.let { info ->
            voteTitle.text = info.vote_subject
            val title = if (info.is_single){
                R.string.str_vote_single
            } else {
                R.string.str_vote_multiple
            }
            voteSubtitle.text = context.getString(title)

            // When there are no options, the adapter keeps its previous items, info and listener.
            if (!data.option.isNullOrEmpty()) {
                adapter.setData(data.option, info, voteListener)
            }

            //过期/投票状态的处理
            //已过期/不能投票
            if (info.expire_time == 0L) {
                expireTimeText.text = context.getString(R.string.str_vote_expire_permanent)
            } else{
                if (info.is_out_date) {
                    expireTimeText.text = context.getString(R.string.str_vote_expired)
                } else {
                    expireTimeText.text = context.getString(R.string.str_vote_expire_time, info.expire_time_format)
                }
            }

            // The button is enabled only for an open poll the user has not voted in. For example,
            // is_out_date false with vote_status true gives a disabled, greyed button.
            val voteBtnEnable = info.is_out_date.not() && !info.vote_status
            // Visibility depends only on is_single, while the enabled state follows voteBtnEnable,
            // so a hidden button can still be enabled.
            voteButton.visibility = if (info.is_single) GONE else VISIBLE
            if (voteBtnEnable) {
                voteButton.setBackgroundResource(R.drawable.vote_btn_enabled)
                voteButton.setTextColor(context.resources.getColor(R.color.colorPrimary))
                voteButton.isEnabled =true
            } else {
                voteButton.setBackgroundResource(R.drawable.vote_btn_disabled)
                voteButton.setTextColor(context.resources.getColor(R.color.voteBtnDisabledTextColor))
                voteButton.isEnabled =false
            }
            voteButton.setTalkBackBtnType()
            voteButton.setOnClickListener(this)
            initVoteViewDes(data)
        }
    }

    /**
     * Returns null until setData has been called.
     */
    fun getVoteData() = vote

    /**
     * Sets the whole view's contentDescription to a summary of title, mode, option count, status
     * and total votes.
     */
    private fun initVoteViewDes(vote:HomeFeedListModel.Data.Record.Vote){
        val pollDes = StringBuffer()

        val pollTitle = context.getString(R.string.str_des_poll_title,voteTitle.text.toString())
        val pollDescription = voteSubtitle.text.toString()
        // A null option list counts as 0 options.
        val pollOptionNums = context.getString(R.string.str_des_poll_options,(vote.option?.size ?: 0).toString())

        // Expiry is checked first, so an expired poll reads as ended even if the user voted.
        val voteStatus = if(vote.info.is_out_date){
            context.getString(R.string.str_des_voting_has_ended)
        }else if(vote.info.vote_status){
            context.getString(R.string.str_des_voting_progress)
        }else{
            context.getString(R.string.str_des_voting_open)
        }

        val pollVoteNums = context.getString(R.string.str_des_poll_total_votes,vote.info.vote_cnt.toString())

        // The parts are joined with no separator, so any spacing has to come from the string
        // resources.
        pollDes.append(pollTitle).append(pollDescription).append(pollOptionNums).append(voteStatus).append(pollVoteNums)
        contentDescription = pollDes.toString()
    }

}
