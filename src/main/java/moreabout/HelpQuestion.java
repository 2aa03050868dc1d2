/*
 * Holds one help entry: its position, the QuestionAnswerEntity.Question it shows and an expanded
 * flag, all public and mutable after construction.
 */
package moreabout;

import com.orange.domain.entity.help.QuestionAnswerEntity;

import kotlin.jvm.internal.Intrinsics;

public final class HelpQuestion {

    public int index;
    public QuestionAnswerEntity.Question questionAnswer;
    public boolean expanded;

    // Bit 4 of defaultsMask makes expanded fall back to false.
    public HelpQuestion(int index, QuestionAnswerEntity.Question questionAnswer, boolean expanded, boolean extraFlag, int defaultsMask) {
        Intrinsics.checkNotNullParameter(questionAnswer, "questionAnswer");
        // A mask of 5 has the 4 bit set, so expanded becomes false whatever was passed; a mask of
        // 3 leaves the argument as given.
        boolean expandedValue = (defaultsMask & 4) != 0 ? false : expanded;
        this.index = index;
        this.questionAnswer = questionAnswer;
        this.expanded = expandedValue;
    }
}
