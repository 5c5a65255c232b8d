/*
 * Parses the question bank XML resource into QuestionBean objects in document order, one per
 * question element, and gathers option texts in order into the current question.
 */
package com.pridaren.realm_of_eternity.answer.util

import android.content.Context
import org.xmlpull.v1.XmlPullParser

import com.pridaren.realm_of_eternity.answer.R
import com.pridaren.realm_of_eternity.answer.bean.QuestionBean

object ParserUtil {

    /**
     * Reads res/xml/answer_question_bank.xml: question elements (number, title, answer, parsing)
     * holding their option elements in order.
     */
    fun getQuestionBankByXml(context: Context): ArrayList<QuestionBean> {
        val list = ArrayList<QuestionBean>()
        val parser = context.resources.getXml(R.xml.answer_question_bank)
        var question: QuestionBean? = null
        try {
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && parser.name == "question") {
                    question = QuestionBean(
                        parser.getAttributeIntValue(null, "number", 0),
                        parser.getAttributeValue(null, "title"),
                        ArrayList(),
                        parser.getAttributeIntValue(null, "answer", 0),
                        parser.getAttributeValue(null, "parsing")
                    )
                    // Added as soon as its start tag is read, and later option tags append to this
                    // same object through question.
                    list.add(question)
                } else if (event == XmlPullParser.START_TAG && parser.name == "option") {
                    // An option that comes before any question is dropped by the null check, and
                    // nextText leaves the parser at the option's end tag. For example, answer="1"
                    // with options A then B gives ["A","B"], with the answer pointing at B.
                    question?.options?.add(parser.nextText())
                }
                event = parser.next()
            }
        } finally {
            parser.close()
        }
        return list
    }
}
