// Shared JDBC access of the outside-service stand-ins to their stub_ tables (stubs-schema.sql); no stand-in itself.
package stubs;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

public abstract class StubTables {

    @Autowired
    protected NamedParameterJdbcTemplate jdbc;

    /** Named parameters from name, value pairs. */
    protected static MapSqlParameterSource params(Object... nameValues) {
        MapSqlParameterSource source = new MapSqlParameterSource();
        for (int i = 0; i < nameValues.length; i += 2) {
            source.addValue((String) nameValues[i], nameValues[i + 1]);
        }
        return source;
    }

    /** Rows as beans, snake_case columns to camelCase properties. */
    protected <T> List<T> list(Class<T> type, String sql, Object... nameValues) {
        return jdbc.query(sql, params(nameValues), BeanPropertyRowMapper.newInstance(type));
    }

    /** The first row, or null when there is none. */
    protected <T> T one(Class<T> type, String sql, Object... nameValues) {
        List<T> rows = list(type, sql, nameValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows of a table whose id is in the list (none for an empty list). */
    protected <T> List<T> listByIds(Class<T> type, String table, List<Long> ids) {
        return ids == null || ids.isEmpty() ? new ArrayList<>()
                : list(type, "SELECT * FROM " + table + " WHERE id IN (:ids) ORDER BY id", "ids", ids);
    }

    /** The first column of each row as a Long. */
    protected List<Long> ids(String sql, Object... nameValues) {
        return jdbc.queryForList(sql, params(nameValues), Long.class);
    }
}
