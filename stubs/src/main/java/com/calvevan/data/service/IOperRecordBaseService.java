// Stand-in for the data service's IOperRecordBaseService (com.calvevan.data.service): users' operation records.
package com.calvevan.data.service;

import com.calvevan.data.dto.OperRecordDto;
import com.calvevan.data.param.OperRecordSearchParam;
import com.we.core.db.page.Page;

public interface IOperRecordBaseService {

    /** The page of matching records, newest first. */
    Page<OperRecordDto> listByParams(OperRecordSearchParam param, Page page);
}
