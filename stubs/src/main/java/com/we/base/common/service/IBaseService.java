// Stand-in for the platform's IBaseService (com.we.base.common.service): the generic operations of a base service.
package com.we.base.common.service;

import java.util.List;

public interface IBaseService<D, A, U> {

    D get(long id);

    D addOne(A addParam);

    List<D> addBatch(List<A> addParams);

    int updateOne(U updateParam);

    int delete(long id);

    int delete(List<Long> ids);
}
