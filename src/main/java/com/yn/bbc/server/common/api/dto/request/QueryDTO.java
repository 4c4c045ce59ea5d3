/*
 * Adds filters and sort order to the page fields, so one object feeds both MybatisUtils, which
 * builds the SQL parameter map, and PageUtils.startPage. Either field may be null; the tests also
 * query with both null.
 */
package com.yn.bbc.server.common.api.dto.request;

import com.yn.bbc.server.common.api.dto.request.condition.Filters;
import com.yn.bbc.server.common.api.dto.request.condition.OrderBy;

import java.util.List;

/**
 * 查询参数：筛选条件、排序及分页
 */
public class QueryDTO extends PageQueryDTO {

    private Filters filters;
    private List<OrderBy> orderByList;

    public Filters getFilters() {
        return filters;
    }

    public void setFilters(Filters filters) {
        this.filters = filters;
    }

    public List<OrderBy> getOrderByList() {
        return orderByList;
    }

    public void setOrderByList(List<OrderBy> orderByList) {
        this.orderByList = orderByList;
    }
}
