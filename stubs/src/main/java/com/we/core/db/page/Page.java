// Stand-in for the platform's Page (com.we.core.db.page): one page of rows; pages start at 1.
package com.we.core.db.page;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
public class Page<T> implements Serializable {
    private int currentPage = 1;
    private int pageSize = 10;
    private long totalCount;
    private int pageCount;
    private List<T> list;

    public Page<T> setList(List<T> list) {
        this.list = list;
        return this;
    }

    /** Sets the total and the number of pages it makes. */
    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
        this.pageCount = pageSize > 0 ? (int) ((totalCount + pageSize - 1) / pageSize) : 0;
    }
}
