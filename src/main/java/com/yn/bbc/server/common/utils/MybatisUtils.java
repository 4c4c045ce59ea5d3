/*
 * Turns query and update DTOs into MyBatis parameter maps whose SQL fragment uses database column
 * names. When Spring sets the application context, the bean reads every result map from the
 * MyBatis configuration and caches each property's column, per full result map id, in a static
 * map. The static builders look up that cache and translate filters, ordering and update values
 * into a fragment stored under SQL_PLACEHOLDER, putting every bind value the fragment names into
 * the same map. The cache and the public factory fields are static and filled only by
 * setApplicationContext, so the builders depend on the bean having been created first.
 */
package com.yn.bbc.server.common.utils;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.request.UpdateMapDTO;
import com.yn.bbc.server.common.api.dto.request.condition.Filter;
import com.yn.bbc.server.common.api.dto.request.condition.Filters;
import com.yn.bbc.server.common.api.dto.request.condition.OrderBy;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.ibatis.mapping.ResultMap;
import org.apache.ibatis.mapping.ResultMapping;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * Eager creation matters because the cache and static fields stay empty or null until Spring calls
 * setApplicationContext. A builder called before then finds no result map and throws, except on
 * the query path with neither filters nor ordering, which returns before the lookup.
 */
@Component
@Lazy(false) // 关闭懒加载
public class MybatisUtils implements ApplicationContextAware {
    // 获取配置信息
    public static SqlSessionFactory sqlSessionFactory;
    /**
     * Read from the factory in setApplicationContext; both fields are public, static and replaced
     * each time that method runs.
     */
    public static Configuration configuration;

    /**
     * Key of the generated fragment in every map the builders return; the other keys are bind
     * names.
     */
    public static final String SQL_PLACEHOLDER = "dynamic_sql";
    /**
     * mybatis的默认resultMapId
     */
    public static final String DEFAULT_RESULT_MAP_ID = "BaseResultMap";
    /**
     * resultMapId: (property, column)
     */
    private static Map<String, Map<String, String>> resultMapIdToPropertyColumnMapping = new HashMap<>();

    /**
     * Builds the cache by walking each result map the configuration holds and recording its
     * property mappings, keyed by the id the ResultMap reports, which includes its namespace.
     * Result maps without property mappings get no entry, so lookups for them fail later just like
     * unknown ids. Entries are added or overwritten and never cleared, and the cache is a plain
     * HashMap written here and only read by the builders.
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // 1.只需要在本配置类中获得sqlSessionFactory、configuration
        sqlSessionFactory = applicationContext.getBean(SqlSessionFactory.class);
        configuration = sqlSessionFactory.getConfiguration();
        // 2.可以通过getResultMaps()方法获取所有resultMapIds
        Collection<ResultMap> resultMaps = configuration.getResultMaps();
        // Each element is typed as Object and checked before the cast, so any entry in the
        // returned collection that is not a ResultMap is skipped rather than causing a
        // ClassCastException.
        for (Object resultMapObj : resultMaps) {
            if (!(resultMapObj instanceof ResultMap)) {
                continue;
            }
            ResultMap resultMap = (ResultMap) resultMapObj;
            List<ResultMapping> resultMappingList = resultMap.getPropertyResultMappings();
            if (null == resultMappingList || resultMappingList.isEmpty()) {
                continue;
            }
            HashMap<String, String> mappingMap = new HashMap<>();
            // The map is registered before it is filled; it is the same object, so the puts below
            // land in the cached entry. If the same id is seen twice, the later map replaces the
            // earlier one.
            resultMapIdToPropertyColumnMapping.put(resultMap.getId(), mappingMap);
            for (ResultMapping resultMapping : resultMappingList) {
                // Example: a mapping with property orgName and column org_name stores orgName ->
                // org_name; if two mappings share a property, the last one's column wins.
                mappingMap.put(resultMapping.getProperty(), resultMapping.getColumn());
            }
        }
    }

    /**
     * 根据dto中的条件生成sql相关的参数信息至map中
     *
     * @param mapperClass
     * @param queryDTO
     * @return
     */
    public static Map<String, Object> getSqlParameterMapBasedOnDefaultResultMap(Class<?> mapperClass, QueryDTO queryDTO) {
        // Null arguments give null here, whereas the UpdateMapDTO variant throws for the same
        // input.
        if (null == mapperClass || null == queryDTO) {
            return null;
        }
        return getSqlParameterMap(mapperClass, DEFAULT_RESULT_MAP_ID, queryDTO);
    }

