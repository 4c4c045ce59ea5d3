/*
 * Covers PageUtils: verifyParameter's defaults and rejection, a real paged query read back through
 * getPageData, a plain list wrapped with no totals, and startPage rejecting page 0.
 */
package com.yn.bbc.server.common.utils;

import com.yn.bbc.server.common.api.dto.request.PageQueryDTO;
import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.request.condition.Filter;
import com.yn.bbc.server.common.api.dto.request.condition.OrderBy;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.common.api.exception.ParameterException;
import com.yn.bbc.server.common.example.Example;
import com.yn.bbc.server.common.example.GoodsMapper;
import org.apache.ibatis.session.SqlSession;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

public class PageUtilsTest {

    @Test
    public void verifyParameterDefaultsAndRejects() {
        // A null DTO yields a new one with page 1 and size 10.
        PageQueryDTO defaults = PageUtils.verifyParameter(null);
        assertEquals(Integer.valueOf(1), defaults.getPageNum());
        assertEquals(Integer.valueOf(10), defaults.getPageSize());

        PageQueryDTO dto = new PageQueryDTO();
        dto.setPageNum(3);
        // A given DTO is filled in place: the same instance comes back, keeping page 3 and gaining
        // size 10.
        assertSame(dto, PageUtils.verifyParameter(dto));
        assertEquals(Integer.valueOf(3), dto.getPageNum());
        assertEquals(Integer.valueOf(10), dto.getPageSize());
    }

    @Test(expected = ParameterException.class)
    public void zeroPageIsRejected() {
        PageQueryDTO dto = new PageQueryDTO();
        dto.setPageNum(0);
        // Page numbers start at 1, so 0 throws ParameterException.
        PageUtils.verifyParameter(dto);
    }

    @Test
    public void pagedQueryGivesPageAndTotals() {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(Example.class);
             SqlSession session = MybatisUtils.sqlSessionFactory.openSession()) {
            QueryDTO queryDTO = new QueryDTO();
            queryDTO.setFilters(Example.filters(Example.filter("goodsName", Filter.Operator.like, "Apple")));
            OrderBy orderBy = new OrderBy();
            orderBy.setProperty("id");
            // No direction is set, and the last row on page 2 being id 7, the highest of 1, 2, 4
            // and 7, shows the rows come out ascending.
            queryDTO.setOrderByList(Collections.singletonList(orderBy));
            queryDTO.setPageNum(2);
            queryDTO.setPageSize(3);
            Map<String, Object> params = MybatisUtils.getSqlParameterMapBasedOnDefaultResultMap(GoodsMapper.class, queryDTO);
            params.put("orgId", 1L);
            // startPage comes after the map is built and directly before select.
            PageUtils.startPage(queryDTO);
            PageData<Map<String, Object>> pageData = PageUtils.getPageData(session.getMapper(GoodsMapper.class).select(params));
            assertEquals(Integer.valueOf(2), pageData.getPageNum());
            assertEquals(Integer.valueOf(3), pageData.getPageSize());
            // Four Apple rows at size 3 give two pages, 4 over 3 rounded up, and page 2 holds the
            // one row left after the first 3.
            assertEquals(Long.valueOf(4), pageData.getTotalCount());
            assertEquals(Integer.valueOf(2), pageData.getTotalPage());
            assertEquals(1, pageData.getValues().size());
            assertEquals(7, pageData.getValues().get(0).get("id"));
        }
    }

    @Test
    public void unpagedListGivesValuesOnly() {
        List<String> list = Arrays.asList("a", "b");
        PageData<String> pageData = PageUtils.getPageData(list);
        // The list is wrapped as the same instance, with page fields left null.
        assertSame(list, pageData.getValues());
        assertNull(pageData.getPageNum());
        assertNull(pageData.getTotalCount());
    }

    @Test
    public void startPageRejectsPageZero() {
        QueryDTO queryDTO = new QueryDTO();
        queryDTO.setPageNum(0);
        queryDTO.setPageSize(10);
        // assertThrows returns the thrown exception, so its message can be checked.
        assertEquals("分页参数有误", assertThrows(RuntimeException.class, () -> PageUtils.startPage(queryDTO)).getMessage());
    }
}
