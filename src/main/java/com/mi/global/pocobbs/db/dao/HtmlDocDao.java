/*
 * Declares Room's lookup by url and batch insert for HtmlDocEntity rows.
 */
package com.mi.global.pocobbs.db.dao;

import com.mi.global.pocobbs.db.entity.HtmlDocEntity;

/**
 * 描述: HtmlDocEntity对应的ROOM的DAO类
 **/
public interface HtmlDocDao {

    HtmlDocEntity find(String url);

    void insert(HtmlDocEntity... array);

}
