/*
 * Lets the ORM keep a NewGamePlatformGameBean list in one string column, written as Gson JSON and
 * parsed back on load.
 */
package com.live.fox.data.entity.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.live.fox.data.entity.NewGamePlatformGameBean
import orm.PropertyConverter

class NewGamePlatformGameBeanConverter :
    PropertyConverter<ArrayList<NewGamePlatformGameBean>, String> {
    override fun convertToDatabaseValue(list: ArrayList<NewGamePlatformGameBean>?): String {
        return Gson().toJson(list)
    }

    override fun convertToEntityProperty(s: String?): ArrayList<NewGamePlatformGameBean> {
        // The anonymous TypeToken keeps the element type, so entries parse as beans, not maps.
        return Gson().fromJson<ArrayList<NewGamePlatformGameBean>>(s, object : TypeToken<ArrayList<NewGamePlatformGameBean?>?>() {
        }.type)
    }
}
