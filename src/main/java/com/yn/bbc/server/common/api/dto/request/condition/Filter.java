/*
 * One condition: a property compared to a value by an operator whose SQL text already carries its
 * surrounding spaces.
 */
package com.yn.bbc.server.common.api.dto.request.condition;

/**
 * 筛选条件：属性、操作符、值
 */
public class Filter {

    /**
     * 操作符，operatorInSql前后带空格
     */
    public enum Operator {
        eq(" = "), ne(" <> "), gt(" > "), ge(" >= "), lt(" < "), le(" <= "),
        like(" LIKE "), notLike(" NOT LIKE "),
        between(" BETWEEN "), notBetween(" NOT BETWEEN "),
        in(" IN "), notIn(" NOT IN "),
        isNull(" IS NULL "), isNotNull(" IS NOT NULL ");

        private final String operatorInSql;

        Operator(String operatorInSql) {
            this.operatorInSql = operatorInSql;
        }

        public String getOperatorInSql() {
            return operatorInSql;
        }
    }

    private String property;
    private Operator operator;
    /**
     * The value's shape depends on the operator: between and notBetween take two bounds and in and
     * notIn take the items, each as a List or an Object[]. isNull takes null, and the others take
     * a single String, number or Date.
     */
    private Object value;

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public Operator getOperator() {
        return operator;
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
