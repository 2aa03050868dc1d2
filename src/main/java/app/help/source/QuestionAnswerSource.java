/*
 * Declares a source that loads question-and-answer content for a given file name.
 */
package app.help.source;

import com.orange.domain.entity.help.QuestionAnswerEntity;

public interface QuestionAnswerSource {

    QuestionAnswerEntity loadQuestionAnswers(String fileName);
}
