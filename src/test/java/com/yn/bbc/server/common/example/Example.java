/*
 * Drives GoodsMapper the way service code would. Each DTO becomes a parameter map through
 * MybatisUtils.getSqlParameterMapBasedOnDefaultResultMap, the caller adds orgId, and
 * PageUtils.startPage and getPageData wrap the paged select. MybatisUtils is used only once the
 * Spring context exists. MybatisUtilsTest and PageUtilsTest start this same configuration and
 * share its filter helpers.
 */
package com.yn.bbc.server.common.example;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.request.UpdateMapDTO;
import com.yn.bbc.server.common.api.dto.request.condition.Filter;
import com.yn.bbc.server.common.api.dto.request.condition.Filters;
import com.yn.bbc.server.common.api.dto.request.condition.OrderBy;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.common.utils.IpUtils;
import com.yn.bbc.server.common.utils.MybatisUtils;
import com.yn.bbc.server.common.utils.PageUtils;
import org.apache.ibatis.io.Resources;
import org.apache.ibatis.jdbc.ScriptRunner;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the caller: a Spring context that scans the utils and holds a SqlSessionFactory on H2,
 * then runs each job once on the example's rows.
 */
@Configuration
@ComponentScan("com.yn.bbc.server.common.utils")
public class Example {

    @Bean
    public SqlSessionFactory sqlSessionFactory() throws IOException {
        // Runs schema.sql on a session's connection before returning, so the tables exist before
        // anything else gets the factory. The null log writer below keeps ScriptRunner from
        // printing the statements.
        SqlSessionFactory sqlSessionFactory = new SqlSessionFactoryBuilder().build(Resources.getResourceAsStream("example/mybatis-config.xml"));
        try (SqlSession session = sqlSessionFactory.openSession()) {
            ScriptRunner runner = new ScriptRunner(session.getConnection());
            runner.setLogWriter(null);
            runner.runScript(Resources.getResourceAsReader("example/schema.sql"));
        }
        return sqlSessionFactory;
    }

    /**
     * Builds one Filter in a single expression; the value is stored as given.
     */
    public static Filter filter(String property, Filter.Operator operator, Object value) {
        Filter filter = new Filter();
        filter.setProperty(property);
        filter.setOperator(operator);
        filter.setValue(value);
        return filter;
    }

    /**
     * Arrays.asList wraps the varargs array in a fixed-size list, and the connector stays AND.
     * With no arguments the list is empty.
     */
    public static Filters filters(Filter... filterList) {
        Filters filters = new Filters();
        filters.setFilterList(Arrays.asList(filterList));
        return filters;
    }

    public static void main(String[] args) {
        // openSession(true) autocommits, so the update below persists; the session closes before
        // the context.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(Example.class);
             SqlSession session = context.getBean(SqlSessionFactory.class).openSession(true)) {
            GoodsMapper goodsMapper = session.getMapper(GoodsMapper.class);

            QueryDTO queryDTO = new QueryDTO();
            // All four conditions must hold under the default AND connector, and GregorianCalendar
            // months count from zero.
            queryDTO.setFilters(filters(filter("goodsName", Filter.Operator.like, "Apple"),
                    filter("price", Filter.Operator.between, Arrays.asList(1000, 6000)),
                    filter("id", Filter.Operator.in, Arrays.asList(1, 2, 4, 7)),
                    filter("createTime", Filter.Operator.ge, new GregorianCalendar(2024, 1, 1).getTime())));
            OrderBy orderBy = new OrderBy();
            orderBy.setProperty("price");
            orderBy.setDirection(OrderBy.Direction.DESC);
            queryDTO.setOrderByList(Collections.singletonList(orderBy));
            queryDTO.setPageNum(1);
            queryDTO.setPageSize(2);
            // The caller puts orgId in after the map is built, since the DTO has no tenant field.
            Map<String, Object> params = MybatisUtils.getSqlParameterMapBasedOnDefaultResultMap(GoodsMapper.class, queryDTO);
            params.put("orgId", 1L);
            // startPage comes just before select, and getPageData turns the returned list into
            // page fields. At size 2, total pages is the total count halved and rounded up.
            PageUtils.startPage(queryDTO);
            PageData<Map<String, Object>> pageData = PageUtils.getPageData(goodsMapper.select(params));
            System.out.println("page " + pageData.getPageNum() + ", size " + pageData.getPageSize()
                    + ", total count " + pageData.getTotalCount() + ", total pages " + pageData.getTotalPage());
            for (Map<String, Object> row : pageData.getValues()) {
                System.out.println("  " + row);
            }

            UpdateMapDTO updateMapDTO = new UpdateMapDTO();
            Map<String, Object> propertyAndValues = new HashMap<>();
            propertyAndValues.put("remark", "on sale");
            updateMapDTO.setPropertyAndValues(propertyAndValues);
            updateMapDTO.setFilters(filters(filter("goodsName", Filter.Operator.like, "Apple")));
            // An UpdateMapDTO goes through the same builder. remark is its only value, so it must
            // be a mapped property or the builder throws.
            Map<String, Object> updateParams = MybatisUtils.getSqlParameterMapBasedOnDefaultResultMap(GoodsMapper.class, updateMapDTO);
            updateParams.put("orgId", 1L);
            System.out.println("updated rows: " + goodsMapper.update(updateParams));

            // getIp gives the resolved address of the URL's host.
            System.out.println("http://localhost/index.html -> " + IpUtils.getIp("http://localhost/index.html"));
        }
    }
}
