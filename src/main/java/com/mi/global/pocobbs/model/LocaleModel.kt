/*
 * Holds a locale's three strings; the no-argument constructor sets each to empty.
 */
package com.mi.global.pocobbs.model

data class LocaleModel(
    var local: String,
    var lang: String,
    var name: String
) {
    constructor() : this("", "", "")
}
