package com.ch.ddczjgxc.db;

/**
 * 数据库实体的基类
 */
public class BaseBean {
}
