/*
 * Serves search suggestions as a ContentProvider. query checks the URI against the suggestion
 * path, turns the first selection argument into a pattern and asks the dao for Luganda matches,
 * then falls back to English when there are none. onCreate sets the dao that query needs. Other
 * URIs get a null cursor, and update and delete report zero rows.
 */
package com.selnovo.islam.lugandaquran

import android.app.SearchManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import com.selnovo.islam.lugandaquran.databases.QuranDatabase
import com.selnovo.islam.lugandaquran.databases.databaseDao

class QuranProvider : ContentProvider() {
    private lateinit var dao: databaseDao
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        TODO("Not yet implemented")
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // The first argument gets a trailing asterisk, so "allah" becomes "allah*"; a null array
        // gives "null*".
        val query = selectionArgs?.get(0).toString() +"*"

      return when(uriMatcher.match(uri)){
            SUGGESTIONS ->{
               val cursor = dao.getLugaSuggestions(query)
                // If there are no Luganda rows, that cursor is closed before the English query, so
                // only the returned cursor stays open.
                if (cursor.count>0){
                    cursor
                }else{
                    cursor.close()
                    dao.getEngSuggestions(query)
                }

            }
            else-> null
        }

    }

    override fun onCreate(): Boolean {
        // Uses the application context for the shared database instance.
        dao = QuranDatabase.getInstance(context!!.applicationContext).getDao()
        return true
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return ""
    }
    companion object{
        val AUTHORITY = "com.selnovo.islam.lugandaquran.SearchProvider"
        val SUGGESTIONS = 1
        // a new matcher is built on every access
        val uriMatcher: UriMatcher
            get() {
                val matcher = UriMatcher(UriMatcher.NO_MATCH)
                // Only this authority with the suggestion path maps to SUGGESTIONS; any other URI
                // matches NO_MATCH and query returns null.
                matcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY, SUGGESTIONS)
                return matcher
            }
    }


}
