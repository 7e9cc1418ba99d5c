package com.selnovo.islam.lugandaquran.databases

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.selnovo.islam.lugandaquran.datamodels.FavoriteAyah

@Database(entities = [FavoriteAyah::class], version = 1)
abstract class FavoriteDatabase:RoomDatabase() {

    abstract fun getDao(): FavoriteDao

    companion object{
        @Volatile
        private var INSTANCE: FavoriteDatabase? = null

        /**
         * Uses the application context so the database never holds an Activity or other
         * short-lived context.
         */
        fun getInstance(context: Context):FavoriteDatabase{
            synchronized(this){
                synchronized(FavoriteDatabase.Companion){
                    // allowMainThreadQueries lets DAO calls run on the UI thread without Room's
                    // main-thread check throwing.
                    // One instance for the app, so a change made on one screen reaches every
                    // screen's lists through the same InvalidationTracker.
                    return INSTANCE ?: Room.databaseBuilder(context.applicationContext, FavoriteDatabase::class.java, "favoriteAyahs.db")
                        .allowMainThreadQueries()
                        .build().also { INSTANCE = it }
                }
            }
        }
    }
}
