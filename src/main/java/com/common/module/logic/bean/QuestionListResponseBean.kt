/*
 * Gson-mapped list of quiz questions, each with three option texts and an answer key;
 * getCorrectAnswer turns a key such as "item_b" into that option's text.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

/**
 * 问答列表返回结果
 */
data class QuestionListResponseBean(
    val questions: List<Questions>
) {
    data class Questions(
        val id: Int,
        val question: String,
        val types: Int,
        val pic: String,
        @SerializedName("item_a")
        val itemA: String,
        @SerializedName("item_b")
        val itemB: String,
        @SerializedName("item_c")
        val itemC: String,
        val answer: String
    ) {
        /**
         * 根据 正确答案编号 获取对应的选项
         */
        fun getCorrectAnswer(correctAnswer: String): String {
            // The keys match the JSON names of the option fields; any other key returns an empty
            // string rather than null.
            return when (correctAnswer) {
                "item_a" -> itemA
                "item_b" -> itemB
                "item_c" -> itemC
                else -> ""
            }
        }
    }
}
