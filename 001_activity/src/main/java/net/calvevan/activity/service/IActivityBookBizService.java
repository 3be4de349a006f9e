/*
 * Declares a single batch-add operation that takes one ActivityBookBizAddParam.
 */
package net.calvevan.activity.service;

import net.calvevan.activity.params.ActivityBookBizAddParam;

public interface IActivityBookBizService {

    void addBatch(ActivityBookBizAddParam bookBizAddParam);

}
