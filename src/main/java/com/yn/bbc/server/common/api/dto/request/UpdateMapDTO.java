/*
 * The map names the values to set by property name. MybatisUtils rejects a null map and a map with
 * no mapped property, and null filters update every row of the caller's orgId.
 */
package com.yn.bbc.server.common.api.dto.request;

import com.yn.bbc.server.common.api.dto.request.condition.Filters;

import java.util.Map;

/**
 * 更新参数：属性名与更新值、筛选条件
 */
public class UpdateMapDTO {

    private Map<String, Object> propertyAndValues;
    private Filters filters;

    public Map<String, Object> getPropertyAndValues() {
        return propertyAndValues;
    }

    public void setPropertyAndValues(Map<String, Object> propertyAndValues) {
        this.propertyAndValues = propertyAndValues;
    }

    public Filters getFilters() {
        return filters;
    }

    public void setFilters(Filters filters) {
        this.filters = filters;
    }
}
