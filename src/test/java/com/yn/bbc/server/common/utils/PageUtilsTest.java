package com.yn.bbc.server.common.utils;

import com.yn.bbc.server.common.api.dto.request.PageQueryDTO;
import com.yn.bbc.server.common.api.exception.ParameterException;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class PageUtilsTest {

    @Test
    public void verifyParameterDefaultsAndRejects() {
        PageQueryDTO defaults = PageUtils.verifyParameter(null);
        assertEquals(Integer.valueOf(1), defaults.getPageNum());
        assertEquals(Integer.valueOf(10), defaults.getPageSize());

        PageQueryDTO dto = new PageQueryDTO();
        dto.setPageNum(3);
        assertSame(dto, PageUtils.verifyParameter(dto));
        assertEquals(Integer.valueOf(3), dto.getPageNum());
        assertEquals(Integer.valueOf(10), dto.getPageSize());
    }

    @Test(expected = ParameterException.class)
    public void zeroPageIsRejected() {
        PageQueryDTO dto = new PageQueryDTO();
        dto.setPageNum(0);
        PageUtils.verifyParameter(dto);
    }
}
