/*
 * A paged query fills page number, size, total count and total pages next to the rows. The
 * one-argument constructor wraps a plain list and leaves those four fields null, which is what
 * PageUtils.getPageData returns for an unpaged list. Callers should check totalCount for null
 * before using the page fields.
 */
package com.yn.bbc.server.common.api.dto.response.data;

import java.util.List;

/**
 * 分页数据，未分页的列表只含values
 */
public class PageData<T> {

    private Integer pageNum;
    private Integer pageSize;
    private Long totalCount;
    /**
     * Rounds up: PageUtilsTest expects 4 rows at page size 3 to give 2 pages.
     */
    private Integer totalPage;
    private List<T> values;

    public PageData() {
    }

    public PageData(List<T> values) {
        this.values = values;
    }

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

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }

    public List<T> getValues() {
        return values;
    }

    public void setValues(List<T> values) {
        this.values = values;
    }
}