    /**
     * 获取sql参数map
     *
     * @param mapperClass
     * @param simpleResultMapId
     * @param queryDTO
     * @return
     */
    public static Map<String, Object> getSqlParameterMap(Class<?> mapperClass, String simpleResultMapId, QueryDTO queryDTO) {
        if (null == mapperClass || null == simpleResultMapId || null == queryDTO) {
            return null;
        }
        // Builds the cache key from the mapper's fully qualified name, e.g. com.example.UserMapper
        // plus BaseResultMap gives com.example.UserMapper.BaseResultMap, which matches a cached id
        // only when the mapper namespace is that class name.
        return getSqlParameterMap(mapperClass.getName() + "." + simpleResultMapId, queryDTO);
    }

    /**
     * 获取sql参数map
     *
     * @param resultMapIdWithNamespace
     * @param queryDTO
     * @return
     */
    public static Map<String, Object> getSqlParameterMap(String resultMapIdWithNamespace, QueryDTO queryDTO) {
        // The returned map holds bind values, optional pageNum/pageSize and the fragment under
        // SQL_PLACEHOLDER. #{orgId} is referenced but never put here, so the caller must add
        // orgId. With neither filters nor an order list, the fragment is only the org_id condition
        // and no paging values are put.
        Map<String, Object> parameterMap = new HashMap<>();
        // 条件-筛选器、排序为空
        if (null == queryDTO.getFilters() && null == queryDTO.getOrderByList()) {
            // 默认加上 租户条件
            parameterMap.put(SQL_PLACEHOLDER, " WHERE org_id = #{orgId} ");
            // Returning here skips the result map lookup, so an unknown id raises no error on this
            // path.
            return parameterMap;
        }
        Map<String, String> propertyToColumnMapping = resultMapIdToPropertyColumnMapping.get(resultMapIdWithNamespace);
        // Any filters or ordering require the exact full id to be cached; a simple id alone does
        // not match.
        if (null == propertyToColumnMapping) throw new RuntimeException("找不到指定的resultMap");
        // 用于拼接生成的sql
        StringBuilder sqlBuilder = new StringBuilder();
        // ------------------ 查询语句动态部分:where开始
        Filters filters = queryDTO.getFilters();
        // WHERE always carries the org_id tenant condition; with no usable filter it is
        // WHERE org_id = #{orgId} alone.
        if (null != filters && null != filters.getFilterList()) {
            // Filter conditions are gathered apart from sqlBuilder so the connector goes only
            // between them and the tenant condition can be added once after the whole group.
            StringBuilder filterSqlBuilder = new StringBuilder();
            Map<String, Integer> propertyCountMap = new HashMap<>();
            for (Filter filter : filters.getFilterList()) {
                Filter.Operator operator = filter.getOperator();
                // The operator must be non-null, as its SQL text is read before any other check.
                String operatorSql = operator.getOperatorInSql();
                String property = filter.getProperty();
                Object value = filter.getValue();
                String column = propertyToColumnMapping.get(property);
                // Properties missing from the result map add no condition, no bind value and no
                // connector, and do not count toward the repeat numbering.
                if (StringUtils.isEmpty(column)) continue;
                // 获取属性名相同的个数，用于区分sql语句中的表达式，以处理同属性名的条件
                Integer count = propertyCountMap.get(property);
                // Repeated properties get distinct bind names: three filters on price bind as
                // price, price__0 and price__1, apart from the price_i of between and in items.
                if (null == count) {
                    count = 0;
                    propertyCountMap.put(property, count);
                } else {
                    propertyCountMap.put(property, count + 1);
                    // The rename happens before the operator branches, so between and in items on
                    // a repeated property bind as price__0_0, price__0_1 and so on.
                    property = property + "__" + count;
                }
                // 与上一条件之间拼接连接符
                if (filterSqlBuilder.length() > 0)
                    filterSqlBuilder.append(" ").append(filters.getConnector()).append(" ");
                if (Filter.Operator.like.equals(operator) || Filter.Operator.notLike.equals(operator)) { // 模糊条件
                    // like前后缀增加%
                    filterSqlBuilder.append(column).append(operatorSql).append("#{").append(property).append("} ");
                    // Example: value abc on property name binds name as %abc%, so the pattern
                    // matches abc anywhere in the column.
                    parameterMap.put(property, "%" + value + "%");
                } else if (Filter.Operator.between.equals(operator) || Filter.Operator.notBetween.equals(operator)) { // between 类型
                    // Between takes its bounds from a List or Object[]; each element becomes one
                    // bind, joined by AND in order. Example: list [10, 20] on price writes the
                    // column, the operator text, then #{price_0} AND #{price_1}, binding
                    // price_0=10 and price_1=20.
                    if (value instanceof List) { // list
                        List<?> list = (List<?>) value;
                        // sql中_ 用于分割多个相同的条件
                        filterSqlBuilder.append(column).append(operatorSql);
                        for (int i = 0; i < list.size(); i++) {
                            Object itemValue = list.get(i);
                            // 解析非字符串类型的日期格式
                            if (itemValue instanceof Date) {
                                // Dates are bound as text in the 24-hour yyyy-MM-dd HH:mm:ss
                                // pattern held by dateTimeformat_pattern; other element types are
                                // bound unchanged.
                                itemValue = DateFormatUtils.format((Date) itemValue, dateTimeformat_pattern);
                            }
                            filterSqlBuilder.append(" #{").append(property).append("_").append(i).append("} ");
                            parameterMap.put(property + "_" + i, itemValue);
                            if (i != list.size() - 1) {
                                filterSqlBuilder.append(" AND ");
                            }
                        }
                    } else if (value instanceof Object[]) { // 数组
                        // Same handling as the List branch, for arrays.
                        Object[] list = (Object[]) value;
                        // sql中_ 用于分割多个相同的条件
                        filterSqlBuilder.append(column).append(operatorSql);
                        for (int i = 0; i < list.length; i++) {
                            Object itemValue = list[i];
                            // 解析非字符串类型的日期格式
                            if (itemValue instanceof Date) {
                                itemValue = DateFormatUtils.format((Date) itemValue, dateTimeformat_pattern);
                            }
                            filterSqlBuilder.append(" #{").append(property).append("_").append(i).append("} ");
                            parameterMap.put(property + "_" + i, itemValue);
                            if (i != list.length - 1) {
                                filterSqlBuilder.append(" AND ");
                            }
                        }
                    }
                } else if (Filter.Operator.in.equals(operator) || Filter.Operator.notIn.equals(operator)) { // in 类型
                    if (value instanceof List) { // list
                        List<?> list = (List<?>) value;
                        // In writes a parenthesised, comma-separated list of binds. Example: [3,
                        // 5, 8] on id gives the column, the operator text, then
                        // (#{id_0},#{id_1},#{id_2}) with id_0=3, id_1=5 and id_2=8.
                        filterSqlBuilder.append(column).append(operatorSql).append(" (");
                        for (int i = 0; i < list.size(); i++) {
                            Object itemValue = list.get(i);
                            // 解析非字符串类型的日期格式
                            if (itemValue instanceof Date) {
                                itemValue = DateFormatUtils.format((Date) itemValue, dateTimeformat_pattern);
                            }
                            filterSqlBuilder.append("#{").append(property).append("_").append(i).append("}");
                            parameterMap.put(property + "_" + i, itemValue);
                            if (i != list.size() - 1) {
                                filterSqlBuilder.append(",");
                            }
                        }
                        filterSqlBuilder.append(") ");
                    } else if (value instanceof Object[]) { // 数组
                        Object[] list = (Object[]) value;
                        filterSqlBuilder.append(column).append(operatorSql).append(" (");
                        for (int i = 0; i < list.length; i++) {
                            Object itemValue = list[i];
                            // 解析非字符串类型的日期格式
                            if (itemValue instanceof Date) {
                                itemValue = DateFormatUtils.format((Date) itemValue, dateTimeformat_pattern);
                            }
                            filterSqlBuilder.append("#{").append(property).append("_").append(i).append("}");
                            parameterMap.put(property + "_" + i, itemValue);
                            if (i != list.length - 1) {
                                filterSqlBuilder.append(",");
                            }
                        }
                        filterSqlBuilder.append(") ");
                    }
                } else if (Filter.Operator.isNull.equals(operator) || Filter.Operator.isNotNull.equals(operator)) { // 空、非空条件
                    // Null checks need no value: the filter's value is ignored and no bind entry
                    // is added.
                    filterSqlBuilder.append(column).append(operatorSql);
                } else { // 普通类型
                    // 解析非字符串类型的日期格式
                    if (value instanceof Date) {
                        value = DateFormatUtils.format((Date) value, dateTimeformat_pattern);
                    }
                    // Any other operator compares the column with one bind named after the
                    // property, or property__n for a repeat.
                    filterSqlBuilder.append(column).append(operatorSql).append("#{").append(property).append("} ");
                    parameterMap.put(property, value);
                }
            }
            if (filterSqlBuilder.length() > 0) { // 有动态条件
                // 默认加上 租户条件
                sqlBuilder.append(" WHERE ").append(filterSqlBuilder).append(" AND org_id = #{orgId} ");
            } else {
                // 默认加上 租户条件
                sqlBuilder.append(" WHERE org_id = #{orgId} ");
            }
        } else {
            // 默认加上 租户条件
            sqlBuilder.append(" WHERE org_id = #{orgId} ");
        }
        // ------------------ 查询语句动态部分:where结束
        // ------------------ 查询语句order by部分
        List<OrderBy> orderByList = queryDTO.getOrderByList();
        if (null != orderByList && !orderByList.isEmpty()) {
            StringBuilder orderByBuilder = new StringBuilder();
            for (OrderBy orderBy : orderByList) {
                // Sort columns come only from the result map: an unmapped property is dropped with
                // no comma, and if none map, no ORDER BY is written.
                String column = propertyToColumnMapping.get(orderBy.getProperty());
                if (StringUtils.isEmpty(column)) continue;
                if (orderByBuilder.length() > 0) {
                    orderByBuilder.append(",");
                }
                // A null direction leaves the column alone, so the database's default order
                // applies; otherwise the direction's toString text follows the column. Example:
                // two mapped properties, the second without a direction, give ORDER BY col1
                // dir1,col2 with a trailing space after col2.
                String direction = null == orderBy.getDirection() ? "" : orderBy.getDirection().toString();
                orderByBuilder.append(column).append(" ").append(direction);
            }
            if (orderByBuilder.length() > 0) {
                sqlBuilder.append(" ORDER BY ").append(orderByBuilder);
            }
        }
        // ------------------ 查询语句order by部分结束
        // ------------------ 分页
        if (null == parameterMap.get("pageNum") && null == parameterMap.get("pageSize")) {
            // 写入分页参数
            if (null != queryDTO.getPageNum() && null != queryDTO.getPageSize()) {
                // Paging values are written only when no filter already put a bind named pageNum
                // or pageSize, and only when the DTO has both; one alone adds neither. A filter on
                // a mapped property called pageNum would therefore leave the DTO values out.
                parameterMap.put("pageNum", queryDTO.getPageNum());
                parameterMap.put("pageSize", queryDTO.getPageSize());
            }
        }
        // ------------------ 分页结束
        // 替换动态语句部分
        parameterMap.put(SQL_PLACEHOLDER, sqlBuilder.toString());
        return parameterMap;
    }

