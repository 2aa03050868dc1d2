/*
 * Holds a mutable list of entries, each pairing a question, an api string and an answer.
 */
package com.orange.domain.entity.help

data class QuestionAnswerEntity(
    val Questions: MutableList<Question>
) {
    data class Question(
        var question: String = "",
        var api: String = "",
        var answer: String = ""
    )
}
