/*
 * Shows the question grid in five columns. The per-question state comes from the cache; on the
 * first run it is built from the question bank instead, with only the first question unlocked, and
 * saved. Tapping a tile opens AnswerActivity only if the cache says that question is unlocked;
 * otherwise a toast appears. When AnswerActivity returns RESULT_OK, the state is read from the
 * cache again and pushed into the adapter.
 */
package com.pridaren.realm_of_eternity.answer.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pridaren.realm_of_eternity.answer.R
import com.pridaren.realm_of_eternity.answer.adapter.BrainTwisterAdapter
import com.pridaren.realm_of_eternity.answer.bean.QuestionStateBean
import com.pridaren.realm_of_eternity.answer.util.CacheUtil
import com.pridaren.realm_of_eternity.answer.util.GsonUtil
import com.pridaren.realm_of_eternity.answer.util.MLog
import com.pridaren.realm_of_eternity.answer.util.ParserUtil

class ABrainTwisterActivity : ABaseActivity() {
    private lateinit var rvQuestion: RecyclerView
    private lateinit var ivBack: ImageView
    /**
     * Stays null until initData sets it, either from the cache or freshly built.
     */
    private var dataState: ArrayList<QuestionStateBean>? = null
    private lateinit var brainTwisterAdapter: BrainTwisterAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_answer_brain_twister)
        // The order matters: views must exist before initData attaches the adapter, and
        // setListener uses brainTwisterAdapter, which initData creates.
        initView()
        initData()
        setListener()
    }


    private fun initView() {
        rvQuestion = findViewById(R.id.rvQuestion)
        ivBack = findViewById(R.id.ivBack)
    }

    private fun initData() {
        dataState = CacheUtil.getQuestionStateArray(this)
        // No cached state means this is the first run, so the list is built from the question
        // bank.
        if (dataState == null) {
            val questionBankList = ParserUtil.getQuestionBankByXml(this)
            dataState = ArrayList()
            for (questionBean in questionBankList) {
                val questionStateBean = QuestionStateBean()
                // Only the number is copied; every other field keeps QuestionStateBean's defaults.
                questionStateBean.number = questionBean.number
                dataState!!.add(questionStateBean)
            }
            // Only the first question starts unlocked. If the question bank is empty, this index
            // access throws.
            dataState!![0].unlocked = true
            // Once this list is saved, later launches take the cached branch and skip this block.
            CacheUtil.setQuestionStateArray(this, dataState)
            MLog.i("msg", "dataState=" + GsonUtil.toJson(dataState))
        }
        brainTwisterAdapter = BrainTwisterAdapter(this, dataState!!)
        // The grid has five columns, so for example 12 questions fill rows of 5, 5 and 2.
        rvQuestion.layoutManager = GridLayoutManager(this, 5)
        rvQuestion.adapter = brainTwisterAdapter
    }

    private fun setListener() {
        ivBack.setOnClickListener { finish() }
        brainTwisterAdapter.setOnItemClickListener(object :
            BrainTwisterAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, item: QuestionStateBean) {
                // Whether a question is unlocked is checked against the cache, not against the
                // tapped item's own unlocked field.
                if (CacheUtil.isUnlockOnQuestion(
                        this@ABrainTwisterActivity,
                        item.number
                    )
                ) {
                    val intent = Intent(this@ABrainTwisterActivity, AnswerActivity::class.java)
                    intent.putExtra("number", item.number)
                    // REQUEST_CODE_ANSWER (100) is what onActivityResult matches on to refresh the
                    // grid.
                    startActivityForResult(intent, REQUEST_CODE_ANSWER)
                } else {
                    showToast("该问题尚未解锁！")
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_ANSWER) {
            if (resultCode == RESULT_OK) {
                // The state is re-read from the cache, not taken from the result Intent. This
                // local variable shadows the field, so the field keeps the list loaded in
                // initData.
                val dataState = CacheUtil.getQuestionStateArray(this)
                // If nothing is cached, or the request or result code differs, the grid is left
                // unchanged.
                if (dataState != null) {
                    MLog.i("msg", "dataState=" + GsonUtil.toJson(dataState))
                    brainTwisterAdapter.setList(dataState)
                }
            }
        }
    }

    companion object {
        const val REQUEST_CODE_ANSWER = 100
    }
}
