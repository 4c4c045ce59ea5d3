/*
 * Checks which ids GoodsMapper returns or updates when MybatisUtils builds its parameter map. The
 * assertions rely on the data: orgId 1 owns ids 1, 2, 3, 4 and 7, and orgId 2 owns ids 5 and 6. By
 * price, id 1 is over 4000, ids 2, 4 and 7 fall between 1000 and 4000, with 7 under 2000, and id 3
 * is under 1000. Only ids 1 and 4 in orgId 1 start with a remark. All tests share one session.
 */
package com.yn.bbc.server.common.utils;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.request.UpdateMapDTO;
import com.yn.bbc.server.common.api.dto.request.condition.Filter;
import com.yn.bbc.server.common.api.dto.request.condition.Filters;
import com.yn.bbc.server.common.api.dto.request.condition.OrderBy;
import com.yn.bbc.server.common.example.Example;
import com.yn.bbc.server.common.example.GoodsMapper;
import org.apache.ibatis.session.SqlSession;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import static com.yn.bbc.server.common.example.Example.filter;
import static com.yn.bbc.server.common.example.Example.filters;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class MybatisUtilsTest {

    private static AnnotationConfigApplicationContext context;
    private static SqlSession session;
    private static GoodsMapper goodsMapper;

    /**
     * The context must start before MybatisUtils.sqlSessionFactory is read. openSession() does not
     * autocommit, so the update test can roll back.
     */
    @BeforeClass
    public static void startContext() {
        context = new AnnotationConfigApplicationContext(Example.class);
        session = MybatisUtils.sqlSessionFactory.openSession();
        goodsMapper = session.getMapper(GoodsMapper.class);
    }

    @AfterClass
    public static void closeContext() {
        session.close();
        context.close();
    }

    /**
     * Collects the id of each returned row. With no OrderBy the ids are sorted, so only explicit
     * ordering is checked as returned, and an empty varargs becomes a null orderByList, as when a
     * caller sets none.
     */
    private static List<Object> ids(long orgId, Filters filters, OrderBy... orderByList) {
        QueryDTO queryDTO = new QueryDTO();
        queryDTO.setFilters(filters);
        queryDTO.setOrderByList(orderByList.length == 0 ? null : Arrays.asList(orderByList));
        Map<String, Object> params = MybatisUtils.getSqlParameterMapBasedOnDefaultResultMap(GoodsMapper.class, queryDTO);
        params.put("orgId", orgId);
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> row : goodsMapper.select(params)) {
            ids.add(row.get("id"));
        }
        if (orderByList.length == 0) {
            Collections.sort(ids, (a, b) -> (Integer) a - (Integer) b);
        }
        return ids;
    }

    @Test
    public void startUpCachesResultMapColumns() {
        // Banana matches only id 3.
        assertEquals(Arrays.asList(3), ids(1, filters(filter("goodsName", Filter.Operator.eq, "Banana"))));
    }

    @Test
    public void queryOperators() {
        // Between, in and their negations accept both a List and an Object[], and isNull takes
        // null as its value.
        assertEquals(Arrays.asList(1, 2, 4, 7), ids(1, filters(filter("goodsName", Filter.Operator.like, "Apple"))));
        assertEquals(Arrays.asList(2, 4, 7), ids(1, filters(filter("price", Filter.Operator.between, Arrays.asList(1000, 4000)))));
        assertEquals(Arrays.asList(1, 3), ids(1, filters(filter("price", Filter.Operator.notBetween, new Object[]{1000, 4000}))));
        assertEquals(Arrays.asList(1, 3), ids(1, filters(filter("id", Filter.Operator.in, Arrays.asList(1, 3, 5)))));
        assertEquals(Arrays.asList(2, 4, 7), ids(1, filters(filter("id", Filter.Operator.notIn, new Object[]{1, 3}))));
        assertEquals(Arrays.asList(2, 3, 7), ids(1, filters(filter("remark", Filter.Operator.isNull, null))));
        // Calendar months count from zero.
        assertEquals(Arrays.asList(4, 7), ids(1, filters(filter("createTime", Filter.Operator.gt, new GregorianCalendar(2024, 2, 10, 10, 0).getTime()))));
    }

    @Test
    public void queryCombinesFiltersOrderAndTenant() {
        // the same property twice, an unmapped property dropped
        assertEquals(Arrays.asList(2, 4), ids(1, filters(filter("price", Filter.Operator.ge, 2000),
                filter("unknown", Filter.Operator.eq, 1), filter("price", Filter.Operator.le, 3000))));
        // Both price conditions are kept: le 3000 alone would also return id 3, which costs under
        // 1000.
        assertEquals(Arrays.asList(2, 4, 7), ids(1, filters(filter("price", Filter.Operator.between, Arrays.asList(1000, 4000)),
                filter("price", Filter.Operator.le, 3000))));
        // Under AND nothing would match; under OR, Banana gives id 3 and a price over 4000 gives
        // id 1.
        Filters either = filters(filter("goodsName", Filter.Operator.eq, "Banana"), filter("price", Filter.Operator.gt, 4000));
        either.setConnector(Filters.Connector.OR);
        assertEquals(Arrays.asList(1, 3), ids(1, either));
        // the org_id condition, also with no usable filter
        assertEquals(Arrays.asList(5), ids(2, filters(filter("goodsName", Filter.Operator.like, "Apple"))));
        // A list holding only an unmapped filter still keeps the orgId condition.
        assertEquals(Arrays.asList(5, 6), ids(2, filters(filter("unknown", Filter.Operator.eq, 1))));
        OrderBy orderBy = new OrderBy();
        orderBy.setProperty("price");
        orderBy.setDirection(OrderBy.Direction.DESC);
        // price DESC puts id 1 first and id 3 last, and empty or null filters leave only the orgId
        // condition.
        assertEquals(Arrays.asList(1, 2, 4, 7, 3), ids(1, filters(), orderBy));
        assertEquals(Arrays.asList(5, 6), ids(2, null, orderBy));
        assertEquals(Arrays.asList(5, 6), ids(2, null));
    }

    @Test
    public void unknownResultMapIsRejected() {
        QueryDTO queryDTO = new QueryDTO();
        queryDTO.setFilters(filters(filter("price", Filter.Operator.eq, 5)));
        try {
            // fail() throws AssertionError, which the RuntimeException handler does not catch.
            MybatisUtils.getSqlParameterMap(GoodsMapper.class, "NoSuchResultMap", queryDTO);
            fail();
        } catch (RuntimeException e) {
            assertEquals("找不到指定的resultMap", e.getMessage());
        }
    }

    /**
     * Builds the update map for orgId 1 and returns the count of updated rows.
     */
    private static int update(String property, Object value, Filters filters) {
        UpdateMapDTO updateMapDTO = new UpdateMapDTO();
        updateMapDTO.setPropertyAndValues(Collections.singletonMap(property, value));
        updateMapDTO.setFilters(filters);
        Map<String, Object> params = MybatisUtils.getSqlParameterMapBasedOnDefaultResultMap(GoodsMapper.class, updateMapDTO);
        params.put("orgId", 1L);
        return goodsMapper.update(params);
    }

    @Test
    public void updateChangesMatchingRowsOfTheTenant() {
        try {
            // Only id 1 matches: id 5 is in the list but belongs to orgId 2, and the next checks
            // show orgId 2 untouched.
            assertEquals(1, update("remark", "on sale", filters(filter("goodsName", Filter.Operator.like, "Apple phone"),
                    filter("id", Filter.Operator.in, Arrays.asList(1, 2, 5)))));
            assertEquals(Arrays.asList(1), ids(1, filters(filter("remark", Filter.Operator.eq, "on sale"))));
            assertEquals(Arrays.asList(5, 6), ids(2, filters(filter("remark", Filter.Operator.isNull, null))));
            // a property both set and filtered on; no filters keep to the tenant
            assertEquals(1, update("remark", "sold", filters(filter("remark", Filter.Operator.eq, "sale"))));
            // Only id 4 had a remark of exactly sale; id 1's on sale does not equal it.
            assertEquals(Arrays.asList(4), ids(1, filters(filter("remark", Filter.Operator.eq, "sold"))));
            // Null filters update every orgId 1 row: ids 1, 2, 3, 4 and 7.
            assertEquals(5, update("price", 1, null));
        } finally {
            // A forced rollback on the shared session undoes these updates, so other tests still
            // see the original remarks and prices.
            session.rollback(true);
        }
    }

    @Test
    public void updateWithoutValidValuesIsRejected() {
        UpdateMapDTO updateMapDTO = new UpdateMapDTO();
        try {
            MybatisUtils.getSqlParameterMapBasedOnDefaultResultMap(GoodsMapper.class, updateMapDTO);
            fail();
        } catch (RuntimeException e) {
            assertEquals("更新字段属性为空", e.getMessage());
        }
        // A map whose only property is unmapped counts as having no valid field.
        updateMapDTO.setPropertyAndValues(Collections.<String, Object>singletonMap("unknown", 1));
        try {
            MybatisUtils.getSqlParameterMapBasedOnDefaultResultMap(GoodsMapper.class, updateMapDTO);
            fail();
        } catch (RuntimeException e) {
            assertEquals("无有效更新字段", e.getMessage());
        }
    }
}
