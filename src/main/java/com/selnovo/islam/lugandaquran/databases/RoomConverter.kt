/*
 * Room type converters between Date and its epoch-millisecond Long; a null on either side maps to
 * null.
 */
package com.selnovo.islam.lugandaquran.databases

import androidx.room.TypeConverter

import java.util.Date

class RoomConverter{

    @TypeConverter
    fun fromDateToTimeStamp(date:Date?):Long?{
        return date?.time
    }

    @TypeConverter
    fun timeStampToDate(time: Long?):Date?{
        return time?.let { Date(it) }
    }
}
