/*
 * Lazily created singleton that forwards result reads and writes to ResultDbManager.
 */
package com.misaren.recognition.data.repository;

import android.content.Context;

import com.misaren.recognition.data.db.manager.ResultDbManager;
import com.misaren.recognition.data.model.ResultModel;

import java.util.List;

public class ResultRepository {
    private static volatile ResultRepository instance;

    private ResultRepository() {
    }

    public static synchronized ResultRepository getInstance() {
        if (instance == null) {
            instance = new ResultRepository();
        }
        return instance;
    }

    public List<ResultModel> loadAll(Context context) {
        return ResultDbManager.loadAll(context);
    }

    public List<ResultModel> loadByCreateTime(Context context, long createTime) {
        return ResultDbManager.loadByCreateTime(context, createTime);
    }

    public void save(Context context, ResultModel model) {
        if (model == null) return;
        ResultDbManager.save(context, model);
    }

    public void saveAll(Context context, List<ResultModel> models) {
        // Models are saved one at a time with no transaction; a failing save only prints its
        // error, so the loop goes on and earlier rows stay written. Null elements are skipped by
        // ResultDbManager.save.
        if (models == null || models.size() == 0) return;
        for (int i = 0; i < models.size(); i++) {
            ResultDbManager.save(context, models.get(i));
        }
    }
}
