/*
 * Serves question-and-answer help content by passing a file name to the injected JSONHelper and
 * returning the entity it parses; the helper is its only state.
 */
package app.help;

import app.repository.BaseRepository;
import com.orange.data.datasource.local.JSONHelper;
import com.orange.domain.entity.help.QuestionAnswerEntity;

import app.help.source.QuestionAnswerSource;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionAnswerRepository extends BaseRepository
        implements QuestionAnswerSource {
    public final JSONHelper jsonHelper;

    public QuestionAnswerRepository(JSONHelper jsonHelper) {
        Intrinsics.checkNotNullParameter(jsonHelper, "jsonHelper");
        this.jsonHelper = jsonHelper;
    }

    @Override
    public QuestionAnswerEntity loadQuestionAnswers(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // Nothing is cached here, so each call goes back to the helper.
        return jsonHelper.fetchParsedJSONInfoForQuestionAnswers(fileName);
    }
}