    /**
     * 根据dto中的更新值、条件生成sql相关的参数信息至map中
     *
     * @param mapperClass
     * @param updateMapDTO
     * @return
     */
    public static Map<String, Object> getSqlParameterMapBasedOnDefaultResultMap(Class<?> mapperClass, UpdateMapDTO updateMapDTO) {
        // Unlike the query variant, null arguments throw here instead of returning null.
        if (null == mapperClass || null == updateMapDTO) throw new RuntimeException("参数不能为空");
        return getSqlParameterMap(mapperClass, DEFAULT_RESULT_MAP_ID, updateMapDTO);
    }

    /**
     * 获取sql参数map
     *
     * @param mapperClass
     * @param simpleResultMapId
     * @param updateMapDTO
     * @return
     */
    public static Map<String, Object> getSqlParameterMap(Class<?> mapperClass, String simpleResultMapId, UpdateMapDTO updateMapDTO) {
        if (null == mapperClass || null == simpleResultMapId || null == updateMapDTO) throw new RuntimeException("参数不能为空");
        // Same key form as the query path: the mapper's fully qualified name, a dot, then the
        // simple id.
        return getSqlParameterMap(mapperClass.getName() + "." + simpleResultMapId, updateMapDTO);
    }

    /**
     * 获取sql参数map
     *
     * @param resultMapIdWithNamespace
     * @param updateMapDTO
     * @return
     */
    public static Map<String, Object> getSqlParameterMap(String resultMapIdWithNamespace, UpdateMapDTO updateMapDTO) {
        // Produces " set col=#{prop},..." plus a WHERE with the org_id condition under
        // SQL_PLACEHOLDER; as with queries, orgId must be put in the map by the caller.
        Map<String, Object> parameterMap = new HashMap<>();
        // 更新值为空
        if (null == updateMapDTO.getPropertyAndValues() || updateMapDTO.getPropertyAndValues().isEmpty())
            throw new RuntimeException("更新字段属性为空");
        // The empty-values check runs before the lookup, so an empty update reports that error
        // even for an unknown id.
        Map<String, String> propertyToColumnMapping = resultMapIdToPropertyColumnMapping.get(resultMapIdWithNamespace);
        if (null == propertyToColumnMapping) throw new RuntimeException("找不到指定的resultMap");
        // 用于拼接生成的sql
        StringBuilder sqlBuilder = new StringBuilder();
        // ------------------ 更新语句动态部分:update set部分
        sqlBuilder.append(" set ");
        Map<String, Object> propertyAndValuesMap = updateMapDTO.getPropertyAndValues();
        if (null != propertyAndValuesMap && !propertyAndValuesMap.isEmpty()) {
            StringBuilder updateSqlBuilder = new StringBuilder();
            // SET columns follow the iteration order of the caller's map; keys missing from the
            // result map are skipped without a comma.
            for (String property : propertyAndValuesMap.keySet()) {
                String column = propertyToColumnMapping.get(property);
                if (StringUtils.isEmpty(column)) continue;
                if (updateSqlBuilder.length() > 0) {
                    updateSqlBuilder.append(",");
                }
                Object value = propertyAndValuesMap.get(property);
                // Example: values {name=a, status=1} mapped to columns name and status give set
                // name=#{name},status=#{status}, binding name=a and status=1 under the plain
                // property names.
                updateSqlBuilder.append(column).append("=#{").append(property).append("}");
                parameterMap.put(property, value);
            }
            if (updateSqlBuilder.length() == 0) {
                // Thrown when every key is unmapped, so no statement with an empty SET is
                // produced.
                throw new RuntimeException("无有效更新字段");
            }
            sqlBuilder.append(updateSqlBuilder);
        }
        // ------------------ 查询语句动态部分:where开始
        Filters filters = updateMapDTO.getFilters();
        // Without a filter list the WHERE is the org_id condition alone.
        if (null != filters && null != filters.getFilterList()) {
            StringBuilder filterSqlBuilder = new StringBuilder();
            // 更新值已占用的属性名、重复的属性名，条件中改用 property__count
            Map<String, Integer> propertyCountMap = new HashMap<>();
            // Example: updating status while filtering on status gives status=#{status} in SET and
            // #{status__0} in WHERE, so the new value and the condition value do not overwrite
            // each other in the map.
            for (String property : propertyAndValuesMap.keySet()) {
                propertyCountMap.put(property, 0);
            }
            for (Filter filter : filters.getFilterList()) {
                Filter.Operator operator = filter.getOperator();
                String operatorSql = operator.getOperatorInSql();
                String property = filter.getProperty();
                Object value = filter.getValue();
                String column = propertyToColumnMapping.get(property);
                if (StringUtils.isEmpty(column)) continue;
                Integer count = propertyCountMap.get(property);
                if (null == count) {
                    propertyCountMap.put(property, 0);
                } else {
                    propertyCountMap.put(property, count + 1);
                    property = property + "__" + count;
                }
                // 与上一条件之间拼接连接符
                if (filterSqlBuilder.length() > 0)
                    filterSqlBuilder.append(" ").append(filters.getConnector()).append(" ");
                // In this builder between and in take a List or an Object[]; any other type fails
                // with ClassCastException.
                if (Filter.Operator.like.equals(operator) || Filter.Operator.notLike.equals(operator)) { // 模糊条件
                    // like前后缀增加%
                    filterSqlBuilder.append(column).append(operatorSql).append("#{").append(property).append("} ");
                    parameterMap.put(property, "%" + value + "%");
                } else if (Filter.Operator.between.equals(operator) || Filter.Operator.notBetween.equals(operator)) { // between 类型
                    // value为List或数组值
                    List<?> list = value instanceof Object[] ? Arrays.asList((Object[]) value) : (List<?>) value;
                    // sql中_ 用于分割多个相同的条件
                    filterSqlBuilder.append(column).append(operatorSql);
                    for (int i = 0; i < list.size(); i++) {
                        Object itemValue = list.get(i);
                        // 解析非字符串类型的日期格式
                        if (itemValue instanceof Date) {
                            itemValue = DateFormatUtils.format((Date) itemValue, dateTimeformat_pattern);
                        }
                        filterSqlBuilder.append(" #{").append(property).append("_").append(i).append("} ");
                        parameterMap.put(property + "_" + i, itemValue);
                        if (i != list.size() - 1) {
                            filterSqlBuilder.append(" AND ");
                        }
                    }
                } else if (Filter.Operator.in.equals(operator) || Filter.Operator.notIn.equals(operator)) { // in 类型
                    // value为List或数组值
                    List<?> list = value instanceof Object[] ? Arrays.asList((Object[]) value) : (List<?>) value;
                    // Date formatting stops at the first non-Date item: for [d1, x, d2], d1 is
                    // bound as formatted text, x unchanged and d2 as a Date object.
                    Boolean isDate = Boolean.TRUE;
                    filterSqlBuilder.append(column).append(operatorSql).append(" (");
                    for (int i = 0; i < list.size(); i++) {
                        Object itemValue = list.get(i);
                        // 解析非字符串类型的日期格式
                        if (isDate && itemValue instanceof Date) {
                            itemValue = DateFormatUtils.format((Date) itemValue, dateTimeformat_pattern);
                        } else {
                            isDate = Boolean.FALSE;
                        }
                        filterSqlBuilder.append("#{").append(property).append("_").append(i).append("}");
                        parameterMap.put(property + "_" + i, itemValue);
                        if (i != list.size() - 1) {
                            filterSqlBuilder.append(",");
                        }
                    }
                    filterSqlBuilder.append(") ");
                } else if (Filter.Operator.isNull.equals(operator) || Filter.Operator.isNotNull.equals(operator)) { // 空、非空条件
                    // No bind is added for null checks; the filter value is unused.
                    filterSqlBuilder.append(column).append(operatorSql);
                } else { // 普通类型
                    // 解析非字符串类型的日期格式
                    if (value instanceof Date) {
                        value = DateFormatUtils.format((Date) value, dateTimeformat_pattern);
                    }
                    filterSqlBuilder.append(column).append(operatorSql).append("#{").append(property).append("} ");
                    parameterMap.put(property, value);
                }
            }
            if (filterSqlBuilder.length() > 0) {
                // 默认加上 租户条件
                sqlBuilder.append(" WHERE ").append(filterSqlBuilder).append(" AND org_id = #{orgId} ");
            } else {
                // 默认加上 租户条件
                sqlBuilder.append(" WHERE org_id = #{orgId} ");
            }
        } else {
            // 默认加上 租户条件
            sqlBuilder.append(" WHERE org_id = #{orgId} ");
        }
        // ------------------ 查询语句动态部分:where结束
        // 替换动态语句部分
        parameterMap.put(SQL_PLACEHOLDER, sqlBuilder.toString());
        // Unlike the query path, no paging entries are added here.
        return parameterMap;
    }

    /**
     * 默认时间格式
     */
    private static String dateTimeformat_pattern = "yyyy-MM-dd HH:mm:ss"; // 24小时制时间
}
