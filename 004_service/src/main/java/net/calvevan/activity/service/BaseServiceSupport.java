package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;

import java.beans.PropertyDescriptor;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.GenericTypeResolver;
import org.springframework.util.ReflectionUtils;

/**
 * The generic operations of a base service over one table: M is its DAO, E its entity, D the dto it answers with.
 * Deletes are logical (delete_mark), updates leave unset fields (null, 0, "") alone.
 */
public abstract class BaseServiceSupport<M extends BaseMapper<E>, E, D> {

    @Autowired
    protected M dao;

    protected final Class<E> entityClass;

    protected final Class<D> dtoClass;

    @SuppressWarnings("unchecked")
    protected BaseServiceSupport() {
        Class<?>[] types = GenericTypeResolver.resolveTypeArguments(getClass(), BaseServiceSupport.class);
        entityClass = (Class<E>) types[1];
        dtoClass = (Class<D>) types[2];
    }

    public D get(long id) {
        return toDto(dao.selectById(id));
    }

    /** Inserts an entity, dto or param and answers the row as a dto with its new id. */
    public D add(Object bean) {
        E entity = entityClass.isInstance(bean) ? entityClass.cast(bean) : BeanTransferUtil.toObject(bean, entityClass);
        dao.insert(entity);
        return toDto(entity);
    }

    /** Updates by id the fields of the bean that are set; with none set there is nothing to update (0). */
    public int update(Object bean) {
        E entity = unsetEmpty(BeanTransferUtil.toObject(bean, entityClass));
        boolean set = TableInfoHelper.getTableInfo(entityClass).getFieldList().stream().anyMatch(f -> {
            ReflectionUtils.makeAccessible(f.getField());
            return ReflectionUtils.getField(f.getField(), entity) != null;
        });
        return set ? dao.updateById(entity) : 0;
    }

    public int delete(long id) {
        return dao.deleteById(id);
    }

    public int delete(List<Long> ids) {
        return ids.isEmpty() ? 0 : dao.deleteBatchIds(ids);
    }

    protected D toDto(Object row) {
        return BeanTransferUtil.toObject(row, dtoClass);
    }

    protected List<D> toDtos(List<?> rows) {
        return BeanTransferUtil.toList(rows, dtoClass);
    }

    protected List<D> list(Wrapper<E> query) {
        return toDtos(dao.selectList(query));
    }

    /** A query on the columns whose value in the param (a search param, dto or entity) is set: not null, 0, "" or false. */
    protected QueryWrapper<E> match(Object param) {
        QueryWrapper<E> query = new QueryWrapper<>();
        TableInfo table = TableInfoHelper.getTableInfo(entityClass);
        Map<String, String> columns = new LinkedHashMap<>();
        columns.put(table.getKeyProperty(), table.getKeyColumn());
        table.getFieldList().forEach(f -> columns.put(f.getProperty(), f.getColumn()));
        columns.forEach((property, column) -> {
            PropertyDescriptor pd = BeanUtils.getPropertyDescriptor(param.getClass(), property);
            Object value = pd == null || pd.getReadMethod() == null ? null : ReflectionUtils.invokeMethod(pd.getReadMethod(), param);
            if (value != null && !isZero(value) && !"".equals(value) && !Boolean.FALSE.equals(value)) {
                query.eq(column, value);
            }
        });
        return query;
    }

    /** Deletes (logically) the rows the query matches; a query without any condition deletes nothing. */
    protected int deleteWhere(QueryWrapper<E> query) {
        return query.isEmptyOfWhere() ? 0 : dao.delete(query);
    }

    /** The rows of the query on the page asked for (all rows when page is null), filling the page's totals. */
    protected List<D> list(Wrapper<E> query, Page<?> page) {
        return toDtos(rows(query, page));
    }

    /** The entities of the query on the page asked for (all when page is null), filling the page's totals. */
    protected List<E> rows(Wrapper<E> query, Page<?> page) {
        return page == null ? dao.selectList(query) : BaseServiceSupport.<E>page(page, mp -> dao.selectPage(mp, query));
    }

    /** Runs a paged query for a page and fills the page's totals. */
    public static <T> List<T> page(Page<?> page, java.util.function.Function<IPage<T>, IPage<T>> query) {
        IPage<T> result = query.apply(new com.baomidou.mybatisplus.extension.plugins.pagination.Page<>(
                page.getCurrentPage(), page.getPageSize()));
        page.setTotalCount(result.getTotal());
        return result.getRecords();
    }

    private E unsetEmpty(E entity) {
        ReflectionUtils.doWithFields(entityClass, field -> {
            ReflectionUtils.makeAccessible(field);
            Object value = field.get(entity);
            if (!"id".equals(field.getName()) && !field.getType().isPrimitive() && (isZero(value) || "".equals(value))) {
                field.set(entity, null);
            }
        }, field -> !java.lang.reflect.Modifier.isStatic(field.getModifiers()));
        return entity;
    }

    private static boolean isZero(Object value) {
        return value instanceof Number && ((Number) value).doubleValue() == 0;
    }
}
