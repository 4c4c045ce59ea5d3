/*
 * One sort key by property name. PageUtilsTest sorts by id with no direction set and gets
 * ascending ids.
 */
package com.yn.bbc.server.common.api.dto.request.condition;

/**
 * 排序：属性及方向
 */
public class OrderBy {

    public enum Direction {
        ASC, DESC
    }

    private String property;
    private Direction direction;

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }
}
