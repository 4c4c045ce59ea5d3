/*
 * Groups Filter conditions under one connector. It defaults to AND, so conditions added without
 * setConnector must all match, while OR lets any one of them match.
 */
package com.yn.bbc.server.common.api.dto.request.condition;

import java.util.List;

/**
 * 筛选条件列表及条件之间的连接符
 */
public class Filters {

    public enum Connector {
        AND, OR
    }

    private List<Filter> filterList;
    private Connector connector = Connector.AND;

    public List<Filter> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<Filter> filterList) {
        this.filterList = filterList;
    }

    public Connector getConnector() {
        return connector;
    }

    public void setConnector(Connector connector) {
        this.connector = connector;
    }
}
