/*
 * Opens the named asset, reads it as UTF-8 and lets Gson build the requested type. The two public
 * methods differ only in the target class they pass.
 */
package com.orange.data.datasource.local;

import android.content.Context;

import com.google.gson.Gson;
import com.orange.domain.entity.help.QuestionAnswerEntity;
import com.orange.domain.entity.moreabout.MoreAboutEntity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

// Reads the app's JSON assets (help questions and answers, "more about" pages); null when the asset is missing.
public final class JSONHelper {
    public final Context context;
    public final Gson gson;

    public JSONHelper(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    public QuestionAnswerEntity fetchParsedJSONInfoForQuestionAnswers(String fileName) {
        return read(fileName, QuestionAnswerEntity.class);
    }

    public MoreAboutEntity fetchParsedJSONInfoForMoreAbout(String fileName) {
        return read(fileName, MoreAboutEntity.class);
    }

    /**
     * Any IOException, including a missing asset, gives null. Gson's parse exceptions are
     * unchecked, so they propagate to the caller.
     */
    private <T> T read(String fileName, Type type) {
        // Try-with-resources closes the reader and the asset stream, even when parsing throws.
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        } catch (IOException missing) {
            return null;
        }
    }
}
