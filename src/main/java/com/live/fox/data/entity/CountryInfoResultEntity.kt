/*
 * Holds one country's settings (country, currency, language, phone code, time zone) plus record
 * bookkeeping and paging fields, in an immutable data class.
 */
package com.live.fox.data.entity

/**
 * Only id, page and pageSize are non-nullable Int; every other field is nullable, and params and
 * reasonable are typed Any?.
 */
data class CountryInfoResultEntity(
    val codeCountry: String?,
    val codeCurrency: String?,
    val codeCurrencyUnit: String?,
    val codeLanguage: String?,
    val codePhone: String?,
    val createBy: String?,
    val createTime: Long?,
    val currencySymbol: String?,
    val expireTime: String?,
    val id: Int,
    val languageName: String?,
    val page: Int,
    val pageSize: Int,
    val params: Any?,
    val reasonable: Any?,
    val remark: String?,
    val searchValue: String?,
    val sideCode: String?,
    val sort: Int?,
    val status: Int?,
    val timeZone: String?,
    val token: String?,
    val updateBy: String?,
    val updateTime: String?
)
