/*
 * Holds the requested page number and size; PageUtils.verifyParameter sets a null size to 10 and
 * rejects page number 0 with ParameterException.
 */
package com.yn.bbc.server.common.api.dto.request;

/**
 * 分页查询参数
 */
public class PageQueryDTO {

    private Integer pageNum;
    private Integer pageSize;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
