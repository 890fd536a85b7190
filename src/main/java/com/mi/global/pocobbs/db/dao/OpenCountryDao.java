/*
 * Declares clearing, reading all and batch inserting OpenCountry rows in Room.
 */
package com.mi.global.pocobbs.db.dao;

import com.mi.global.pocobbs.db.entity.OpenCountry;

import java.util.List;

/**
 * 描述: OpenCountry对应的ROOM的DAO类
 **/
public interface OpenCountryDao {

    void clearAll();

    List<OpenCountry> getAll();

    void insertAll(OpenCountry... users);

}
