package app.help;

import com.google.android.gms.internal.measurement.s_2;
import com.orange.data.datasource.local.JSONHelper;
import com.orange.domain.entity.help.QuestionAnswerEntity;

import app.domain.QuestionAnswerSource;
import zb.f_2;

public final class QuestionAnswerRepository extends s_2
        implements QuestionAnswerSource {
    public final JSONHelper jsonHelper;

    public QuestionAnswerRepository(JSONHelper jsonHelper) {
        f_2.i(jsonHelper, "jsonHelper");
        this.jsonHelper = jsonHelper;
    }

    @Override
    public QuestionAnswerEntity loadQuestionAnswers(String fileName) {
        f_2.i(fileName, "fileName");
        return jsonHelper.fetchParsedJSONInfoForQuestionAnswers(fileName);
    }
}
