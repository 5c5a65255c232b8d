/*
 * Runs a quiz one level at a time. It loads the question bank from XML once, shows the question
 * whose number matches the current level, and lets the user pick one option and submit it.
 * onCreate reads the starting level from the intent, binds the views, fills the screen with
 * initData and then wires the back and commit buttons. Option taps keep at most one option checked
 * and enable commit only while one is. Commit marks the chosen option right or wrong and, after a
 * short delay, opens a popup. From the popups, initData runs again to retry the level or move
 * number forward, and after the last level the screen finishes.
 */
package com.pridaren.realm_of_eternity.answer.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pridaren.realm_of_eternity.answer.R
import com.pridaren.realm_of_eternity.answer.adapter.AnswerOptionsAdapter
import com.pridaren.realm_of_eternity.answer.bean.OptionBean
import com.pridaren.realm_of_eternity.answer.bean.QuestionBean
import com.pridaren.realm_of_eternity.answer.dialog.TitleParsingDialog
import com.pridaren.realm_of_eternity.answer.util.CacheUtil
import com.pridaren.realm_of_eternity.answer.util.ParserUtil

class AnswerActivity : ABaseActivity() {

    private lateinit var rvOption: RecyclerView

    private var questions: ArrayList<QuestionBean>? = null
    private lateinit var questionData: QuestionBean
    private lateinit var optionData: ArrayList<OptionBean>
    private lateinit var answerOptionsAdapter: AnswerOptionsAdapter
    private lateinit var ivBack: ImageView
    private lateinit var clRoot: ConstraintLayout
    private lateinit var tvTitle: TextView
    private lateinit var tvAnswerTitle: TextView
    private lateinit var ivCommitAnswer: ImageView
    var number = 1//current question number
    var maxNumber = 1//Max question number
    private var optionsAnswer = -1//The current answer to the problem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_answer)
        // The caller picks the starting level through the "number" extra. Without that extra the
        // screen opens at level 1.
        number = intent.getIntExtra("number", 1)
        initView()
        initData()
        setListener()
    }

    /**
     * Called on create and again for a retry or the next level. It rebuilds the option list and
     * the adapter each time, so checks and right or wrong marks from before are dropped.
     */
    fun initData() {
        // The bank is parsed only on the first call. maxNumber is the number of questions, and the
        // level checks treat it as the last level number.
        if (questions == null) {
            questions = ParserUtil.getQuestionBankByXml(this)
            maxNumber = questions!!.size
        }

        // Linear search for the question whose own number field equals the current level.
        for (item in questions!!) {
            if (item.number == number) {
                questionData = item
                break
            }
        }

        tvTitle.text = "第${questionData.number}关"
        // Clears the selection and disables and dims commit, because a fresh level starts with no
        // option checked.
        optionsAnswer = -1
        ivCommitAnswer.isEnabled = false
        ivCommitAnswer.alpha = 0.5f

        tvAnswerTitle.text = questionData.title

        optionData = ArrayList()

        for (item in questionData.options) {
            optionData.add(OptionBean(item))
        }

        answerOptionsAdapter = AnswerOptionsAdapter(this, optionData)


        rvOption.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )

        rvOption.adapter = answerOptionsAdapter

        // Keeps the choice single. Example: with option 1 checked, tapping option 3 unchecks 1 and
        // checks 3, so optionsAnswer becomes 3. Tapping 3 again unchecks it, optionsAnswer falls
        // back to -1 and commit is disabled.
        answerOptionsAdapter.setOnItemClickListener(object : AnswerOptionsAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, item: OptionBean) {
                var checkedIndex = -1
                optionData.forEachIndexed { index, option ->
                    if (option.checked) {
                        checkedIndex = index
                    }
                }

                when (checkedIndex) {
                    -1 -> {
                        item.checked = !item.checked
                    }

                    else -> {
                        if (checkedIndex != position) {
                            optionData[checkedIndex].checked = false
                        }
                        item.checked = !item.checked
                    }
                }

                // Clears any right or wrong mark left on the tapped option.
                item.status = 0

                answerOptionsAdapter.notifyDataSetChanged()

                // Rescans after the toggle, because the tap may have left no option checked.
                var newCheckedIndex = -1
                optionData.forEachIndexed { index, option ->
                    if (option.checked) {
                        newCheckedIndex = index
                    }
                }

                optionsAnswer = newCheckedIndex

                if (newCheckedIndex == -1) {
                    ivCommitAnswer.isEnabled = false
                    ivCommitAnswer.alpha = 0.5f
                } else {
                    ivCommitAnswer.isEnabled = true
                    ivCommitAnswer.alpha = 1.0f
                }

            }

        })
    }

    private fun initView() {
        rvOption = findViewById(R.id.rvOption)
        ivBack = findViewById(R.id.ivBack)
        clRoot = findViewById(R.id.clRoot)
        tvTitle = findViewById(R.id.tvTitle)
        tvAnswerTitle = findViewById(R.id.tvAnswerTitle)
        ivCommitAnswer = findViewById(R.id.ivCommitAnswer)
        ivCommitAnswer.isEnabled = false
    }

    private fun setListener() {
        ivBack.setOnClickListener {
            finish()
        }

        ivCommitAnswer.setOnClickListener {
            // answer is compared against a zero-based option index.
            // optionsAnswer is at least 0 here, because commit is enabled only while an option is
            // checked.
            if (questionData.answer == optionsAnswer) {
                // The chosen option gets status 1 on a right answer (2 on a wrong one below), and
                // only that row is redrawn.
                optionData[optionsAnswer].status = 1
                answerOptionsAdapter.notifyItemChanged(optionsAnswer)
                if (number < maxNumber) {
                    // Stores state true for the following level. This is skipped on the last
                    // level, since no level follows it.
                    CacheUtil.setQuestionState(this, number + 1, true)
                }

                // Reports RESULT_OK to the caller once any level is answered correctly.
                setResult(Activity.RESULT_OK)

                // The 500 ms delay lets the marked option show before the full-screen popup covers
                // it.
                ivCommitAnswer.postDelayed({
                    showCorrectAnswerPopup()
                }, 500)


            } else {
                optionData[optionsAnswer].status = 2
                answerOptionsAdapter.notifyItemChanged(optionsAnswer)

                ivCommitAnswer.postDelayed({
                    showWrongAnswerPopup()
                }, 500)

            }
        }

    }

    private fun showWrongAnswerPopup() {
        val view = LayoutInflater.from(this).inflate(R.layout.popup_wrong_answer, null)
        val popup = PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        val tvNumber = view.findViewById<TextView>(R.id.tvNumber)
        tvNumber.text = number.toString()

        val ivAnswerAgain = view.findViewById<ImageView>(R.id.ivAnswerAgain)

        ivAnswerAgain.setOnClickListener {
            popup.dismiss()
            // Retrying reloads the same level with a fresh, unselected option list.
            initData()
        }

        popup.showAtLocation(clRoot, Gravity.CENTER, 0, 0)
    }


    private fun showCorrectAnswerPopup() {
        val view = LayoutInflater.from(this).inflate(R.layout.popup_correct_answer, null)
        val popup = PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        val tvNumber = view.findViewById<TextView>(R.id.tvNumber)
        tvNumber.text = number.toString()

        val ivViewParsing = view.findViewById<ImageView>(R.id.ivViewParsing)
        ivViewParsing.setOnClickListener {
            popup.dismiss()
            val parsing = questionData.parsing
            // After the parsing dialog closes, either go to the next question or, after the last
            // one, close this screen and return to the ABrainTwisterActivity that opened it.
            val titleParsingDialog = TitleParsingDialog(this, parsing, onClick = {
                if (number < maxNumber) {
                    number += 1
                    initData()
                } else {
                    finish()
                }
            })
            titleParsingDialog.show()
        }

        val ivNextLevel = view.findViewById<ImageView>(R.id.ivNextLevel)
        // On the last level the next button is hidden, so the only way on is the parsing dialog,
        // which then finishes the screen.
        if (number < maxNumber) {
            ivNextLevel.visibility = View.VISIBLE
            ivNextLevel.setOnClickListener {
                number += 1
                initData()
                popup.dismiss()
            }
        } else {
            ivNextLevel.visibility = View.GONE
        }

        popup.showAtLocation(clRoot, Gravity.CENTER, 0, 0)
    }

}
