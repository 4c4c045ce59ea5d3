/*
 * Both methods take the map MybatisUtils builds plus the orgId entry the caller adds.
 */
package com.yn.bbc.server.common.example;

import java.util.List;
import java.util.Map;

/**
 * The example's mapper; its statements end in ${dynamic_sql}.
 */
public interface GoodsMapper {

    List<Map<String, Object>> select(Map<String, Object> params);

    int update(Map<String, Object> params);
}
