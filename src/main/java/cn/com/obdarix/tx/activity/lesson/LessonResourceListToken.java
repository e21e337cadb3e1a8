/*
 * Gson type token whose captured type is List<NewLessonResourceResponse>, letting Gson rebuild a
 * typed list despite erasure; the activity field plays no part.
 */
package cn.com.obdarix.tx.activity.lesson;

import cn.com.obdarix.tx.bean.NewLessonResourceResponse;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class LessonResourceListToken
        extends TypeToken<List<NewLessonResourceResponse>> {

    LessonResourceListToken(TXLessonDetialActivity txLessonDetialActivity) {
        activity = txLessonDetialActivity;
    }

    final TXLessonDetialActivity activity;
}
