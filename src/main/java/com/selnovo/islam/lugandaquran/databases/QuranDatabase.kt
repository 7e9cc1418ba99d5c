package com.selnovo.islam.lugandaquran.databases

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.selnovo.islam.lugandaquran.datamodels.Ayah
import com.selnovo.islam.lugandaquran.datamodels.Rabbana
import com.selnovo.islam.lugandaquran.datamodels.Surah

@Database(entities = [Ayah::class, Surah::class, Rabbana::class], version = 1)
abstract class QuranDatabase: RoomDatabase() {

    abstract fun getDao(): databaseDao
    companion object{
        @Volatile
        private var INSTANCE: QuranDatabase? = null

        fun getInstance(context: Context):QuranDatabase{
            synchronized(this){
                synchronized(QuranDatabase.Companion){
                    // If the version is raised without a migration, the tables are dropped and
                    // rebuilt empty. Favorites live in their own file and are not touched by this.
                    // One instance for the app, so screens and the provider share its connections.
                    return INSTANCE ?: Room.databaseBuilder(context.applicationContext, QuranDatabase::class.java, "lugandaQuran.db")
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build().also { INSTANCE = it }
                }
            }
        }
    }
}
