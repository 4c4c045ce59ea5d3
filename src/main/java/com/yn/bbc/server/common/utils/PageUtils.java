/*
 * Wraps PageHelper paging for DTO-driven queries and packs results into PageData. startPage
 * registers the page on PageHelper, which applies it to the next query run in the same thread, so
 * it must be called just before the mapper call. getPageData then reads totals only when that call
 * returned a PageHelper Page. verifyParameter separately fills in page defaults.
 */
package com.yn.bbc.server.common.utils;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.yn.bbc.server.common.api.dto.request.PageQueryDTO;
import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.common.api.exception.ParameterException;

import java.util.List;

public class PageUtils {


    // ------------------------------- pageHelper方式分页 -------------------------------

    /**
     * 启动分页
     *
     * @param queryDTO
     * @return
     */
    public static Page<?> startPage(QueryDTO queryDTO) {
        // 若相关分页信息为空，不启动分页
        if (null == queryDTO.getPageNum() || null == queryDTO.getPageSize()) return null;
        // Missing either value means no paging and a null return; a present value of zero or less
        // throws.
        if (queryDTO.getPageNum() <= 0 || queryDTO.getPageSize() <= 0) {
            throw new RuntimeException("分页参数有误");
        }
        return PageHelper.startPage(queryDTO.getPageNum(), queryDTO.getPageSize());
    }

    /**
     * 获取分页数据
     * 若为Page类型则使用PageInfo类来封装分页信息
     * 否则直接封装列表
     *
     * @param list
     */
    public static <T> PageData<T> getPageData(List<T> list) {
        // A plain list, for example when startPage returned null, is wrapped without totals.
        if (list instanceof Page) {
            return getPageDataWithInfo(list);
        } else {
            return getPageDataWithoutInfo(list);
        }
    }


    /**
     * 使用{@link PageInfo}包装分页数据，包含分页信息
     */
    public static <T> PageData<T> getPageDataWithInfo(List<T> list) {
        // PageInfo takes page number, size, total and page count from the Page produced by
        // PageHelper.
        PageInfo<T> pageInfo = new PageInfo<>(list);
        PageData<T> pageData = new PageData<>();
        // 页码
        pageData.setPageNum(pageInfo.getPageNum());
        // 分页大小
        pageData.setPageSize(pageInfo.getPageSize());
        // 总记录数
        pageData.setTotalCount(pageInfo.getTotal());
        // 总分页数
        pageData.setTotalPage(pageInfo.getPages());
        // 分页数据记录列表
        pageData.setValues(pageInfo.getList());
        return pageData;
    }

    /**
     * 使用{@link PageData}包装list集合，缺少分页信息
     */
    public static <T> PageData<T> getPageDataWithoutInfo(List<T> list) {
        return new PageData<>(list);
    }


    public static final Integer DEF_PAGE_SIZE = 10;
    public static final Integer DEF_CURRENT_PAGE = 1;

    /**
     * Mutates and returns the given DTO, or a new one on null, with defaults 1 and 10. Example:
     * pageNum null and pageSize 20 become 1 and 20; pageSize 0 throws ParameterException.
     */
    public static PageQueryDTO verifyParameter(PageQueryDTO pageQueryDTO){
        if (pageQueryDTO == null) {
            pageQueryDTO = new PageQueryDTO();
            pageQueryDTO.setPageNum(DEF_CURRENT_PAGE);
            pageQueryDTO.setPageSize(DEF_PAGE_SIZE);
        }

        // 参数校验
        if (pageQueryDTO.getPageNum() != null && pageQueryDTO.getPageNum() <= 0) {
            throw new ParameterException("传入页码[PageNum]不能小于0");
        }

        if (pageQueryDTO.getPageSize() != null && pageQueryDTO.getPageSize() <= 0) {
            throw new ParameterException("传入每页行数[pageSize]不能小于0");
        }

        if (pageQueryDTO.getPageNum() == null) {
            pageQueryDTO.setPageNum(DEF_CURRENT_PAGE);
        }

        if (pageQueryDTO.getPageSize() == null) {
            pageQueryDTO.setPageSize(DEF_PAGE_SIZE);
        }

        return pageQueryDTO;
    }

}
