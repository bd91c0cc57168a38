/*
 * Captures the generic type Ext.TigerChipsTag so that Gson can deserialize into it.
 */
package com.live.fox.widget

import com.google.gson.reflect.TypeToken
import com.live.fox.tools.Ext

class ChipTagTypeToken :
    TypeToken<Ext.TigerChipsTag>()
