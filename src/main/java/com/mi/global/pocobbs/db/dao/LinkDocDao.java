/*
 * Declares Room's lookup by url and batch insert for LinkDocEntity rows.
 */
package com.mi.global.pocobbs.db.dao;

import com.mi.global.pocobbs.db.entity.LinkDocEntity;

/**
 * 描述: LinkDocEntity对应的ROOM的DAO类
 **/
public interface LinkDocDao {

    LinkDocEntity find(String url);

    void insert(LinkDocEntity... array);

}
