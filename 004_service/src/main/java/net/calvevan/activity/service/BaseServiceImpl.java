package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.we.base.common.service.IBaseService;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The generic operations of a base service whose interface extends IBaseService: A is its add param, U its update param.
 */
public abstract class BaseServiceImpl<M extends BaseMapper<E>, E, D, A, U> extends BaseServiceSupport<M, E, D>
        implements IBaseService<D, A, U> {

    @Override
    public D addOne(A addParam) {
        return add(addParam);
    }

    @Override
    public List<D> addBatch(List<A> addParams) {
        return addParams.stream().map(this::add).collect(Collectors.toList());
    }

    @Override
    public int updateOne(U updateParam) {
        return update(updateParam);
    }
}
